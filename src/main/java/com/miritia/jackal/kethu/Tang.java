/*
 * A tank enemy that drives toward the player and fires at them, but only while it lies within a
 * vertical range of the player. The caller should call updateStatus each frame, with the player's
 * position and the frame time, and then draw. Every 0.5 s, updateStatus checks whether the target
 * is in range, which sets isBan. While isBan is true, every 2.5 s it does three things: it aims
 * and launches its single bullet if that bullet is free, it turns the sprite toward the player,
 * and it recomputes the step (d, k) that the tank then adds, halved, each frame.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Position;

public class Tang extends Sprite {

    /**
     * Vertical distance in pixels that gates drawing, updating and the target check.
     */
    private int tamNhin=150;
    public boolean isDeath=false;
    public boolean isBan=false;
    private int trangThai=0;// 0: chay, 1: dung yen

    //chi dinh toc do di chuyen
    public float d;
    /**
     * Step toward the player, recomputed only when a shot is due and halved before each move; both
     * stay 0 until the first shot.
     */
    public float k;

    // check thoi gian quet
    private float checkTimer=0.5f;
    /**
     * Starts at the 0.5 threshold, so the first update in range checks for the target at once.
     */
    private float ticksLeft=3600.0f;

    //cac thong so cua dan
    private float shotTimer=2.0f;
    /**
     * Starts at 2.0 against a 2.5 threshold, so the first shot comes after 0.5 s of detection.
     */
    private float shotTicksLeft=3600.0f;
    /**
     * Offset from the tank centre to the aim point, scaled to length 180 in the player's
     * direction.
     */
    public float p;
    public float q;

    //phuc vu cho animation
    private float stateTimer=0;

    private NguoiChoi nguoiChoi;
    private TextureAtlas textureAtlas;
    public Explosion explosion;

    private Animation<TextureRegion> nomalAnimation;
    private Animation<TextureRegion> chayAnimation;

    public Bullet bullet;

    public Tang(float x, float y,Stage stage,NguoiChoi nguoiChoi) {
        this.nguoiChoi=nguoiChoi;

        //anh xa hinh
        textureAtlas=new TextureAtlas("gfx/tank.atlas");

        // Parked at -600,-700, the same spot die() moves the tank to.
        explosion=new Explosion(-600,-700);

        // animation cho trang thai binh thuong
        Array<TextureRegion> frames = new Array<TextureRegion>();
        int i=0;
        for (i=0; i<1; i++)
            frames.add(new TextureRegion(textureAtlas.findRegion("tank_stand"),0,(i*32),32,32));
        // The standing animation has one frame; getFrame plays it without looping.
        nomalAnimation=new Animation(5f,frames);
        frames.clear();

        for (i=0; i<6; i++)
            frames.add(new TextureRegion(textureAtlas.findRegion("tank_run"),0,(i*32),32,32));
        chayAnimation=new Animation(0.2f,frames);
        frames.clear();

        // The 32 px regions are drawn at 30x30, and the origin at the centre makes setRotation
        // turn the tank about its middle.
        setBounds(x,y,30,30);
        setOrigin(15,15);
        setRegion(new TextureRegion(textureAtlas.findRegion("tank_stand"),0,0,32,32));

        // The bullet is parked at x -100, the value updateStatus tests to see whether the bullet
        // is free to fire.
        bullet =new Bullet(Position.POSITION_ENEMY);
        bullet.setPosition(-100,-100);
        stage.addActor(bullet);
    }


    @Override
    public void draw(Batch b) {
        // When out of range, the tank and its explosion are skipped, but the bullet is still drawn
        // so that a shot already in flight stays visible.
        if(Math.abs(nguoiChoi.getY()-getY()-getHeight()/2)<tamNhin)
        {
            super.draw(b);
            try{
                explosion.draw(b);

            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        bullet.draw(b);
    }


    /**
     * Waits 1001 ms, then moves the tank to -600,-700 on the render thread.
     */
    public void  die()
    {
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                setPosition(-600,-700);
            }
        }, 1.001f);
    }

    public void updateStatus(float px, float py,float dt)
    {
        if(Math.abs(nguoiChoi.getY()-getY()-getHeight()/2)<tamNhin)
        {
            explosion.update(dt);

            // The frame is chosen before stateTimer and trangThai change, so it reflects the state
            // from the previous update.
            setRegion(getFrame());
            stateTimer+=dt;
            if (!isDeath){
                checkTimer+=dt;
                //qua 0.5s quet lai xem co nguoi choi hay khong
                if (checkTimer>=0.5f)
                {
                    if(ticksLeft>0)
                        ticksLeft-=1;

                    //neu nguoi choi trong tam nhin
                    if (Math.abs(py-getY())<tamNhin)
                    {
                        // Only the vertical gap between py and the tank's bottom edge counts; the
                        // result holds until the next check.
                        isBan=true;
                    }
                    else
                        isBan=false;

                    checkTimer=0;
                }

                //neu phat hien co nguoi choi
                if (isBan)
                {
                    trangThai=0; //chay

                    //tang thoi gian ban
                    shotTimer+=dt;
                    //neu qua 2.5s thi ban
                    if(shotTimer>=2.5f)
                    {
                        if(shotTicksLeft>0)
                            shotTicksLeft-=1;

                        //neu chua co vien dan bay di
                        if(bullet.getX()==-100)
                        {
                            //goc ban la tam cua xe tang
                            float x = this.getX() + this.getWidth()/2;
                            float y = this.getY() + this.getHeight()/2;
                            // Example: centre (100,100) and player (130,140) give n=30, m=-40,
                            // length 50, so q=144 and p=sqrt(32400-20736)=108, and the aim point
                            // is (208,244). p takes its sign from which side of the centre the
                            // player is on.
                            float m=y-py;
                            float n=px-x;
                            if (px>x){
                                q=(float)-(180*m/Math.sqrt(n*n+m*m));
                                p=(float)(Math.sqrt(32400-(32400*m*m)/(n*n+m*m)));
                            }
                            else {
                                q=(float)-(180*m/Math.sqrt(n*n+m*m));
                                p=(float)(-Math.sqrt(32400-(32400*m*m)/(n*n+m*m)));
                            }

                            //vi tri du kien mui dan trong khung nhin
                            float xGa=x+p;
                            float yGa=y+q;

                            //phong dan
                            bullet.fly(x,y,xGa,yGa,1.6F);
                        }

                        // These gaps are measured from the tank's bottom-left corner, not from the
                        // centre used for the shot.
                        float canhKe = py - this.getY();
                        float canhDoi = px - this.getX();
                        // goc lies from 0 to 90 degrees. A player straight above gives rotation
                        // 180, one straight below gives 0, and a player level with the tank
                        // (canhKe 0) gives goc 90.
                        double goc = Math.toDegrees(Math.atan(Math.abs(canhDoi)/ Math.abs(canhKe)));
                        if(canhKe> 0)
                        {
                            if(canhDoi< 0){
                                this.setRotation((float)goc+180);
                            }
                            else{
                                this.setRotation(-(float)goc+180);
                            }
                        }
                        else{
                            if(canhDoi< 0){
                                this.setRotation(180-((float)goc+180));
                            }
                            else{
                                this.setRotation(-180+((float)goc+180));
                            }
                        }

                        // Every branch points (d,k) toward the player, with the signs of canhDoi
                        // and canhKe, and the smaller component set to magnitude 1. Example:
                        // canhDoi 60 and canhKe 20 give tyLe 3, so k=1 and d=3.
                        float tyLe = canhDoi/canhKe;
                        if(canhDoi>0)
                        {
                            if(canhKe>0)
                            {
                                if(Math.abs(tyLe) > 1){
                                    k = 1;
                                    d = tyLe*k;
                                }
                                else{
                                    d = 1;
                                    k = 1/tyLe;
                                }
                            }
                            else{
                                if(Math.abs(tyLe) > 1){
                                    k = -1;
                                    d = tyLe*k;
                                }
                                else{
                                    d = 1;
                                    k = 1/tyLe;
                                }
                            }
                        }
                        else{
                            if(canhKe>0)
                            {
                                if(Math.abs(tyLe) > 1){
                                    k = 1;
                                    d = tyLe*k;
                                }
                                else{
                                    d = -1;
                                    k = -1/tyLe;
                                }
                            }
                            else{
                                if (Math.abs(tyLe) > 1){
                                    k = -1;
                                    d = tyLe*k;
                                }
                                else{
                                    d = -1;
                                    k = -1/tyLe;
                                }
                            }
                        }
                        // If the direction lies close to one axis, a component exceeds 3 (for
                        // example canhDoi 80, canhKe 20 gives d=4), so the tank stops instead of
                        // moving.
                        if((Math.abs(d)>3)|Math.abs(k)>3)
                        {
                            d=0;
                            k=0;
                        }

                        shotTimer=0;
                    }
                    // The tank moves every frame while isBan is true, reusing the last (d,k)
                    // between shots.
                    moveRelativeXY(d/2, k/2);
                }
                else
                {
                    // The tank stays still while no target is detected.
                    trangThai=1;
                }
            }
        }
    }

    //ham di chuyen tuong doi
    public void moveRelativeXY(float pX, float pY) {
        this.setPosition(this.getX() + pX , this.getY() + pY);
    }

    //chay animation
    public TextureRegion getFrame()
    {
        TextureRegion region;
        if(trangThai==0)
        {
            region = chayAnimation.getKeyFrame(stateTimer, true);
        }
        else{
            region = nomalAnimation.getKeyFrame(stateTimer, false);
        }
        return region;
    }

    public void dispose() {
        // Disposing the atlas frees the textures behind every animation region, so the tank must
        // not be drawn afterward.
        textureAtlas.dispose();
        explosion.dispose();
        bullet.dispose();
    }
}
