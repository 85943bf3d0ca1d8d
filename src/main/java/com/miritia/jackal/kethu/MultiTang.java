package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Pools;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;

import java.util.ArrayList;

public class MultiTang {
	ArrayList<Axis> axises= new ArrayList<Axis>();
	public ArrayList<Tang> tang;
	public MultiTang(ArrayList<Axis> axises, Stage stage, NguoiChoi nguoiChoi){
		this.axises = axises;
		tang = new ArrayList<Tang>();
		for (int i = 0; i < axises.size(); i++) {

			// Each Tang is shifted 30 down from its axis point.
			tang.add(new Tang(axises.get(i).getX(), axises.get(i).getY() - 30, stage, nguoiChoi));
		}
	}
	
	/**
	 * Frees the Tang's textures and returns it to the libGDX pool before removing it; with no pool
	 * made for Tang, Pools.free ignores it. Later indices shift down by one.
	 */
	public void removeDoiTuong(int i){
		tang.get(i).dispose();
		Pools.free(tang.get(i));
		tang.remove(i);
	}
	
	public void draw(SpriteBatch batch){
		for (int i = 0; i < tang.size(); i++) {
			tang.get(i).draw(batch);
		}
	}
	
	public void update(NguoiChoi nguoiChoi,float deltaTime){
		for (int i = 0; i < tang.size(); i++) {
			tang.get(i).updateStatus(nguoiChoi.getPosition().x, nguoiChoi.getPosition().y, deltaTime);
		}
	}

	public void dispose(){
		for (int i = 0; i < tang.size(); i++) {
			tang.get(i).dispose();
		}
	}
}
