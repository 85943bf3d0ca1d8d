/*
 * Creates one Toa per axis point without offsets and forwards draw, update and dispose to each.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;

import java.util.ArrayList;

public class MultiToa {
	private ArrayList<Axis> axises = new ArrayList<Axis>();
	/**
	 * Sized once from the axis list; the loops below are bounded by that list's size, so the list
	 * must not grow after construction.
	 */
	public Toa[] toa;
	
	public MultiToa(ArrayList<Axis> axises, Stage s, NguoiChoi nguoiChoi){
		this.axises = axises;
		toa = new Toa[axises.size()];
		for (int i = 0; i < axises.size(); i++) {
			// The Stage and player go to each Toa unchanged.
			toa[i] = new Toa(axises.get(i).getX(), axises.get(i).getY(), s, nguoiChoi);
		}
		
	}
	
	public void draw(SpriteBatch batch){
		for (int i = 0; i < axises.size(); i++) {
			toa[i].draw(batch);
		}
	}
	
	public void update(NguoiChoi nguoiChoi,float deltaTime){
		for (int i = 0; i < axises.size(); i++) {			
			toa[i].updateStatus(nguoiChoi.getPosition().x, nguoiChoi.getPosition().y, deltaTime);
		}
	}

	public void dispose(){
		for (int i = 0; i < axises.size(); i++) {
			toa[i].dispose();
		}
	}
}
