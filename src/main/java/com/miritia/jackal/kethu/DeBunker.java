/*
 * Draws a fixed 70 by 70 bunker picture at a given spot and frees its own texture in dispose.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class DeBunker extends Sprite{
	public DeBunker(int x, int y){
		setRegion(new Texture("gfx/dich_locot.png"));
		setBounds(x, y, 70, 70);
	}

	public void dispose(){
		getTexture().dispose();
	}
}
