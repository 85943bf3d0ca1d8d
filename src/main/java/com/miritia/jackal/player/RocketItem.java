/*
 * A 45x20 rocket pickup sprite. It is drawn only when the player's y is within 190 of the sprite's
 * vertical centre, the same window the houses use.
 */
package com.miritia.jackal.player;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class RocketItem extends Sprite {
    private NguoiChoi nguoiChoi;
    public RocketItem(float x, float y,NguoiChoi nguoiChoi) {
        this.nguoiChoi = nguoiChoi;
        this.setRegion(new Texture("gfx/item_tenlua.png"));
        setBounds(x,y,45,20);
    }
    @Override
    public void draw(Batch b) {
        if(Math.abs(nguoiChoi.getY()-this.getY()-this.getHeight()/2)<190){
            super.draw(b);
        }
    }
}
