/*
 * Creates one Trap per axis point from the player alone, with no Stage, and forwards update with
 * the player's position, draw and dispose to each.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;

import java.util.ArrayList;

public class MultiTrap {
	private ArrayList<Axis> axises = new ArrayList<Axis>();
	/**
	 * Loops run to the stored axis list's size, so the list and this array must stay the same
	 * length.
	 */
	public Trap[] traps;
	public MultiTrap(ArrayList<Axis> axises, NguoiChoi nguoiChoi){
		this.axises = axises;
		traps = new Trap[axises.size()];
		for (int i = 0; i < axises.size(); i++) {
			traps[i] = new Trap(axises.get(i).getX(), axises.get(i).getY(), nguoiChoi);
		}
	}
	
	public void update(NguoiChoi nguoiChoi,float deltaTime){
		for (int i = 0; i < axises.size(); i++) {
			traps[i].updateStatus(nguoiChoi.getPosition().x, nguoiChoi.getPosition().y, deltaTime);
		}
	}
	
	public void draw(SpriteBatch batch){
		for (int i = 0; i < axises.size(); i++) {
			traps[i].draw(batch);
		}
	}

	public void dispose(){
		for (int i = 0; i < axises.size(); i++) {
			traps[i].dispose();
		}
	}
}
