/*
 * Places a bunker at each axis point as a pair: a DeBunker base and an active Bunker on the same
 * 70 by 70 spot, with a shared Stage and player. update drives only the Bunkers; draw paints every
 * base before any Bunker.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;

import java.util.ArrayList;

public class MultiBunker {
	private ArrayList<Axis> axises = new ArrayList<Axis>();
	public ArrayList<DeBunker> deBunkers;
	public ArrayList<Bunker> bunkers;
	private NguoiChoi nguoiChoi;
	
	public MultiBunker(ArrayList<Axis> axises, Stage s, NguoiChoi nguoiChoi){
		this.axises = axises;
		this.nguoiChoi = nguoiChoi;
		deBunkers = new ArrayList<DeBunker>();
		for (int i = 0; i < axises.size(); i++) {
			// Axis Y is lowered by 70, the bunker height, so the point marks the top edge.
			deBunkers.add(new DeBunker(axises.get(i).getX(), axises.get(i).getY() - 70));
		}
		bunkers = new ArrayList<Bunker>();
		for (int i = 0; i < axises.size(); i++) {
			bunkers.add(new Bunker(axises.get(i).getX(), axises.get(i).getY() - 70, s, nguoiChoi));
		}
	}
	
	public void update(NguoiChoi nguoiChoi, float deltaTime){
		for (int i = 0; i < bunkers.size(); i++) {
			bunkers.get(i).updateStatus(nguoiChoi.getPosition().x, nguoiChoi.getPosition().y, deltaTime);
		}
	}
	
	public void draw(SpriteBatch b){
		// Bases go first so each Bunker and its bullets paint over them.
		for (DeBunker deBunker : deBunkers) {
			deBunker.draw(b);
		}
		for (int i = 0; i < bunkers.size(); i++) {
			bunkers.get(i).draw(b);
		}
	}

	public void dispose(){
		for (DeBunker deBunker : deBunkers) {
			deBunker.dispose();
		}
		for (int i = 0; i < bunkers.size(); i++) {
			bunkers.get(i).dispose();
		}
	}
}
