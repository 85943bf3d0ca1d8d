/*
 * Builds one AirPlane of the given type at each axis point, adds each to the Stage, and forwards
 * per-frame update, draw and dispose to every plane in list order.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;

import java.util.ArrayList;

public class MultiAirplane {
	ArrayList<Axis> axises= new ArrayList<Axis>();
	public ArrayList<AirPlane> airPlanes;
	private NguoiChoi nguoiChoi;
	public MultiAirplane(int type, ArrayList<Axis> axises, Stage stage, NguoiChoi nguoiChoi){
		this.axises = axises;
		this.nguoiChoi  = nguoiChoi;
		airPlanes = new ArrayList<AirPlane>();
		
		for (int i = 0; i < axises.size(); i++) {
			// Axis X and Y are used as is, with no offset, unlike the other groups.
			AirPlane mb = new AirPlane(type, axises.get(i).getX(), axises.get(i).getY(), stage, nguoiChoi);
			airPlanes.add(mb);
			stage.addActor(mb);
		}
	}
	
	public void update(NguoiChoi nguoiChoi, float deltaTime){
		for (int i = 0; i < airPlanes.size(); i++) {
			// The player passed to update is the one used here, not the one stored at
			// construction.
			airPlanes.get(i).updateStatus(nguoiChoi.getPosition().x, nguoiChoi.getPosition().y, deltaTime);
		}
	}
	
	public void draw(SpriteBatch batch){
		for (int i = 0; i < airPlanes.size(); i++) {
			airPlanes.get(i).draw(batch);
		}
	}

	public void dispose(){
		for (int i = 0; i < airPlanes.size(); i++) {
			airPlanes.get(i).dispose();
		}
	}
}
