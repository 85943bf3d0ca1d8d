/*
 * The player's tank. The constructor scales speed to screen height, builds running and dying
 * animations, and creates an explosion and a Rocket registered with the stage. update runs once
 * per frame: it picks the frame from isDeath, moves one step from the touchpad and then from the
 * D-pad, and updates the rocket. dieuChinh takes back one step. Static methods store and load the
 * object as Java serialization bytes in a local file. The power and range setters forward their
 * values to the rocket.
 */
package com.miritia.jackal.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.item.Rocket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Player tank. Java serialization writes its own state (movement, speed, stateTime, heart,
 * powerBullet, tamXaDan, isDeath) when saved by luuNguoiChoi; the stage, atlas, animations,
 * explosion and rocket are transient and not written.
 */
public class NguoiChoi extends Sprite implements Serializable {
    /**
     * Holds "down", "up", "left" or "right". It is set by update and read by dieuChinh.
     */
    public String movement = "down";
    float speed = 1;
    private float stateTime = 0;
    int heart=3;
    int powerBullet = 100;
    float tamXaDan = 110; //pixel
    public boolean isDeath=false;
    private transient Stage stage1;

    private transient TextureAtlas textureAtlas;
    private transient Animation<TextureRegion> chetAnimation;
    private transient Animation<TextureRegion> chayAnimation;
    public transient Explosion explosion;
    public transient Rocket rocket;

