/*
 * Moves a projectile actor from one point to another over a set time, then parks it at
 * (-100,-100), the spot the shooting enemies test to find a free bullet. fly attaches a
 * MoveToAction that the Stage advances through act, positionChanged keeps the sprite on the actor,
 * and a Timer task ends the flight.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Timer;

public class Bullet extends Actor{
	boolean isFlying = false;
	public MoveToAction moveToAction;
	Vector2 vector2;
	public Sprite bulletSprite;
	public Timer t;
	
	/**
	 * Only the sprite and the vector start at the given point; the actor's own position keeps its
	 * default until setPositionXY or the owner sets it.
	 */
	public Bullet(Vector2 vector2){
		this.vector2 = vector2;
		bulletSprite = new Sprite(new Texture("gfx/viendan.png"));
		bulletSprite.setPosition(vector2.x, vector2.y);
	}
	
	public void draw(Batch batch){
		if(isFlying)
			bulletSprite.draw(batch);
	}    

    public void fly (float fromX, float fromY, float toX, float toY, float thoiGianBay) {
		setPositionXY(fromX, fromY);

        isFlying = true;
        moveToAction = new MoveToAction();
        moveToAction.setPosition(toX, toY);
        moveToAction.setDuration(thoiGianBay);
        addAction(moveToAction);
        
        // The shared Timer: a new one a shot would join the timer thread for good.
        t = Timer.instance();
        
        class FlightCompleteTask extends Timer.Task{
        	@Override
			public void run() {
        		isFlying = false;
        		setPositionXY(-100,-100);
        		// Drops the move too, so a part-run action cannot carry on into the next flight
        		// and pull the bullet off its parking spot.
        		removeAction(moveToAction);
			}
        }
        
        Timer.schedule(new FlightCompleteTask(), thoiGianBay);
    }
    
    public void setPositionXY(float x, float y){
    	setPosition(x, y);
    	vector2.x = x;
    	vector2.y = y;
    	bulletSprite.setPosition(x, y);
    }
    
    
    @Override
    public void act(float delta) {
        if(isFlying)
            super.act(delta);
    }

    @Override
    protected void positionChanged() {
    	bulletSprite.setPosition(getX(), getY());
        super.positionChanged();
    }

    public void dispose() {
        bulletSprite.getTexture().dispose();
    }
}
