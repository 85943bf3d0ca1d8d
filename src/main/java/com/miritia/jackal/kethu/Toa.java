package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.player.NguoiChoi;

/**
 * Stationary enemy that fires a fan of five bullets at the player every 2.5 s, while the player is
 * within 200 px on both axes.
 */
public class Toa extends Sprite {

    private float stateTimer=0; //phuc vu cho animation

    //cac bien dem
    private float checkTimer=0.5f;
    private float ticksLeft=3600.0f;

    /**
     * Starts at 2.5, so the first volley goes out on the first update that finds the player.
     */
    private float shotTimer=2.5f;
    private float shotTicksLeft=3600.0f;

    private float offsetX; // khoang cach mui dan
    private float offsetY;

    private int tamNhin=200;
    /**
     * Must stay at least 5, because the volley below indexes bullets 0 to 4 directly.
     */
    private int maxBullet=5; //so vien dan lon nhat cua toa

    public boolean isDeath=false;
    public boolean isBan=false;

    private NguoiChoi nguoiChoi;
    private TextureAtlas textureAtlas;
    private Animation<TextureRegion> animation;

    public Bullet[] bullets; //mang dan lon nhat la 5

    public Explosion explosion; // vu no

    public Toa(float x, float y, Stage stage,NguoiChoi nguoiChoi) {
        this.nguoiChoi=nguoiChoi;

        //anh xa hinh anh
        textureAtlas=new TextureAtlas("gfx/boss.atlas");

        //anim
        Array<TextureRegion> frames = new Array<TextureRegion>();
        int i;
        // Five 20x20 frames stacked down the region, 0.2 s each.
        for (i=0; i<5; i++)
            frames.add(new TextureRegion(textureAtlas.findRegion("boss_dan_toa"),0,(i*20),20,20));
        animation=new Animation(0.2f,frames);
        frames.clear();

        //hinh thuc
        setBounds(x,y,20,20);
        setPosition(x,y);

        //khoi tao ra bo mang dan
        bullets=new Bullet[maxBullet];

        //dua bullets vao cho stage de co the hien thi tren man hinh
        for(i=0; i<maxBullet; i++)
        {
            // Every bullet starts parked at -100,-100.
            bullets[i] = new Bullet(new Vector2(-100,-100));
            stage.addActor(bullets[i]);
        }

        explosion=new Explosion(-600,-700);
    }


    @Override
    public void draw(Batch batch)
    {
        // Same gate as the tank, with a 200 px range; the bullets are drawn outside it.
        if(Math.abs(nguoiChoi.getY()-getY()-getHeight()/2)<tamNhin)
        {
            super.draw(batch);
            try {
                explosion.draw(batch);
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        for(int i = 0; i< maxBullet; i++)
            bullets[i].draw(batch);
    }


    //sau 1s dua toa ra khoi man hinh
    public void die(){
        // Moves the sprite to -600,-700 one second later, on the render thread.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                setPosition(-600,-700);
            }
        }, 1);
    }

    // update tinh huong

    public void updateStatus(float x,float y, float dt)
    {
        // Timers and animation advance only inside this band.
        if(Math.abs(nguoiChoi.getY()-getY()-getHeight()/2)<tamNhin)
        {
            //tien hanh cho no chuyen dong theo animation
            explosion.update(dt);

            setRegion(animation.getKeyFrame(stateTimer,true));
            stateTimer+=dt;


            if (!isDeath)
            {
                checkTimer+=dt;
                if(checkTimer>=0.5)
                {
                    if(ticksLeft>0)
                        ticksLeft-=1;

                    // Measured from the bottom-left corner, and both axes must be in range.
                    if(Math.abs(y-getY())<tamNhin & Math.abs(x-getX())<tamNhin)
                        isBan=true;
                    else
                        isBan=false;
                    checkTimer=0;
                }
                //neu trong vung nhin co nguoi choi
                if (isBan)
                {
                    //tang thoi gian ban
                    shotTimer+=dt;

                    if(shotTimer>=2.5)
                    {
                        if(shotTicksLeft>0)
                            shotTicksLeft-=1;

                        //phan dau viet tuong tu tang nhung phuc tap hon
                        //dinh lai vi tri xuat hien ban dau cua dan
                        float xBoss = getX() + getWidth()/2;
                        float yBoss = getY() + getHeight()/2;
                        float m=yBoss-y;
                        float n=x-xBoss;

                        if(x > xBoss){
                            // Same aim vector as the tank but 160 long (25600 = 160²). Example: a
                            // player level and to the left gives offsetX = -160, offsetY = 0.
                            offsetY =(float)(-(160 * m/Math.sqrt(n*n + m*m)));
                            offsetX =(float)(Math.sqrt(25600-(25600 * m * m)/(n*n + m*m)));
                        }
                        else{
                            offsetY =(float)(-(160 * m/Math.sqrt(n*n + m*m)));
                            offsetX =(float)(-Math.sqrt(25600-(25600 * m * m)/(n*n + m*m)));
                        }

                        //diem dich cua vien dan giua
                        float x1 = xBoss + offsetX;
                        float y1 = yBoss + offsetY;

                        for(int i = 0; i< maxBullet; i++)
                        {
                            //dan moi phai bat dau tu chinh toa
                            bullets[i].bulletSprite.setPosition(getX(), getY());
                        }

                        //ban toa theo huong truc chinh toi nguoi choi

                        if(Math.abs(getX()-x) > Math.abs(getY()-y))
                        {
                            bullets[0].fly(xBoss, yBoss, x1, y1, 2.5f);
                            bullets[1].fly(xBoss, yBoss, x1, y1-85, 2.5f);
                            bullets[2].fly(xBoss, yBoss, x1, y1+85, 2.5f);
                            bullets[3].fly(xBoss, yBoss, x1, y1-170, 2.5f);
                            bullets[4].fly(xBoss, yBoss, x1, y1+170, 2.5f);
                        }
                        else
                        {
                            bullets[0].fly(xBoss, yBoss, x1, y1, 2.5f);
                            bullets[1].fly(xBoss, yBoss, x1-85, y1, 2.5f);
                            bullets[2].fly(xBoss, yBoss, x1+85, y1, 2.5f);
                            bullets[3].fly(xBoss, yBoss, x1-170, y1, 2.5f);
                            bullets[4].fly(xBoss, yBoss, x1+170, y1, 2.5f);
                        }

                        shotTimer=0;
                    }
                }
            }
        }
    }

    public void dispose() {
        textureAtlas.dispose();
        explosion.dispose();
        for(int i = 0; i< maxBullet; i++)
            bullets[i].dispose();
    }
}
