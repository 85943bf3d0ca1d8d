/*
 * Drives one enemy of four kinds, chosen by lever: 1 is a tank that turns and creeps toward the
 * player, and 2 to 4 are bosses. The constructor loads the atlas and frames for that kind and
 * parks maxDan bullets on the stage at (-100, -100). updateStatus is then called each frame with
 * the player and routes to banDanToa (levers 2 and 3) or banTenLua (levers 1 and 4); these share
 * shootTimer and isBan, and banTenLua hands on to capnhatTongLv1 or updateTuongLv4.
 * positionChanged keeps bossSprite on the actor, so moves made by setPosition, setBounds or
 * scene2d actions also move what is drawn.
 */
package com.miritia.jackal.kethu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.miritia.jackal.item.Explosion;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Position;

import java.util.Random;

public class Tuong extends Actor {

    /**
     * While true, banDanToa and banTenLua do nothing and pending lever 4 launches are dropped;
     * this class only reads it.
     */
    public boolean isDeath = false;
    /**
     * Whether the player is within tamNhin on both axes. It is refreshed every 0.5 s by the
     * shooting methods and gates all firing, plus the tank's movement between refreshes.
     */
    public boolean isBan = false;

    /**
     * Per-frame step of the tank, applied halved. It is recomputed only every 2 s, so the tank
     * keeps its last heading between shots.
     */
    private float speedX, speedY;
    /**
     * Scratch aim offset from the shooter's center, overwritten before each use.
     */
    private float offsetX, offsetY;
    private int lever = 2;// 1:Xe tang 2:boss1
    public int mau = 300;

    private int maxDan = 3;
    private int trangThai = 0; // trạng thái 0: move 1: stand
    /**
     * Range in pixels, used both for the vertical draw/update gate and for the two-axis isBan
     * test; lever 4 raises it to 350.
     */
    private int tamNhin = 200;
    /**
     * Starts at the 0.5 s threshold, so the first call tests range at once. It is shared by
     * banDanToa and banTenLua, and each enemy uses only one of them.
     */
    private float shootTimer = 0.5f;
    private float shotsLeft = 360 * 10f;
    // Xe tăng
    private float fireTimerLv1 = 2f;
    private float shotsLeftLv1 = 360 * 10f;
    // Boss 4
    private float spreadTimerLv4 = 0.5f;
    private float shotsLeftLv4 = 360 * 10f;

    /**
     * dashTimer and volleyTimer also start at their thresholds, so the first dash or volley fires
     * on the first frame isBan is true.
     */
    private float dashTimer = 6.1f;
    private float dashesLeft = 360 * 10f;
    private float volleyTimer = 2.5f;
    private float volleysLeft = 360 * 10f;

    /**
     * Animation clock, advanced by updateStatus only while the player is in range, so animations
     * freeze out of range.
     */
    private float stateTimer = 0;

    private NguoiChoi nguoiChoi;

    // các hiệu ứng
    private TextureAtlas textureAtlas;
    private Animation<TextureRegion> runAnim;
    private Animation<TextureRegion> nomalAnim;
    public Sprite bossSprite;

    public Bullet[] bullets;
    public Explosion explosion;

