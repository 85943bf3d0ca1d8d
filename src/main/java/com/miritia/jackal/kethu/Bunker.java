/*
 * Turns a fixed gun toward the player and fires from a pool of four bullets. Once a second,
 * updateStatus checks whether the player is within 195 units of the bunker's centre on both axes
 * and aims. While that holds, it launches the first parked bullet every 0.6 seconds toward a point
 * 190 units off along the line to the player. draw shows the bullets always, and the bunker and
 * explosion only while the player is within 195 units vertically.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.player.NguoiChoi;

public class Bunker extends Sprite {
	private float offsetX, offsetY;
	public int tamNhin = 195;
	public boolean isDeath = false;
	public boolean isShoot = false;
	private int maxBullet = 4;
	public Bullet[] bullets;
	public Explosion explosion;
	/**
	 * Starts at the threshold so the first update aims at once; fireTimer starts at 0.6 for the
	 * same reason.
	 */
	private float aimTimer = 1f;
	private float aimCounter = 1600f;
	private float fireTimer = 0.6f;
	private float fireCounter = 1600f;
	private NguoiChoi nguoiChoi;
	public Bunker(int x, int y, Stage st, NguoiChoi nguoiChoi){
		this.nguoiChoi = nguoiChoi;
		setRegion(new Texture("gfx/dich_locot2.png"));
		setBounds(x, y, 70, 70);
		setOrigin(getWidth()/2,getHeight()/2);
		bullets = new Bullet[maxBullet];
		for (int i = 0; i < maxBullet; i++) {
			bullets[i] = new Bullet(new Vector2(-100, -100));
			st.addActor(bullets[i]);
		}

		explosion = new Explosion(-600, -700);
	}
	
	@Override
	public void draw(Batch batch){
		for (int i = 0; i < maxBullet; i++) {
			bullets[i].draw(batch);
		}
		if(Math.abs(nguoiChoi.getY() - getY() - getHeight()/2) < tamNhin){
			super.draw(batch);
			try {
				explosion.draw(batch);

			} catch (Exception e) {
				e.printStackTrace();
			}					
		}
	}

	/**
	 * Moves the bunker off-screen after one second, on the render thread; setting isDeath is left
	 * to the caller.
	 */
	public void die(){
		Timer.schedule(new Timer.Task() {
			
			@Override
			public void run() {
				setPosition(-600,-700);

			}
		}, 1);
	}

	
	public void updateStatus(float playerX, float playerY, float deltaTime){
		if(Math.abs(nguoiChoi.getY() - getY() - getHeight()/2) < tamNhin)
			explosion.update(deltaTime);
		
		if(!isDeath){
			aimTimer += deltaTime;
			if(aimTimer >= 1f){
				if(aimCounter > 0) aimCounter -= 1;
				isShoot = ((Math.abs(playerY - getY() - getHeight()/2) < tamNhin)&(Math.abs(playerX - getX() - getWidth()/2) < tamNhin))?true:false;
				if(isShoot){
					// compute angle
					float canhKe = playerY - getY();
					float canhDoi = playerX - getX();
					// Angle between the vertical and the line to the player, in degrees; the
					// branches turn it into rotation 0 with the player straight below, 180
					// straight above, and 135 up and right at 45 degrees.
					double goc = Math.toDegrees(Math.atan(Math.abs(canhDoi)/ Math.abs(canhKe)));
					if(canhKe > 0){
						if(canhDoi < 0)
							setRotation((float) goc + 180);
						else
							setRotation((float) -goc + 180);
					}else{
						if(canhDoi < 0)
							setRotation(180 - ((float) goc + 180));
						else
							setRotation(-180 + ((float) goc + 180));
					}
				}
				
				aimTimer = 0f;
			}
			
			if(isShoot){
				fireTimer += deltaTime;
				if(fireTimer >= 0.6){
					if(fireCounter>0) fireCounter-=1;
					for (int i = 0; i < maxBullet; i++) {
						// A sprite Y of -100 marks a parked bullet; at most one shot leaves per
						// tick, and it is skipped if none is free.
						if(bullets[i].bulletSprite.getY() == -100){
							float x1 = getX() + getWidth()/2;
							float y1 = getY() + getHeight()/2;
							float x2 = playerX;
							float y2 = playerY;
							float a, b;
							a = y1 - y2;
							b = x2 - x1;
								
							if(playerX > x1){
								// 36100 is 190 squared: with centre (100,100) and player
								// (130,140), a=-40 and b=30, so offsetY is 152 and offsetX 114, a
								// target of (214,252).
								offsetY = (float)-(190*a/Math.sqrt(a*a + b*b));
								offsetX = (float) Math.sqrt(36100 - 36100*a*a/(a*a+b*b));
							}
							else {
								offsetY = (float)-(190*a/Math.sqrt(a*a + b*b));
								offsetX = (float) -Math.sqrt(36100 - 36100*a*a/(a*a+b*b));
							}
							float toX = offsetX + x1;
							float toY = offsetY + y1;
							float thoiGianBay = 1.7f;
							bullets[i].fly(x1, y1, toX, toY, thoiGianBay);
							break;
						}
					}
	
					fireTimer = 0f;
				}
			}
		}
	}

	public void dispose(){
		getTexture().dispose();
		explosion.dispose();
		for (int i = 0; i < maxBullet; i++) {
			bullets[i].dispose();
		}
	}
}
