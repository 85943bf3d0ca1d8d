/*
 * Runs one bomb that falls a short way and explodes. thaBomMayBay places it and adds a 0.8 s
 * MoveToAction 30 units down, plus a Timer task of the same length that starts its Explosion and
 * calls die. The actor must be in a stage, or otherwise acted, for the move to run. updateStatus
 * and draw only work while the bomb is within 190 units vertically of the player.
 */
package com.miritia.jackal.kethu;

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
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Control;

public class BomMayBay extends Actor{
    public Sprite bomMayBaySprite;
    private NguoiChoi nguoiChoi;
    public Explosion explosion;
    float stateTimer = 0;
    Sound sound,vu_no;
    private TextureAtlas atlas;
    /**
     * Declared raw, so getKeyFrame returns Object and updateStatus casts it.
     */
    private Animation bomAnimation;
    public BomMayBay(float startX, float startY,NguoiChoi nguoiChoi){
        this.nguoiChoi = nguoiChoi;
        explosion = new Explosion(-100,-100);
        sound = Gdx.audio.newSound(Gdx.files.internal("mfx/bomb_roi.mp3"));
        vu_no = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no2.mp3"));
        atlas = new TextureAtlas("gfx/bom_tha.pack");
        Array<TextureRegion> triggerRegion = new Array<TextureRegion>();
        for(int i = 0; i<4;i++){
            triggerRegion.add(new TextureRegion(atlas.findRegion("bomb_tha"),i*9,0,9,22));
        }
        // Four 9x22 frames at 0.2 s each give a 0.8 s loop, the length of one fall.
        bomAnimation = new Animation<TextureRegion>(0.2f, triggerRegion);
        triggerRegion.clear();
        // Has no region until the first in-range updateStatus sets one.
        bomMayBaySprite = new Sprite();
        bomMayBaySprite.setBounds(startX,startY,9,22);
        setPosition(startX,startY);

    }
    /**
     * Hides the sprite at once with alpha 0, then parks it at (-100,-100) after 1001 ms, on the
     * render thread. Nothing in this class sets alpha back.
     */
    public void die(){
        bomMayBaySprite.setAlpha(0);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                setPosition(-100,-100);
                bomMayBaySprite.setPosition(-100,-100);
            }
        }, 1.001f);

    }
    //Ha bom may bay
    public void thaBomMayBay(float startX,float startY) {
        // Example: a drop at (120, 300) moves to (120, 270) and explodes there at 0.8 s.
        setPositionXY(startX,startY);
        final MoveToAction mta = new MoveToAction();
        mta.setDuration(0.8f);
        mta.setPosition(startX, startY - 30);
        addAction(mta);
        if(Control.SOUND) {
            sound.play();
        }
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Reads the position before die, whose reset comes 1001 ms later.
                explosion.startExplosion(getX(), getY());
                die();
                removeAction(mta);
                if(Control.SOUND) {
                    vu_no.play();
                }
            }
        }, 0.8f);
    }
    public void setPositionXY(float posX, float posY) {
        setPosition(posX,posY);
        bomMayBaySprite.setPosition(posX,posY);
    }

    //Cap nhat khung hinh
    public void updateStatus(float dt) {
        // Out of range, stateTimer and the explosion pause rather than run on.
        if(Math.abs(nguoiChoi.getY()- getY()-getHeight()/2)<190) {
            bomMayBaySprite.setRegion((TextureRegion) bomAnimation.getKeyFrame(stateTimer, true));
            stateTimer += dt;
            explosion.update(dt);
        }
    }
    //Ve ra qua trinh tha bom
    public void draw(Batch batch) {
        if(Math.abs(nguoiChoi.getY()- getY()-getHeight()/2)<190) {
            bomMayBaySprite.draw(batch);
            try {
                // The explosion shares the bomb's range check, so a blast out of view is not
                // drawn.
                explosion.draw(batch);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void positionChanged() {
        // Keeps the sprite on the actor through each MoveToAction step.
        bomMayBaySprite.setPosition(getX(), getY());
        super.positionChanged();
    }

    public void dispose() {
        // Frees the atlas, the explosion and both sounds.
        atlas.dispose();
        explosion.dispose();
        sound.dispose();
        vu_no.dispose();
    }
}
