/*
 * Runs an enemy soldier that wanders, shoots one reusable bullet and can die. updateStatus works
 * only while the player is within 180 units vertically. It sets the animation frame and, unless
 * the soldier is dead, checks each second whether the player is within 130 units of its corner on
 * both axes, shooting while so, and walks while the player is within 130 units vertically. die
 * shows the dead picture and moves the soldier out of view a second later.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.miritia.jackal.player.NguoiChoi;

import java.util.Random;

public class Human extends Sprite {
	private Animation<TextureRegion> animationLen;
	private Animation<TextureRegion> animationPhai;
	private Animation<TextureRegion> animationTrai;
	private TextureAtlas atlas;
	private  TextureRegion tr;
	// The dead soldier's picture, loaded the first time getFrame needs it.
	private Texture dieTexture;
	private float stateTimer = 0;
	private NguoiChoi nguoiChoi;
	float offsetX, offsetY;
	private int tamNhin = 130;
	public boolean isDeath = false;
	public boolean isBan = false;
	float banTimer = 1f;
	float banCounter = 3600f;
	float shotTimer = 4f;
	float shotCounter = 3600f;	
	float moveTimer = 2.5f;
	float moveCounter = 3600f;	
	public Bullet bullet;
	/**
	 * 0 walks up, 1 left-down, 2 right-down; 3 is set only by die and selects the dead picture.
	 */
	int direction = 1;
	
	public Human(int x, int y, Stage s,NguoiChoi nguoiChoi){
		this.nguoiChoi = nguoiChoi;
		
		atlas = new TextureAtlas("gfx/nguoi.atlas");
		Array<TextureRegion> frames = new Array<TextureRegion>();
		
		for(int i=0;i<2;i++){
			frames.add(new TextureRegion(atlas.findRegion("nguoi_up") ,i * 48, 0, 48, 48));	
		}
		
		// The Animation keeps its own copy of the frames, so the list can be cleared and refilled
		// for the next direction.
		animationLen = new Animation<TextureRegion>(0.4f, frames);
		frames.clear();
		
		for(int i=0;i<2;i++){
			frames.add(new TextureRegion(atlas.findRegion("nguoi_right") ,i * 48, 0, 48, 48));	
		}
		
		animationPhai = new Animation<TextureRegion>(0.4f, frames);
		frames.clear();
		for(int i=0;i<2;i++){
			frames.add(new TextureRegion(atlas.findRegion("nguoi_left") ,i * 48, 0, 48, 48));	
		}
		
		animationTrai = new Animation<TextureRegion>(0.4f, frames);
		frames.clear();
		
		tr = new TextureRegion(atlas.findRegion("nguoi_up") ,0, 0, 48, 48);
		setBounds(x,y,25,25);
		setOrigin( getWidth()/2, getHeight()/2);
		setRegion(tr);
		bullet = new Bullet(new Vector2(-100, -100));
		// Needed because the Bullet constructor leaves the actor at its default position, and
		// updateStatus only fires when the actor X is -100.
		bullet.setPosition(-100, -100);
		s.addActor(bullet);
		
	}
	
	/**
	 * Undoes one walking step: each direction's offset here is the negative of the one
	 * updateStatus applies, and direction 3 does nothing.
	 */
	public void dieuChinh(){
		if(direction == 1)
			setPosition(getX() + 0.25f, getY() + 0.25f);
		if(direction == 0)
			setPosition(getX(), getY() - 0.25f);
		if(direction == 2)
			setPosition(getX() - 0.25f, getY() + 0.25f);
	}
	
	@Override
	public void draw(Batch batch){
		if(Math.abs(nguoiChoi.getY() - getY() - getHeight()/2) < 180)
			super.draw(batch);
		bullet.draw(batch);
	}

	public void die(){
		isDeath = true;
		direction = 3;
		Timer.schedule(new Timer.Task() {
			
			@Override
			public void run() {
				setPosition(-600,-700);
			}
		}, 1);
	}
	
	public void updateStatus(float playerX, float playerY, float deltaTime){
		if(Math.abs(nguoiChoi.getY() - getY() - getHeight()/2) < 180){
			setRegion(getFrame());
			stateTimer += deltaTime;
			 
				if(!isDeath){
					banTimer += deltaTime;
					if(banTimer >= 1f){
						if(banCounter > 0) banCounter -= 1;
						isBan = ((Math.abs(playerY - getY()) < tamNhin)&(Math.abs(playerX - getX()) < tamNhin))?true:false;
						banTimer = 0f;
					}
					
					if(isBan){
						shotTimer += deltaTime;
						// shotTimer starts at 4, so the first shot comes 2 seconds into range,
						// then every 6; the timer resets even when the bullet is still flying and
						// no shot leaves.
						if(shotTimer >= 6f){
							if(shotCounter > 0) shotCounter -= 1;
								if(bullet.getX() == -100){
									float x1 = getX() + getWidth()/2;
									float y1 = getY() + getHeight()/2;
									float x2 = playerX;
									float y2 = playerY;
									float a, b;
									a = y1 - y2;
									b = x2 - x1;
									
									if(playerX > x1){
										// Same aiming as Bunker with length 170 (28900 is 170
										// squared), so the bullet stops 170 units from the
										// soldier's centre along the line to the player.
										offsetY = (float)-(170*a/Math.sqrt(a*a + b*b));
										offsetX = (float) Math.sqrt(28900 - 28900*a*a/(a*a+b*b));
									}
									else {
										offsetY = (float)-(170*a/Math.sqrt(a*a + b*b));
										offsetX = (float) -Math.sqrt(28900 - 28900*a*a/(a*a+b*b));
									}
									float toX = offsetX + x1;
									float toY = offsetY + y1;
									float thoiGianBay = 2f;
									
									bullet.fly(x1, y1, toX, toY, thoiGianBay);
								}
							shotTimer = 0f;
						}
					}
					
					if(Math.abs(playerY - getY()) < tamNhin){
						moveTimer += deltaTime;
						if(moveTimer >= 2.5f){
							if(moveCounter>0) moveCounter -= 1;
							// Picks 0, 1 or 2; moveTimer starts at 2.5 so the first call in range
							// draws a direction.
							direction = new Random().nextInt(3);
							moveTimer = 0f;
						}
						
						if(direction == 0)
							moveRelativeXY(0, 0.25f);
						else if(direction == 2)
							moveRelativeXY(0.25f,- 0.25f);
						else if(direction == 1)
							moveRelativeXY(-0.25f,- 0.25f);
					}
				}
		}
	}
	
	
	public TextureRegion getFrame(){
		TextureRegion region ;
		if(direction == 0)
			region = animationLen.getKeyFrame(stateTimer, true);
		else if(direction == 1)
			region = animationTrai.getKeyFrame(stateTimer, true);
		else if(direction == 2)
			region = animationPhai.getKeyFrame(stateTimer, true);
		else {
			// Loaded once and kept for dispose; a new region wrapping it is still made on each
			// call.
			if (dieTexture == null) dieTexture = new Texture("gfx/ic_nguoi_die.png");
			region= new TextureRegion(dieTexture);
		}
		return region;
	}
	
	public void moveRelativeXY(float pX, float pY){
		setPosition(getX()+pX, getY()+pY);
	}

	public void dispose(){
		atlas.dispose();
		if (dieTexture != null) dieTexture.dispose();
		bullet.dispose();
	}
}
