/*
 * A smaller 60x60 building that reveals a RocketItem pickup below itself when showItem is first
 * called. It uses the same 190-unit vertical window as House, measured from the base sprite's
 * centre, for both drawing and explosion updates. The RocketItem also checks its own distance
 * before drawing.
 */
package com.miritia.jackal.nha;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.player.RocketItem;

public class House2 extends Sprite {
    public boolean isDeath=false;

    /**
     * The base sprite, drawn under the building. Its bounds feed the distance test.
     */
    private Sprite sprite;
    private NguoiChoi nguoiChoi;
    public Explosion explosion;
    public RocketItem rocket;

    public House2(float x, float y, NguoiChoi nguoiChoi) {
        this.nguoiChoi = nguoiChoi;
        this.sprite = new Sprite(new Texture("gfx/nha2_thung.png"));
        this.sprite.setBounds(x,y,60,60);
        explosion = new Explosion(-100,-100);
        this.rocket = new RocketItem(-100,-100,nguoiChoi);
        this.setRegion(new Texture("gfx/nha2_ok.png"));
        this.setBounds(x,y,60,60);
        setOrigin(getWidth()/2,getHeight()/2);
    }

    public void updateStatus(float dt){
        // Outside the window, the explosion does not advance, so its animation pauses while the
        // player is far away.
        if(Math.abs(nguoiChoi.getY()-sprite.getY()-sprite.getHeight()/2)<190){
            explosion.update(dt);
        }
    }

    public void showItem(){
        if(!isDeath) {
            // The rocket is placed at the building's x and 25 below its bottom edge. This happens
            // only on the first call, because isDeath is then true.
            this.rocket.setPosition(getX(), getY()-25);
        }
        isDeath=true;
    }

    @Override
    public void draw(Batch b) {
        // Example: a base at y=500 with height 60 has its centre at 530, so a player between y=340
        // and y=720 sees it.
        if(Math.abs(nguoiChoi.getY()-sprite.getY()-sprite.getHeight()/2)<190){
            sprite.draw(b);
            super.draw(b);
            try {
                explosion.draw(b);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Drawn last, so it appears on top. RocketItem repeats its own distance test, measured
            // from its own centre.
            rocket.draw(b);
        }
    }

    public void dispose() {
        sprite.getTexture().dispose();
        getTexture().dispose();
        explosion.dispose();
        // Only the rocket's texture is released here, through getTexture.
        rocket.getTexture().dispose();
    }
}