    /**
     * maxDan is 3 on every path here. Each bullet is parked at (-100, -100), and the tank and
     * lever 4 code treat that x as meaning the bullet is free.
     */
    public Tuong(int lever, int mau, float x, float y, Stage stage, NguoiChoi nguoiChoi) {
        this.lever = lever;
        this.nguoiChoi = nguoiChoi;
        this.mau = mau;
        if (lever == 1) {// xe tăng
            textureAtlas = new TextureAtlas("gfx/tank.atlas");
            Array<TextureRegion> frameAnim = new Array<>();
            // Six 32×32 run frames stacked vertically in one region, 0.2 s each.
            for (int i = 0; i < 6; i++) {
                frameAnim.add(new TextureRegion(textureAtlas.findRegion("tank_run"), 0, i * 32, 32, 32));
            }
            runAnim = new Animation<>(0.2f, frameAnim);
            // The Animation keeps its own copy of the frames, so the list can be cleared and
            // reused.
            frameAnim.clear();
            for (int i = 0; i < 1; i++) {
                frameAnim.add(new TextureRegion(textureAtlas.findRegion("tank_stand"), 0, i * 32, 32, 32));
            }
            nomalAnim = new Animation<>(5f, frameAnim);
            frameAnim.clear();
            // bossSprite must exist before setBounds, because setBounds moves the actor and
            // positionChanged then moves the sprite.
            bossSprite = new Sprite(runAnim.getKeyFrame(stateTimer, true));
            setBounds(x, y, 30, 30);
            setOrigin(15, 15);
        } else {// còn lại là boss
            textureAtlas = new TextureAtlas("gfx/boss.atlas");
            Array<TextureRegion> frameAnim = new Array<>();
            // Lever 3 keeps the default maxDan and tamNhin. A lever outside 1 to 4 leaves runAnim
            // and bossSprite null.
            if (lever == 2) {
                for (int i = 0; i < 2; i++) {
                    // These frames lie side by side, stepped by width; the tank and lever 3 frames
                    // step down by height.
                    frameAnim.add(new TextureRegion(textureAtlas.findRegion("boss_lv2"), i * 27, 0, 27, 25));
                }
                runAnim = new Animation<>(0.25f, frameAnim);
                frameAnim.clear();
                bossSprite = new Sprite(runAnim.getKeyFrame(stateTimer, true));
                setBounds(x, y, 27, 25);
                maxDan = 3;
            } else if (lever == 3) {
                for (int i = 0; i < 5; i++) {
                    frameAnim.add(new TextureRegion(textureAtlas.findRegion("boss_dan_toa"), 0, i * 20, 20, 20));
                }
                runAnim = new Animation<>(0.2f, frameAnim);
                frameAnim.clear();
                bossSprite = new Sprite(runAnim.getKeyFrame(stateTimer, true));
                setBounds(x, y, 20, 20);
            } else if (lever == 4) {
                for (int i = 0; i < 3; i++) {
                    frameAnim.add(new TextureRegion(textureAtlas.findRegion("boss_lv4"), i * 66, 0, 66, 85));
                }
                runAnim = new Animation<>(0.2f, frameAnim);
                frameAnim.clear();
                bossSprite = new Sprite(runAnim.getKeyFrame(stateTimer, true));
                setBounds(x, y, 66, 85);
                maxDan = 3;
                // Lever 4 sees and shoots from 350 pixels instead of 200.
                tamNhin = 350;
            }
        }
        bullets = new Bullet[maxDan];
        for (int i = 0; i < maxDan; i++) {
            bullets[i] = new Bullet(Position.POSITION_ENEMY);
            bullets[i].setPosition(-100, -100);
            stage.addActor(bullets[i]);
        }
        // Starts at the same off-screen point that die() sends the enemy to.
        explosion = new Explosion(-600, -700);
    }

