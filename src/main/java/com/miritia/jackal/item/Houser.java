/*
 * Runs a sprite soldier that wanders at random while near the player. updateStatus advances a
 * 3-second timer, then picks a new huong, which chooses both the animation and a fixed per-call
 * step. draw and updateStatus share one window of 190 units vertically around the player, so a
 * soldier outside it stays frozen and hidden.
 */
package com.miritia.jackal.item;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.miritia.jackal.player.NguoiChoi;

import java.util.Random;

public class Houser extends Sprite {
    private Animation<TextureRegion> walkAnimation;
    private Animation<TextureRegion>  animation;
    /**
     * Values 0 to 3 are walking directions, and 4 means standing still.
     */
    private int huong = 1;
    public boolean isDeath = false;
    private float stateTimer = 0;
    private TextureAtlas textureAtlas;
    /**
     * Starting at 3 makes the first in-range update pick a direction at once.
     */
    private float directionTimer = 3;
    private float countdown = 3600 ;
    private Random random = new Random();
    private NguoiChoi nguoiChoi;
    public Houser(float x, float y,NguoiChoi nguoiChoi) {
        this.nguoiChoi = nguoiChoi;
        textureAtlas = new TextureAtlas("gfx/nguoi_nha.atlas");
        Array<TextureRegion> triggerRegion = new Array<TextureRegion>();
        for(int i = 0; i<2;i++){
            triggerRegion.add(new TextureRegion(textureAtlas.findRegion("soldier_run"),i*48,0,48,48));
        }
        walkAnimation = new Animation<TextureRegion>(0.4f, triggerRegion);
        triggerRegion.clear();

        for(int i = 0; i<2;i++){
            triggerRegion.add(new TextureRegion(textureAtlas.findRegion("soldier_stand"),i*48,0,48,48));
        }
        animation = new Animation<TextureRegion>(0.4f, triggerRegion);
        triggerRegion.clear();

        // Frames are cut at 48x48 but drawn into a 25x25 box, and the origin is the centre of that
        // box.
        setBounds(x, y, 25, 25);
        setOrigin(12.5f, 12.5f);
        setPosition(x,y);
    }
    @Override
    public void draw(Batch batch) {
        // Measures from the sprite's vertical centre: player y 300, sprite y 100 and height 25
        // give 187.5, so the soldier is drawn.
        if(Math.abs(nguoiChoi.getY()- getY()-getHeight()/2)<190){
            super.draw(batch);
        }
    }

    /**
     * Steps in whole units per call: huong 0 moves down 2, 1 up 2, 2 right 1 and up 2, 3 left 1
     * and up 2; huong 4 matches none of these.
     */
    public void dieuChinh(){
        if(huong == 0){
            setPosition(getX(),getY() -2 );
        }
        if(huong == 2){
            setPosition(getX()+1,getY()+2);
        }
        if(huong == 3){
            setPosition(getX()-1,getY()+2);
        }
        if(huong == 1){
            setPosition(getX() ,getY() +2);
        }
    }
    public void moveK(float x,float y){
        setPosition(getX()+x,getY()+y);
    }

    public void updateStatus(float dt) {
        if(Math.abs(nguoiChoi.getY()- getY()-getHeight()/2)<190 && !isDeath) {//Ngoai tam nhin cua nguoi choi khong di chuyen
            directionTimer += dt;
            if (directionTimer >= 3) {

                if (countdown > 0) {
                    countdown--;
                }

                // Half the time it stands (4); otherwise each of 0 to 3 has a 1 in 8 chance
                // overall.
                if (random.nextBoolean()) {
                    huong = random.nextInt(4);
                }else {
                    huong = 4;
                }
                directionTimer = 0;
            }
            // One stateTimer feeds both animations, so changing huong keeps the cycle time rather
            // than restarting it.
            if(huong<4){
                setRegion(walkAnimation.getKeyFrame(stateTimer, true));
                stateTimer += dt;
            }else{
                setRegion(animation.getKeyFrame(stateTimer, true));
                stateTimer += dt;
            }
            //Bat dau di chuyen
            if (huong == 0) {
                moveK(0, 0.2f);
            } else if (huong == 1) {
                moveK(0, -0.2f);
            } else if (huong == 2) {
                moveK(-0.2f, 0.2f);
            } else if (huong == 3) {
                moveK(0.2f, -0.2f);
            }

        }

    }

    public void dispose() {
        textureAtlas.dispose();
    }
}
