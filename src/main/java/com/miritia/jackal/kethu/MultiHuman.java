/*
 * Creates one Human per axis point, each owning a bullet added to the Stage, and forwards draw,
 * update with the player's position, and dispose to all of them in list order.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;

import java.util.ArrayList;

public class MultiHuman {
	ArrayList<Axis> axises= new ArrayList<Axis>();
	public ArrayList<Human> humen;			
	public MultiHuman(ArrayList<Axis> axises, Stage stage,NguoiChoi nguoiChoi){
		this.axises = axises;
		humen = new ArrayList<Human>();
		for (int i = 0; i < axises.size(); i++) {
			// Y is lowered by 25, the soldier's height, so the point marks its top edge.
			humen.add(new Human(axises.get(i).getX(), axises.get(i).getY() - 25, stage, nguoiChoi));
		}
	}
	
	public void draw(SpriteBatch batch){
		for (int i = 0; i < humen.size(); i++) {
			humen.get(i).draw(batch);
		}
	}
	
	public void update( NguoiChoi nguoiChoi,float deltaTime){
		for (int i = 0; i < humen.size(); i++) {
			humen.get(i).updateStatus(nguoiChoi.getPosition().x, nguoiChoi.getPosition().y, deltaTime);
		}
	}

	public void dispose(){
		for (int i = 0; i < humen.size(); i++) {
			humen.get(i).dispose();
		}
	}
}