    public void die() {
        // The move runs on the render thread a second later, so die() returns at once and the
        // actor leaves the screen a second later.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                setPosition(-600, -700);
            }
        }, 1);
    }

    /**
     * Overloads rather than overrides scene2d's draw(Batch, float), so the stage does not call it.
     * Sprite and explosion show only when the player's y is within tamNhin of the enemy's center
     * y. Example: y 1000 and height 25 give center 1012.5, so a player at 1150 is 137.5 away and
     * sees it with tamNhin 200. Bullets are drawn regardless.
     */
    public void draw(Batch batch) {
        if (Math.abs(nguoiChoi.getY() - getY() - getHeight() / 2f) < tamNhin) {
            bossSprite.draw(batch);
            try {
                explosion.draw(batch);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < maxDan; i++) {
            bullets[i].draw(batch);
        }
    }

    /**
     * Uses the same vertical gate as draw, so nothing advances out of range. The parameter shadows
     * the field, and each branch aims at the player's center. For the tank the shot runs before
     * getFrame, so the frame reflects the trangThai just set.
     */
    public void updateStatus(final NguoiChoi nguoiChoi, float dt) {
        if (Math.abs(nguoiChoi.getY() - getY() - getHeight() / 2f) < tamNhin) {
            explosion.update(dt);
            if (lever == 1) {
                banTenLua(nguoiChoi.getPosition().x + nguoiChoi.getWidth() / 2f,
                        nguoiChoi.getPosition().y + nguoiChoi.getHeight() / 2f, dt);
                bossSprite.setRegion(getFrame());
                stateTimer += dt;
            } else if (lever == 2) {
                bossSprite.setRegion(runAnim.getKeyFrame(stateTimer, true));
                stateTimer += dt;
                banDanToa(nguoiChoi.getPosition().x + nguoiChoi.getWidth() / 2f,
                        nguoiChoi.getPosition().y + nguoiChoi.getHeight() / 2f, dt);
            } else if (lever == 3) {
                bossSprite.setRegion(runAnim.getKeyFrame(stateTimer, true));
                stateTimer += dt;
                banDanToa(nguoiChoi.getPosition().x + nguoiChoi.getWidth() / 2f,
                        nguoiChoi.getPosition().y + nguoiChoi.getHeight() / 2f, dt);
            } else if (lever == 4) {
                bossSprite.setRegion(runAnim.getKeyFrame(stateTimer, true));
                stateTimer += dt;
                banTenLua(nguoiChoi.getPosition().x + nguoiChoi.getWidth() / 2f,
                        nguoiChoi.getPosition().y + nguoiChoi.getHeight() / 2f, dt);
            }
        }
    }

    // Bắn dạng hoa
    public void banDanToa(float playerPx, float playerPy, float dt) {
        // Every 0.5 s it re-tests range against the sprite's lower-left corner. Every 2.5 s while
        // in range it fires a three-bullet fan, using bullets 0 to 2 directly, so maxDan must be
        // at least 3.
        if (!isDeath) {
            shootTimer += dt;
            if (shootTimer >= 0.5) {// cứ 0.5s kiểm tra 1 lần
                if (shotsLeft > 0) {
                    shotsLeft--;
                }
                // The non-short-circuit & still yields the plain AND of both axis tests.
                isBan = (Math.abs(playerPy - bossSprite.getY()) < tamNhin) & (Math.abs(playerPx - bossSprite.getX()) < tamNhin);
                if (isBan) {
                    Gdx.app.log("ok y=" + playerPy + " va " + getY()," true x="+playerPx+" va y=" +getY());
                }else{
                    Gdx.app.log("ok y=" + playerPy + " va " + getY()," false x="+playerPx+" va y=" +getY());
                }
                shootTimer = 0;
            }
            if (isBan) {
                volleyTimer += dt;
                if (volleyTimer >= 2.5) {
                    if (volleysLeft > 0) {
                        volleysLeft--;
                    }
                    // The shot origin is the sprite's center.
                    float nguoiX = bossSprite.getX() + bossSprite.getWidth() / 2f;
                    float nguoiY = bossSprite.getY() + bossSprite.getHeight() / 2f;
                    float a = nguoiY - playerPy;
                    float b = playerPx - nguoiX;
                    if (playerPx > nguoiX) {
                        // (offsetX, offsetY) is the direction to the player scaled to 160 (25600
                        // is 160 squared), with the x sign taken from the player's side. Example:
                        // center (100, 100) and player (220, 190) give a = -90, b = 120, length
                        // 150, offsetY = 96 and offsetX = sqrt(25600 - 9216) = 128, so the aim
                        // point is (228, 196). A player exactly at the center makes both terms 0/0
                        // and the offsets NaN.
                        offsetY = (float) -(160 * a / Math.sqrt(b * b + a * a));
                        offsetX = (float) Math.sqrt((25600f - (25600 * a * a / (b * b + a * a))));
                    } else {
                        offsetY = (float) -(160 * a / Math.sqrt(b * b + a * a));
                        offsetX = (float) -Math.sqrt((25600f - (25600 * a * a / (b * b + a * a))));
                    }
                    float playerX = offsetX + nguoiX;
                    float playerY = offsetY + nguoiY;
                    // All three sprites move to the boss corner before flying, so a new volley
                    // recalls any bullets still in flight.
                    for (int i = 0; i < maxDan; i++) {
                        bullets[i].bulletSprite.setPosition(bossSprite.getX(), bossSprite.getY());
                    }
                    // When the player is farther sideways than vertically, the side shots are
                    // spread 85 pixels up and down; otherwise 85 left and right. Either way the
                    // fan widens roughly across the line of fire.
                    if (Math.abs(bossSprite.getX() - playerPx) > Math.abs(bossSprite.getY() - playerPy)) {
                        bullets[0].fly(nguoiX, nguoiY, playerX, playerY, 2.5f);
                        bullets[1].fly(nguoiX, nguoiY, playerX, playerY - 85, 2.5f);
                        bullets[2].fly(nguoiX, nguoiY, playerX, playerY + 85, 2.5f);
                    } else {
                        bullets[0].fly(nguoiX, nguoiY, playerX, playerY, 2.5f);
                        bullets[1].fly(nguoiX, nguoiY, playerX - 85, playerY, 2.5f);
                        bullets[2].fly(nguoiX, nguoiY, playerX + 85, playerY, 2.5f);
                    }
                    volleyTimer = 0;
                }
            }
        }
    }

    /**
     * Runs the same 0.5 s range test as banDanToa, but against the actor's corner, then dispatches
     * by lever. Other levers get only the range test.
     */
    public void banTenLua(float playerPx, float playerPy, float dt) {
        if (!isDeath) {
            shootTimer += dt;
            if (shootTimer >= 0.5) {// cứ 0.5s kiểm tra 1 lần
                if (shotsLeft > 0) {
                    shotsLeft--;
                }
                isBan = (Math.abs(playerPy - getY()) < tamNhin) & (Math.abs(playerPx - getX()) < tamNhin);
                shootTimer = 0;
            }
            if (lever == 1) {
                capnhatTongLv1(playerPx, playerPy, dt);
            } else if (lever == 4) {
                updateTuongLv4(playerPx, playerPy, dt);
            }
        }
    }

    /**
     * Every 0.5 s it schedules each parked bullet toward a point 220 pixels along the line to the
     * player. Every 6.1 s it runs a dash. Both timers advance only while isBan is true.
     */
    public void updateTuongLv4(final float playerPx, final float playerPy, float dt) {
        if (isBan) {
            spreadTimerLv4 += dt;
            if (spreadTimerLv4 >= 0.5) {
                if (shotsLeftLv4 > 0) {
                    shotsLeftLv4--;
                }
                for (int i = 0; i < maxDan; i++) {
                    // Tests the sprite's x, whereas the tank tests the bullet actor's x.
                    if (bullets[i].bulletSprite.getX() == -100) {
                        final float nguoiX = getX() + getWidth() / 2f;
                        final float nguoiY = getY() + getHeight() / 2f;
                        float a = nguoiY - playerPy;
                        float b = playerPx - nguoiX;
                        if (playerPx > nguoiX) {
                            // Same construction as in banDanToa, with radius 220 (48400 is 220
                            // squared).
                            offsetY = (float) -(220 * a / Math.sqrt(b * b + a * a));
                            offsetX = (float) Math.sqrt((48400f - (48400 * a * a / (b * b + a * a))));
                        } else {
                            offsetY = (float) -(220 * a / Math.sqrt(b * b + a * a));
                            offsetX = (float) -Math.sqrt((48400f - (48400 * a * a / (b * b + a * a))));
                        }
                        final float playerX = offsetX + nguoiX;
                        final float playerY = offsetY + nguoiY;
                        // The anonymous Task can only capture effectively final locals, so the loop
                        // index is copied. Bullet i leaves 0.7 s after bullet i - 1, on the render
                        // thread, if it is still parked and the boss alive by then.
                        final int finalI = i;
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                // A delay of up to 1.4 s can outlast the next 0.5 s tick, which
                                // may schedule the same bullet again; this recheck launches it
                                // only once. The start point is the center captured at scheduling,
                                // while the sprite goes to the corner the actor has at run time.
                                if (!isDeath && bullets[finalI].bulletSprite.getX() == -100) {
                                    bullets[finalI].bulletSprite.setPosition(getX(), getY());
                                    bullets[finalI].fly(nguoiX, nguoiY, playerX, playerY, 1.9f);
                                }
                            }
                        }, 0.7f * finalI);
                    }
                }
                spreadTimerLv4 = 0;
            }
            dashTimer += dt;
            if (dashTimer >= 6.1) {
                if (dashesLeft > 0) {
                    dashesLeft--;
                }
                // Snaps to (0, 2145), then glides over 3 s to x 90 and y = 2400 - (232 + 0..183),
                // that is 1985 to 2168. A task 3 s later glides it back, so the 6 s round trip
                // fits inside the 6.1 s period. The actions run only while the stage acts on this
                // actor.
                setPositionXY(0, 2145);
                MoveToAction mta = new MoveToAction();
                mta.setPosition(90, 2400 - (new Random().nextInt(184) + 232));
                mta.setDuration(3);
                addAction(mta);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        MoveToAction mta = new MoveToAction();
                        mta.setPosition(0, 2145);
                        mta.setDuration(3);
                        addAction(mta);
                    }
                }, 3);
                dashTimer = 0;
            }
        }
    }

    //Update xe tang
    public void capnhatTongLv1(float playerPx, float playerPy, float dt) {
        // While in range the tank is in its run state and steps every frame, and every 2 s it
        // shoots and takes a new heading and speed. Out of range it stands still with the stand
        // animation.
        if (isBan) {
            trangThai = 0;
            fireTimerLv1 += dt;
            if (fireTimerLv1 >= 2f) {
                if (shotsLeftLv1 > 0) {
                    shotsLeftLv1--;
                }
                for (int i = 0; i < maxDan; i++) {
                    // Tests the bullet actor's x. All parked bullets launch at once toward the
                    // same point.
                    if (bullets[i].getX() == -100) {
                        float nguoiX = getX() + getWidth() / 2f;
                        float nguoiY = getY() + getHeight() / 2f;
                        float a = nguoiY - playerPy;
                        float b = playerPx - nguoiX;
                        if (playerPx > nguoiX) {
                            offsetY = (float) -(220 * a / Math.sqrt(b * b + a * a));
                            offsetX = (float) Math.sqrt((48400f - (48400 * a * a / (b * b + a * a))));
                        } else {
                            offsetY = (float) -(220 * a / Math.sqrt(b * b + a * a));
                            offsetX = (float) -Math.sqrt((48400f - (48400 * a * a / (b * b + a * a))));
                        }
                        float playerX = offsetX + nguoiX;
                        float playerY = offsetY + nguoiY;
                        bullets[i].fly(nguoiX, nguoiY, playerX, playerY, 1.9f);
                    }
                }
                float canhKe = playerPy - getY();
                float canhDoi = playerPx - getX();
                // goc is the angle between the line to the player and the vertical, 0 to 90
                // degrees, measured from the corners. The branches give 180 with the player
                // straight above, 0 straight below, 90 level on the right and -90 level on the
                // left. A zero canhKe makes the quotient infinite, so goc is 90.
                double goc = Math.toDegrees(Math.atan((Math.abs(canhDoi) / Math.abs(canhKe))));
                if (canhKe > 0) {
                    // khi Y lon hon 0
                    if (canhDoi < 0) {
                        bossSprite.setRotation(180 + (float) goc);
                    } else {
                        bossSprite.setRotation(180 - (float) goc);
                    }
                } else {
                    // khi Y nho hon 0
                    if (canhDoi < 0) {
                        bossSprite.setRotation(180 - (180 + (float) goc));
                    } else {
                        bossSprite.setRotation(-180 + (180 + (float) goc));
                    }
                }
                // Tính tốc độ dựa theo tỷ lệ cạnh đối so với cạnh kề
                float tyLe = canhDoi / canhKe;
                // Người phía phải xe tăng
                if (canhDoi > 0) {
                    // Người phía trên xe tăng
                    if (canhKe > 0) {
                        // Every branch gives the smaller axis a step of 1 and the larger axis the
                        // ratio, with signs toward the player. Example: canhDoi 60 and canhKe 120
                        // give tyLe 0.5, speedX 1 and speedY 2, a per-frame move of (0.5, 1).
                        if (Math.abs(tyLe) > 1) {
                            speedY = 1;
                            speedX = 1 * tyLe;
                        } else {
                            speedX = 1;
                            speedY = 1 / tyLe;
                        }
                    } else {
                        if (Math.abs(tyLe) > 1) {
                            speedY = -1;
                            speedX = -1 * tyLe;
                        } else {
                            speedX = 1;
                            speedY = 1 / tyLe;
                        }
                    }
                } else {
                    // Người phía trái xe tăng
                    if (canhKe > 0) {
                        if (Math.abs(tyLe) > 1) {
                            speedY = 1;
                            speedX = 1 * tyLe;
                        } else {
                            speedX = -1;
                            speedY = -1 / tyLe;
                        }
                    } else {
                        if (Math.abs(tyLe) > 1) {
                            speedY = -1;
                            speedX = -1 * tyLe;
                        } else {
                            speedX = -1;
                            speedY = -1 / tyLe;
                        }
                    }
                }
                // A heading steeper than 3:1 toward either axis stops the tank. This includes a
                // player straight in line on one axis, where the ratio or its inverse is infinite.
                // Example: canhDoi 400 and canhKe 100 give speedX 4, so both speeds become 0.
                if ((Math.abs(speedX) > 3) | (Math.abs(speedY) > 3)) {
                    speedX = 0;
                    speedY = 0;
                }
                fireTimerLv1 = 0;
            }
            // The step is applied every frame, not scaled by dt.
            moveRelativeXY(speedX / 2, speedY / 2);
        } else {
            trangThai = 1;
        }
    }

    /**
     * setPosition already syncs the sprite through positionChanged.
     */
    public void setPositionXY(float x, float y) {
        setPosition(x, y);
        bossSprite.setPosition(x, y);
    }

    /**
     * Goes through setPosition, so positionChanged carries the sprite along.
     */
    public void moveRelativeXY(float pX, float pY) {
        setPosition(getX() + pX, getY() + pY);
    }

    /**
     * nomalAnim exists only for the tank, so only lever 1 may reach the stand branch. Its single
     * frame is played without looping.
     */
    public TextureRegion getFrame() {
        TextureRegion region;
        if (trangThai == 0) {
            region = runAnim.getKeyFrame(stateTimer, true);
        } else {
            region = nomalAnim.getKeyFrame(stateTimer, false);
        }
        return region;
    }

    @Override
    protected void positionChanged() {
        // Runs on every position change of the actor, including from setBounds and MoveToAction,
        // which keeps the drawn sprite on the actor.
        bossSprite.setPosition(getX(), getY());
        super.positionChanged();
    }

    /**
     * Disposes the atlas the frames came from, so bossSprite must not be drawn afterwards.
     */
    public void dispose() {
        textureAtlas.dispose();
        explosion.dispose();
        for (int i = 0; i < maxDan; i++) {
            bullets[i].dispose();
        }
    }
}