    public NguoiChoi (Vector2 position, Stage stage) {
        this.stage1 = stage;
        // Example: a 960-pixel-high screen gives 1 × 960 / 480 = 2 per step, and a 480-pixel
        // screen gives 1. Movement uses this value per update call, not per second.
        speed = speed * Gdx.graphics.getHeight() / 480.0f;
        Gdx.app.log("ok "+Gdx.graphics.getHeight(),"speed="+speed);
        textureAtlas = new TextureAtlas("gfx/nguoi_choi.atlas");
        Array<TextureRegion> frames = new Array<TextureRegion>();
        // Each frame is a 43x36 cell cut from the region at x 0 and 43. At 0.2 s per frame, the
        // loop repeats every 0.4 s.
        for ( int i = 0; i < 2; i++ )
            frames.add(new TextureRegion(textureAtlas.findRegion("nguoi_choi1"), i * 43, 0, 43, 36));
        chetAnimation = new Animation<TextureRegion>(0.2f,frames);
        frames.clear();
        for ( int i = 0; i < 2; i++ )
            frames.add(new TextureRegion(textureAtlas.findRegion("nguoi_choi2"), i * 43, 0, 43, 36));
        chayAnimation = new Animation<TextureRegion>(0.2f,frames);
        frames.clear();
        // The 43x36 frames are drawn into a 30x30 box. The origin at (15,15) makes setRotation
        // turn the tank about its centre.
        this.setBounds(position.x, position.y, 30, 30);
        this.setOrigin(15, 15);
        explosion = new Explosion(-100,-100);
        this.rocket = new Rocket(this);
        // The rocket becomes an actor of the given stage. It is also drawn in draw and updated at
        // the end of update.
        stage1.addActor(rocket);
        // The range starts from the rocket's own value, replacing the 110 default.
        tamXaDan = rocket.tamXa;
    }
    @Override
    public void draw (Batch b) {
        super.draw(b);
        try {
            explosion.draw(b);
            rocket.draw(b);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void update(Touchpad t,boolean OVERGAME,float g)
    {
        try {
            // stateTime drives both looping animations. Switching isDeath changes the frame set
            // without resetting the time.
            if(!isDeath)
                this.setRegion(chayAnimation.getKeyFrame(stateTime, true));
            else
                this.setRegion(chetAnimation.getKeyFrame(stateTime,true));
            stateTime += g;
            explosion.update(g);

            // OVERGAME blocks the knob whichever way it is deflected.
            if ((!OVERGAME & ((t.getKnobPercentY() != 0) | (t.getKnobPercentX() != 0)))) {
                // The order decides which way wins. Right needs |y| < 0.5, then any downward y,
                // then left with |y| < 0.5, then any upward y. For example, (0.8, 0.3) goes right,
                // (0.8, -0.6) goes down, and (0.4, 0.6) goes up. Only one axis moves per frame.
                if (t.getKnobPercentX() > 0 & Math.abs(t.getKnobPercentY()) < 0.5) {
                    this.setX(this.getX() + speed * 1);
                    movement = "right";
                    setRotation(0);
                } else if (t.getKnobPercentY() < 0) {
                    this.setY(this.getY() - speed * 1);
                    movement = "down";
                    setRotation(-90);
                } else if (t.getKnobPercentX() < 0 & Math.abs(t.getKnobPercentY()) < 0.5) {
                    this.setX(this.getX() - speed * 1);
                    movement = "left";
                    setRotation(180);
                } else if (t.getKnobPercentY() > 0) {
                    this.setY(this.getY() + speed * 1);
                    movement = "up";
                    setRotation(90);
                }
            }
            // The keys are read whatever OVERGAME and the touchpad say, so a key can add a second
            // step in the same frame. Left is checked first, then up, right and down.
            if (Gdx.input.isKeyPressed(Input.Keys.DPAD_LEFT)) {
                this.setX(this.getX() - speed * 1);
                movement = "left";
                setRotation(180);
            } else if (Gdx.input.isKeyPressed(Input.Keys.DPAD_UP)) {
                this.setY(this.getY() + speed * 1);
                movement = "up";
                setRotation(90);
            } else if (Gdx.input.isKeyPressed(Input.Keys.DPAD_RIGHT)) {
                this.setX(this.getX() + speed * 1);
                movement = "right";
                setRotation(0);
            } else if (Gdx.input.isKeyPressed(Input.Keys.DPAD_DOWN)) {
                this.setY(this.getY() - speed * 1);
                movement = "down";
                setRotation(-90);
            }

            rocket.update(g);

        }catch (Exception ex){
            // Any exception here skips the rest of the frame, including rocket.update, and is
            // printed.
            ex.printStackTrace();
        }
    }
    public void hoiSinh(){
        // isDeath clears after 2500 ms, on the render thread. The position is set to its current
        // value, so the player does not move.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                NguoiChoi.this.setPosition(new Vector2(NguoiChoi.this.getX(),NguoiChoi.this.getY()));
                NguoiChoi.this.isDeath=false;
            }
        }, 2.5f);
    }
    public void dieuChinh()
    {
        //if dam vao vat can dieu chinh lai vi tri
        if(movement=="down") this.setY(this.getY()+speed);
        if(movement=="up") this.setY(this.getY()-speed);
        if(movement=="left") this.setX(this.getX()+speed);
        if(movement=="right") this.setX(this.getX()-speed);
    }
    /**
     * Overwrites nguoiChoi.dat in local storage with the whole object. Write errors are printed,
     * then rethrown to the caller.
     */
    public static void luuNguoiChoi(NguoiChoi nguoiChoi) throws IOException {
        // The file is in the app's local storage. writeBytes with append false replaces any
        // earlier contents.
        FileHandle f = Gdx.files.local("nguoiChoi.dat");OutputStream o=null;
        try {
            f.writeBytes(selialize(nguoiChoi),false);
        }
        catch (Exception e){System.out.print(e.toString()); throw e;}
        finally {
            if (o != null) {
                try {
                    o.close();
                } catch (Exception e) { e.printStackTrace();}
            }
        }
    }
    public static NguoiChoi readNguoiChoi( ) throws IOException,ClassNotFoundException{
        FileHandle f = Gdx.files.local("nguoiChoi.dat");
        // The whole file is read and cast. Transient fields such as the rocket, explosion, atlas,
        // animations and stage come back null, so setPowerBullet, setTamXaDan, update's animation
        // step and dispose need them rebuilt first.
        NguoiChoi nguoiChoi = (NguoiChoi) deselialize(f.readBytes());
        return nguoiChoi;
    }
    private static byte[] selialize(Object object) throws IOException
    {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Writes the object graph into the in-memory buffer whose bytes are returned.
        ObjectOutputStream o = new ObjectOutputStream(byteArrayOutputStream);
        o.writeObject(object);
        return byteArrayOutputStream.toByteArray();
    }
    public static Object deselialize(byte[] bytes) throws IOException,ClassNotFoundException
    {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        // Returns a plain Object. A file holding another type fails only at the caller's cast,
        // with ClassCastException.
        return objectInputStream.readObject();
    }
    /**
     * A new Vector2 is returned on each call, so changing it does not move the player.
     */
    public Vector2 getPosition(){ return new Vector2(getX(),getY()); };
    public Rectangle getBounds(){return this.getBoundingRectangle(); };
    public void setPosition(Vector2 position) {
        this.setPosition(position.x,position.y);
    }
    public int getHeart() {
        return heart;
    }

    public void setPowerBullet(int powerBullet) {
        this.powerBullet = powerBullet;
        // Keeps the rocket's power in step with the stored value, so it must run after the rocket
        // exists.
        rocket.power = powerBullet;
    }
    public void setHeart(int heart) {this.heart=heart;}
    public int getPowerBullet() { return powerBullet; }
    public float getTamXaDan() {
        return tamXaDan;
    }
    public void setTamXaDan(float tamXaDan) {
        this.tamXaDan = tamXaDan;
        // Copies the range into the rocket as well, so both stay equal.
        rocket.tamXa=tamXaDan;
    }

    public void dispose() {
        // Disposing the atlas also invalidates the animation frames cut from it.
        textureAtlas.dispose();
        explosion.dispose();
        rocket.dispose();
    }
}
