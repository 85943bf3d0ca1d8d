/*
 * Fires a single projectile from a point to a target and explodes it on arrival. banTenLua picks a
 * rocket when power is above 100 and a grenade otherwise, sets isDangBan, and adds a MoveToAction
 * plus a Timer task of the same length. act only runs actions while isDangBan is true, and
 * positionChanged copies every move onto rocketSprite. The timer task ends the flight, starts the
 * Explosion at the landing point and sends the actor back to Position.POSITION_PLAYER. update must
 * run each frame to advance the explosion and the projectile frame.
 */
package com.miritia.jackal.item;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Control;
import com.miritia.jackal.util.Position;

public class Rocket extends Actor {
    /**
     * True from firing until the timer task runs; it blocks new shots and gates act.
     */
    public boolean isDangBan = false;
    private String currentStt = "up";
    /**
     * A value above 100 selects the rocket and 100 or less the grenade, so the default fires
     * grenades.
     */
    public int power = 100;
    public float tamXa = 110;
    Animation<TextureRegion>  grenadeAnimation,rocketAnimation;
    TextureRegion luuDanTextureRegion;
    float stateTimer = 0;
    public Sprite rocketSprite;
    public NguoiChoi nguoiChoi;
    public Explosion explosion;
    private TextureAtlas textureAtlas;
    Sound vu_no,vu_no2,soundLuuDan,soundTenLua;
    public Rocket(NguoiChoi nguoiChoi) {
        this.nguoiChoi = nguoiChoi;
        textureAtlas = new TextureAtlas("gfx/tenlua.atlas");
        Array<TextureRegion> triggerRegion = new Array<TextureRegion>();
        // Ten 32-pixel grenade frames at 0.1 s each make a 1 s loop; the two rocket frames below
        // loop every 0.2 s.
        for(int i = 0; i<10;i++){
            triggerRegion.add(new TextureRegion(textureAtlas.findRegion("luu_dan"),i*32,0,32,32));
        }
        grenadeAnimation = new Animation<TextureRegion>(0.1f, triggerRegion);
        triggerRegion.clear();

        for(int i = 0; i<2;i++){
            triggerRegion.add(new TextureRegion(textureAtlas.findRegion("ten_lua"),i*32,0,32,32));
        }
        rocketAnimation = new Animation<TextureRegion>(0.1f, triggerRegion);
        triggerRegion.clear();
        luuDanTextureRegion = new TextureRegion(textureAtlas.findRegion("luu_dan"),0,0,32,32);
        rocketSprite = new Sprite(luuDanTextureRegion);
        // The centred origin makes setRotation pivot the 20x20 sprite about its middle.
        rocketSprite.setBounds(Position.POSITION_PLAYER.x,Position.POSITION_PLAYER.y,20,20);
        rocketSprite.setOrigin(20/2,20/2);
        rocketSprite.setRegion(luuDanTextureRegion);
        explosion = new Explosion(-100,-100);
        // A failed load is only printed; the sound stays null, and each play and dispose call
        // checks for null.
        try {
            vu_no = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no4.mp3"));
            vu_no2= Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no2.mp3"));
            soundLuuDan = Gdx.audio.newSound(Gdx.files.internal("mfx/luudan.mp3"));
            soundTenLua = Gdx.audio.newSound(Gdx.files.internal("mfx/tenlua.mp3"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void update(float dt){
        explosion.update(dt);
        rocketSprite.setRegion(getFrame());
        stateTimer += dt;
    }
    //Ban sung tu weapon ra huong cua nguoi choi
    public void banTenLua(float fromX,float fromY,final float toX, final float toY,final float thoiGianBay){
        // A call during a flight is ignored, not queued.
        if(!isDangBan) {//Khong dang ban
            if(power>100){//Neu luu thuong lon hon 100 thi ban tenlua
                if(Control.SOUND && soundTenLua!=null) {
                    soundTenLua.play();
                }
                setPosition(fromX, fromY);
                isDangBan = true;
                currentStt = nguoiChoi.movement;
                // Rotation follows the player's movement: up 0, down 180, right -90, left 90; any
                // other value keeps the previous rotation.
                if (nguoiChoi.movement == "up") {
                    rocketSprite.setRotation(0);
                } else if (nguoiChoi.movement == "down") {
                    rocketSprite.setRotation(180);
                } else if (nguoiChoi.movement == "right") {
                    rocketSprite.setRotation(-90);
                } else if (nguoiChoi.movement == "left") {
                    rocketSprite.setRotation(90);
                }

                final MoveToAction mta = new MoveToAction();
                mta.setPosition(toX, toY);
                // The rocket always flies for 0.4 s whatever the distance; thoiGianBay is not used
                // in this branch.
                mta.setDuration(0.4f);
                addAction(mta);
                //Tao time vua timer cho qua trinh chuyen dong neu sung va ban
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        if (isDangBan && Control.SOUND && vu_no2 != null) {
                            vu_no2.play();
                        }

                        isDangBan = false;

                        explosion.startExplosion(getX(), getY());

                        setPosition(Position.POSITION_PLAYER.x, Position.POSITION_PLAYER.y);

                        removeAction(mta);
                    }
                }, 0.4f);
            }else{//Nguoc lai thi ban luu dan
                isDangBan = true;
                setPosition(fromX, fromY);
                if(Control.SOUND && soundLuuDan!=null) {
                    soundLuuDan.play();
                }

                final MoveToAction mta = new MoveToAction();
                mta.setPosition(toX, toY);
                // Here thoiGianBay sets both the flight and the timer; for example, 0.8 makes the
                // grenade land and explode after 0.8 s.
                mta.setDuration(thoiGianBay);
                addAction(mta);
                //Tao time vua timer cho qua trinh chuyen dong neu sung va ban
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        if (isDangBan && Control.SOUND && vu_no2 != null) {
                            vu_no2.play();
                        }

                        isDangBan = false;

                        explosion.startExplosion(getX(), getY());

                        setPosition(Position.POSITION_PLAYER.x, Position.POSITION_PLAYER.y);
                        removeAction(mta);
                    }
                }, thoiGianBay);
            }

        }

    }
    public TextureRegion getFrame(){
        TextureRegion region;

        // With power 100 and stateTimer 0.35, the grenade loop returns frame 3.
        if(power<=100)
            region = grenadeAnimation.getKeyFrame(stateTimer, true);
        else
            region = rocketAnimation.getKeyFrame(stateTimer, true);

        return region;
    }
    public void draw(Batch batch){
        rocketSprite.draw(batch);
        // Drawn after the projectile so the blast appears on top.
        explosion.draw(batch);
    }

    @Override
    protected void positionChanged() {
        // Runs on every setPosition and on each MoveToAction step, keeping the sprite on the
        // actor.
        rocketSprite.setPosition(getX(), getY());
        super.positionChanged();
    }

    @Override
    public void act(float delta) {
        // Between shots, no action advances.
        if(isDangBan) {
            super.act(delta);
        }
    }

    public void dispose() {
        // Frees the atlas, the explosion's atlas and each sound that loaded.
        textureAtlas.dispose();
        explosion.dispose();
        for (Sound sound : new Sound[] {vu_no, vu_no2, soundLuuDan, soundTenLua}) {
            if (sound != null) sound.dispose();
        }
    }
}
