/*
 * A building sprite that is drawn and updated only while the player is near it vertically. It is
 * made of a base sprite, the building drawn over it, a Houser item and an Explosion. draw and
 * updateStatus use the same test: the player's y must be within 190 of the base sprite's vertical
 * centre. giaiCuuDongDoi sets isDeath and moves the Houser beside the building.
 */
package com.miritia.jackal.nha;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.item.Houser;
import com.miritia.jackal.player.NguoiChoi;

public class House extends Sprite {
    /**
     * Set by giaiCuuDongDoi. Once it is true, later calls no longer move the houser.
     */
    public boolean isDeath = false;
    public Explosion explosion;
    private Sprite houseThungSprite;
    private NguoiChoi nguoiChoi;
    public Houser houser;

    public House(float x, float y, NguoiChoi nguoiChoi) {
        // The explosion and the houser start off-screen at (-100,-100) until something moves them.
        this.explosion = new Explosion(-100,-100);
        this.nguoiChoi = nguoiChoi;
        this.houseThungSprite = new Sprite(new Texture("gfx/nha1_thung.png"));
        this.houser = new Houser(-100, -100,nguoiChoi);
        this.houseThungSprite.setBounds(x, y, 70, 70);
        this.setRegion(new Texture("gfx/nha1_ok.png"));
        this.setBounds(x, y, 70, 70);
        // Putting the origin at (35,35), the middle of the 70x70 box, makes rotation and scaling
        // turn about the centre.
        this.setOrigin(this.getWidth()/2, this.getHeight()/2);
    }

    @Override
    public void draw(Batch batch) {
        // Example: the base is at y=300 with height 70, so its centre is 335. A player at y=200
        // gives 135 and the house is drawn; a player at y=100 gives 235 and it is skipped. Later
        // draws appear on top of earlier ones.
        if(Math.abs(nguoiChoi.getY()-houseThungSprite.getY()-houseThungSprite.getHeight()/2)<190){
            houseThungSprite.draw(batch);
            super.draw(batch);
            houser.draw(batch);
            // A failure while drawing the explosion is printed and does not stop the frame.
            try {
                explosion.draw(batch);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void updateStatus(float dt){
        if(Math.abs(nguoiChoi.getY()-houseThungSprite.getY()-houseThungSprite.getHeight()/2)<190){
            explosion.update(dt);
            houser.updateStatus(dt);
        }
    }
    public void giaiCuuDongDoi(){
        // With the 70x70 bounds, getHeight equals the width. The houser therefore lands at the
        // building's right edge, 5 above its bottom.
        if(!isDeath) this.houser.setPosition(getX()+getHeight(),getY()+5);
        isDeath=true;
    }

    public void dispose() {
        // These dispose the two textures made in the constructor, so draw must not run afterwards.
        houseThungSprite.getTexture().dispose();
        getTexture().dispose();
        explosion.dispose();
        houser.dispose();
    }
}
