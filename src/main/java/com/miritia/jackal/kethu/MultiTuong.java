/*
 * Creates one Tuong per axis point at a height that depends on the level, adds each to the Stage,
 * and forwards update, draw and dispose to them, passing the player object itself to update.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;

import java.util.ArrayList;

public class MultiTuong {
	ArrayList<Axis> axises = new ArrayList<Axis>();
	int lever = 1;
	public int mau = 300;
	public Tuong[] tuongs;
	public MultiTuong(ArrayList<Axis> axises, int lever, int mau, Stage s, NguoiChoi nguoiChoi){
		this.axises = axises;
		this.lever = lever;
		this.mau = mau;
		tuongs = new Tuong[axises.size()];
		for (int i = 0; i < tuongs.length; i++) {
			// The level sets the Y drop below the axis point: 30 for level 1, 25 for 2, 20 for 3
			// and 85 for 4, and every Tuong gets the same level and mau.
			if(lever == 1){
				tuongs[i] = new Tuong(lever, mau, axises.get(i).getX(), axises.get(i).getY() - 30, s, nguoiChoi);		
			}else if(lever == 2){
				tuongs[i] = new Tuong(lever, mau, axises.get(i).getX(), axises.get(i).getY() - 25, s, nguoiChoi);	
			}else if(lever == 3){
				tuongs[i] = new Tuong(lever, mau, axises.get(i).getX(), axises.get(i).getY() - 20, s, nguoiChoi);	
			}else if(lever == 4){
				tuongs[i] = new Tuong(lever, mau, axises.get(i).getX(), axises.get(i).getY() - 85, s, nguoiChoi);	
			}
			s.addActor(tuongs[i]);
		}
	}
	
	public void update(NguoiChoi nguoiChoi,float deltaTime){
		for (int i = 0; i < axises.size(); i++) {
			// Loops use the axis list's size, which matched the array's length at construction.
			tuongs[i].updateStatus(nguoiChoi, deltaTime);
		}
	}
	
	public void draw(SpriteBatch batch){
		for (int i = 0; i < axises.size(); i++) {
			tuongs[i].draw(batch);
		}
	}

	public void dispose(){
		for (int i = 0; i < axises.size(); i++) {
			tuongs[i].dispose();
		}
	}
}
