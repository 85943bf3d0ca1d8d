/*
 * Builds one House2 per Axis point and passes update, draw and dispose on to each one in order.
 */
package com.miritia.jackal.nha;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;

import java.util.ArrayList;

public class MultiHouse2 {

    public House2[] house2s;
    private ArrayList<Axis> axes = new ArrayList<Axis>();
    public MultiHouse2(ArrayList<Axis> axes, NguoiChoi nguoiChoi) {
        this.axes = axes;
        // The loops are bounded by axes.size(), so the list must not grow after construction or
        // indexing past the array will throw.
        house2s = new House2[axes.size()];
        for(int i = 0;i<axes.size();i++){
            // The same 70 offset as MultiHouse, but House2 is 60 tall, so its top edge sits 10
            // below the axis y.
            house2s[i] = new House2(axes.get(i).getX(),axes.get(i).getY()-70,nguoiChoi);
        }
    }

    public void update(float dt){
        for(int i=0;i<axes.size();i++){
            house2s[i].updateStatus(dt);
        }
    }

    public void draw(SpriteBatch batch){
        for(int i=0;i<axes.size();i++){
            house2s[i].draw(batch);
        }
    }

    public void dispose(){
        for(int i=0;i<axes.size();i++){
            house2s[i].dispose();
        }
    }
}
