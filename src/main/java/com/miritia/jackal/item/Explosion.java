package com.miritia.jackal.item;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

/**
 * Six-frame explosion sprite. While idle it sits at (-100,-100), and startExplosion returns it
 * there once it has played.
 */
public class Explosion extends Sprite {
    private float stateTime = 0;
    private TextureAtlas textureAtlas = new TextureAtlas("gfx/vuno.atlas");
    private Animation<TextureRegion> animation;
    // Returns the sprite to (-100,-100) on the render thread; a newer explosion restarts it.
    private final Timer.Task hide = new Timer.Task() {
        @Override
        public void run() {
            setPosition(-100, -100);
        }
    };

    public Explosion(float x, float y) {
        Array<TextureRegion> triggerRegion = new Array<TextureRegion>();
        for(int i = 0;i<6;i++){
            // The frames sit side by side in one region, each 47x42, so frame i starts at x = i*47
            // (0, 47, ..., 235).
            triggerRegion.add(new TextureRegion(textureAtlas.findRegion("vu_no"),i*47,0,47,42));
        }
        // At 0.1 s per frame one loop lasts 0.6 s, so the 1.2 s delay below shows about two
        // loops.
        animation = new Animation<TextureRegion>(0.1f, triggerRegion);
        triggerRegion.clear();
        setPosition(x,y);
        setBounds(x,y,47,42);
    }
    //Ha vu no ra
    public void startExplosion(float x, float y) {
        setPosition(x, y);
        hide.cancel();
        Timer.schedule(hide, 1.2f);
    }
//Khoi tao tick
    public void update(float dt) {
        setRegion(animation.getKeyFrame(stateTime, true));
        stateTime = stateTime + dt;
    }

    public void dispose() {
        textureAtlas.dispose();
    }
}
