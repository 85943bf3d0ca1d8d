/*
 * A bomb trap that blinks through two frames and shows only when a given point comes within 80
 * pixels of it on both axes. The caller should call updateStatus each frame with that point and
 * the frame time. Every 0.5 s it sets the sprite fully opaque or fully transparent. Drawing and
 * updating both happen only while the player is vertically within 80 pixels. die() parks the trap
 * off-screen at the spot where its explosion also starts.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.player.NguoiChoi;

public class Trap extends Sprite {

    private int tamNhin=80;
    private float stateTimer=0;

    public boolean isDeath=false;
    /**
     * Starts at the threshold, so the first update in range checks visibility at once.
     */
    private float timeCount=0.5f;
    private float worldTimer=3600.0f;
    private NguoiChoi nguoiChoi;
    private TextureAtlas textureAtlas;
    private Animation<TextureRegion> animation;
    public Explosion explosion;

    public Trap(float x, float y, NguoiChoi nguoiChoi) {
        this.nguoiChoi=nguoiChoi;

        textureAtlas=new TextureAtlas("gfx/boss.atlas");
        Array<TextureRegion> frames = new Array<TextureRegion>();
        for (int i=0; i<2; i++)
            frames.add(new TextureRegion(textureAtlas.findRegion("ic_bomb"),i*20,0,20,20));
        animation=new Animation(0.2f,frames);
        frames.clear();
        // The 20 px frames are drawn at 15x15.
        setBounds(x,y,15,15);
        setPosition(x,y);

        explosion=new Explosion(-600,-700);
    }



    public void updateStatus(float x, float y,float dt)
    {
        // Out of range, the animation, the explosion and the alpha all freeze.
        if (Math.abs(nguoiChoi.getY()-getY()-getHeight()/2)<tamNhin)
        {
            setRegion(animation.getKeyFrame(stateTimer,true));
            stateTimer+=dt;
            explosion.update(dt);

            if (!isDeath){
                timeCount+=dt;
                // Between checks, the alpha keeps the value last set.
                if(timeCount>=0.5)
                {
                    if(worldTimer>0)
                        worldTimer-=1;

                    // chi hien bay khi nguoi choi o gan
                    if(Math.abs(y-getY())<tamNhin & Math.abs(x-getX())<tamNhin)
                        this.setAlpha(1);
                    else
                        this.setAlpha(0);
                    timeCount=0;
                }
            }

        }
    }

    /**
     * Moves the trap to -600,-700 after 1000 ms, on the render thread.
     */
    public void  die()
    {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                setPosition(-600,-700);
            }
        }, 1);
    }

    @Override
    public void draw(Batch b) {
        if (Math.abs(nguoiChoi.getY()-getY()-getHeight()/2)<tamNhin)
        {
            // A transparent trap is still drawn, only invisibly, and its explosion stays visible.
            super.draw(b);
            try{
                explosion.draw(b);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public void dispose() {
        // The atlas owns the textures behind the animation frames.
        textureAtlas.dispose();
        explosion.dispose();
    }
}
