/*
 * Runs an enemy plane that waits until the player comes near, then crosses the screen and drops
 * four BomMayBay bombs. type 0 flies vertically, and any other value flies horizontally.
 * updateStatus, called each frame with the player's position, polls for the start every 0.7 s and
 * then checks every 0.2 s whether to drop. Flights and drops are timed with MoveToAction and Timer
 * tasks on the render thread. The bombs are added to the given Stage so their actions run,
 * positionChanged keeps mayBaySprite on the actor, and die or a timer ends the flight.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Timer;
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Control;

public class AirPlane extends Actor {
    public Sprite mayBaySprite;
    /**
     * Created in the constructor and added to the stage; die and dispose forward to all four.
     */
    public BomMayBay[] bomMayBays;
    public Explosion explosion;
    /**
     * Running y from which vertical drops are spaced; it is reset to the plane's y every 0.2 s.
     */
    private float positionThaBom = 0;
    private int tamNhin = 230;
    /**
     * Starting at the 0.7 s threshold makes the first update check the start condition at once.
     */
    private float startTimer = 0.7f;
    private float startCountdown = 3600 ;
    private float thaBomTimer = 0.2f;
    private float thaBomCountdown = 3600;
    private int type = 0;
    private int timeSleep = 0;
    public MoveToAction mta;
    //type = 0 bay doc, con lai bay ngang
    public boolean isStart = false;
    public boolean isDeath = false;
    public boolean isThaBom = false;

    private Sound soundDoc,soundNgang;
    public AirPlane(int type, float startX, float startY, Stage stage, NguoiChoi nguoiChoi) {
        this.type = type;
        if(type == 0) {//doc
            mayBaySprite = new Sprite(new Texture("gfx/plane_vertical2.png"));

        }else{//ngang
            mayBaySprite = new Sprite(new Texture("gfx/plane_horizontal2.png"));

        }
        // Runs after the sprite exists, since positionChanged moves mayBaySprite.
        setPosition(startX,startY);
        bomMayBays = new BomMayBay[4];
        for(int i=0;i<bomMayBays.length;i++){
            bomMayBays[i] = new BomMayBay(-100, -100,nguoiChoi);
            stage.addActor(bomMayBays[i]);
        }
        // Parked far off-screen until die starts it.
        explosion = new Explosion(-600,-700);

        soundDoc = Gdx.audio.newSound(Gdx.files.internal("mfx/maybay.mp3"));
        soundNgang = Gdx.audio.newSound(Gdx.files.internal("mfx/maybay2.mp3"));
    }
    /**
     * Starts the blast before the plane is moved away, then detaches the actor from its stage and
     * kills every bomb, dropped or not.
     */
    public void die(){
        isDeath = true;
        explosion.startExplosion(getX(),getY());
        removeAction(mta);
        remove();
        setPositionXY(-600,-700);
        for (int i = 0; i < bomMayBays.length; i++) {
            bomMayBays[i].die();
        }
    }

    /**
     * Bombs are drawn under the plane, and the explosion is drawn even after death so the blast
     * stays visible.
     */
    public void draw(SpriteBatch batch) {
        for (int i = 0; i < bomMayBays.length; i++) {
            bomMayBays[i].draw(batch);
        }
        if(!isDeath) {
            mayBaySprite.draw(batch);
        }
        try {
            explosion.draw(batch);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public void updateStatus(float px, float py,float dt) {
        // Advances even when dead, so the death blast keeps animating while everything else stops.
        explosion.update(dt);
        if(!isDeath) {
            for (int k = 0; k < bomMayBays.length; k++) {
                bomMayBays[k].updateStatus(dt);
            }

            if (!isStart) {
                startTimer += dt;

                // A vertical plane starts when the player is within tamNhin (230) vertically, and
                // a horizontal one only within 30.
                if (startTimer >= 0.7) {
                    if (startCountdown > 0) {
                        startCountdown--;
                    }
                    if (type == 0) {//Doc
                        if (Math.abs(py - getY()) < tamNhin) {
                            isStart = true;
                            xuatPhat(px, py);
                            if(Control.SOUND) {
                                soundDoc.play();
                            }
                        }
                    } else {
                        if (Math.abs(py - getY()) < 30) {//Ngang
                            isStart = true;
                            xuatPhat(px, py);
                            if(Control.SOUND) {
                                soundNgang.play();
                            }
                        }
                    }
                    startTimer = 0;
                }

            }
            if(isStart && !isDeath){//Xuat phat
                thaBomTimer += dt;
                if(thaBomTimer >= 0.2){
                    if(thaBomCountdown>0){
                        thaBomCountdown--;
                    }
                    if (type == 0) {// Tha bom theo duong doc

                        // Copies the sprite's y, which follows the moving actor, before using it
                        // as the base for drops.
                        setY(mayBaySprite.getY());
                        positionThaBom = getY();
                        if (Math.abs(py - getY()) < 30) {
                            // isThaBom makes the four drops happen only once per plane.
                            if(!isThaBom) {//Khoi tao
                                for (int i = 0; i < bomMayBays.length; i++) {

                                    // Example: a plane at y 200 drops bombs at y 230, 260, 290 and
                                    // 320, all at the plane's centre x.
                                    final int finalI = i;
                                    // Each bomb drops 100 ms later, on the render thread. Each
                                    // drop adds 30 to positionThaBom first, spacing the drops
                                    // upward from the plane's y.
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            positionThaBom = positionThaBom + 30;
                                            bomMayBays[finalI].thaBomMayBay(getX() + mayBaySprite.getWidth() / 2, positionThaBom);

                                        }
                                    }, 0.1f);
                                }
                                isThaBom = true;
                            }

                        }
                    } else {//tha bom theo chieu ngang
                        // Drops start once the player is within 150 horizontally and 60 vertically
                        // of the plane.
                        if (Math.abs(px - getX()) < 150 & Math.abs(py - getY()) < 60 && !isThaBom) {
                            timeSleep = 0;
                            // Bombs leave 250 ms apart, on the render thread, each from the
                            // plane's position at that moment, so they trail along its path.
                            Timer.schedule(new Timer.Task() {
                                int i = 0;
                                @Override
                                public void run() {
                                    timeSleep = timeSleep + 100;
                                    bomMayBays[i++].thaBomMayBay(mayBaySprite.getX(), mayBaySprite.getY());
                                }
                            }, 0.25f, 0.25f, bomMayBays.length - 1);

                            isThaBom = true;
                        }
                    }
                    thaBomTimer = 0;
                }
            }

        }

    }

    public void setPositionXY(float posX, float posY) {
        setPosition(posX,posY);
        mayBaySprite.setPosition(posX,posY);
    }
    //Ve tri xuat phat
    public void xuatPhat(float px, float py) {
        // Places the plane a quarter of its width left of the player's x and flies it 500 down
        // over 2.7 s; the timer ends it at 2.5 s, about 463 units into the move.
        if (type == 0) {//doc
            setPositionXY(px-mayBaySprite.getWidth()/4,getY());

            // Stored in the field so die can remove it.
            mta = new MoveToAction();
            mta.setPosition(mayBaySprite.getX(),mayBaySprite.getY()-500);
            mta.setDuration(2.7f);
            this.addAction(mta);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    isDeath = true;
                    setPositionXY(-100,-100);
                    removeAction(mta);
                    remove();
                }
            }, 2.5f);

        } else {//ngang
            // First lowers the plane by a quarter of its height at the player's x; the next line
            // then shifts it 230 to the left.
            setPositionXY(px,getY()-mayBaySprite.getHeight()/4);
            //Ve bi tri khong nhin thay va tu ket thuc hanh trinh
            setPositionXY(mayBaySprite.getX()-230,mayBaySprite.getY());

            // A local action, not the mta field; it covers 1260 units in 5 s, or 252 per second,
            // so the 2.5 s timer stops it about 630 units along.
            MoveToAction mta = new MoveToAction();
            mta.setPosition(mayBaySprite.getX()+1260,mayBaySprite.getY());
            mta.setDuration(5f);
            addAction(mta);
            //Ket thuc hanh trinh sau mot thoi gian
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    isDeath = true;
                    setPositionXY(-100,-100);
                    removeAction(mta);
                }
            }, 2.5f);
        }
    }
    @Override
    protected void positionChanged() {
        // Keeps the sprite on the actor through every MoveToAction step.
        mayBaySprite.setPosition(getX(), getY());
        super.positionChanged();
    }

    public void dispose() {
        // Frees this plane's texture, explosion, bombs and sounds; call it once, after the last
        // draw.
        mayBaySprite.getTexture().dispose();
        explosion.dispose();
        for (int i = 0; i < bomMayBays.length; i++) {
            bomMayBays[i].dispose();
        }
        soundDoc.dispose();
        soundNgang.dispose();
    }
}
