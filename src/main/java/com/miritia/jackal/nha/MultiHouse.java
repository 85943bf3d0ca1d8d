/*
 * Builds one House per Axis point and forwards update, draw and dispose to every house in order.
 */
package com.miritia.jackal.nha;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;

import java.util.ArrayList;

public class MultiHouse {
    public House[] houses;
    private ArrayList<Axis> axes = new ArrayList<Axis>();
    public MultiHouse(ArrayList<Axis> axes, NguoiChoi nguoiChoi) {
        this.axes=axes;
        // The loops below run to axes.size(), so the stored list must keep this size for as long
        // as the houses are used.
        houses = new House[axes.size()];
        for(int i=0;i<axes.size();i++){
           // Subtracting the house height of 70 puts each house's top edge at the axis y.
           houses[i] = new House(axes.get(i).getX(),axes.get(i).getY()-70,nguoiChoi);
        }
    }
    public void update(float g){
        for(int i=0;i<axes.size();i++){
            houses[i].updateStatus(g);
        }
    }
    public void draw(SpriteBatch b){
        for(int i=0;i<axes.size();i++){
            houses[i].draw(b);
        }
    }
    public void dispose(){
        for(int i=0;i<axes.size();i++){
            houses[i].dispose();
        }
    }
}
