/*
 * Each test calls open(), which builds a new Harness and reaches level 1 through the menu's Play
 * button or builds another level's GameScreen directly. It then takes the player by reflection and
 * parks it in a quiet spot facing up. The tests hold keys in KEYS, tap stage actors and render
 * frames, set enemies onto or near the player, and read labels, flags and score from private
 * fields. Timed checks count on 60 frames per real second, and movement on one pixel per frame.
 */
package com.miritia.jackal.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.miritia.jackal.Harness;
import com.miritia.jackal.item.Houser;
import com.miritia.jackal.item.Rocket;
import com.miritia.jackal.kethu.AirPlane;
import com.miritia.jackal.kethu.BomMayBay;
import com.miritia.jackal.kethu.Bullet;
import com.miritia.jackal.kethu.Bunker;
import com.miritia.jackal.kethu.Human;
import com.miritia.jackal.kethu.MultiAirplane;
import com.miritia.jackal.kethu.MultiBunker;
import com.miritia.jackal.kethu.MultiHuman;
import com.miritia.jackal.kethu.MultiTang;
import com.miritia.jackal.kethu.MultiTuong;
import com.miritia.jackal.kethu.Tang;
import com.miritia.jackal.kethu.Tuong;
import com.miritia.jackal.nha.House;
import com.miritia.jackal.nha.House2;
import com.miritia.jackal.nha.MultiHouse;
import com.miritia.jackal.nha.MultiHouse2;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Control;
import org.junit.After;
import org.junit.Test;

import static com.miritia.jackal.Harness.KEYS;
import static com.miritia.jackal.Harness.PLAYED;
import static com.miritia.jackal.Harness.field;
import static org.junit.Assert.*;

/**
 * The jobs of a level, played through MainGame: taps on the stage's buttons, keys through
 * Gdx.input, frames through render. Enemies are moved into the line of fire where a job needs one.
 */
public class GameScreenTest {
	private Harness h;
	private GameScreen screen;
	private NguoiChoi player;

	private void open(int level) throws Exception {
		h = new Harness();
		// One menu frame before the tap, and one level frame before the player is moved.
		h.frames(1);
		if (level == 1) h.tap(h.button("Play"));
		else h.game.setScreen(new GameScreen(h.game, level, 4, 100, 0, MainMenuScreen.NEW_GAME_COINS));
		screen = (GameScreen) h.game.getScreen();
		player = field(screen, "nguoiChoi");
		h.frames(1);
		quietSpot();
	}

	/** Puts the player where no enemy of level 1 (or 4) is in range, facing up. */
	private void quietSpot() throws Exception {
		// Levels 2 and 3 use level 1's spot; only level 4 has its own.
		if (Harness.<Integer>field(screen, "LEVER") == 4) player.setPosition(1100, 2350);
		else player.setPosition(1000, 450);
		// One frame of UP leaves the player facing up, so a shot flies toward larger y unless the
		// test turns the player again.
		press(Keys.DPAD_UP, 1);
	}

	/**
	 * The key is down for exactly that many frames and up again on return, so a next press counts
	 * as just pressed.
	 */
	private void press(int key, int frames) throws Exception {
		KEYS.add(key);
		h.frames(frames);
		KEYS.remove(key);
	}

	private String text(String label) throws Exception {
		return Harness.<Label>field(screen, label).getText().toString();
	}

	private boolean flag(String name) throws Exception {
		return Harness.<Boolean>field(screen, name);
	}

	/**
	 * With no heart left, a tank on the player ends the game and the lose dialog's Home button
	 * shows within 10 frames; the tank is then sent far off so it cannot hit the player again.
	 */
	private void lose() throws Exception {
		player.setHeart(0);
		Tang tank = Harness.<MultiTang>field(screen, "multiTang").tang.get(0);
		tank.setPosition(player.getX(), player.getY());
		assertTrue(h.until(() -> h.button("Home") != null, 10));
		tank.setPosition(-600, -700);
	}

	/**
	 * Runs even after a failure, so no held key or muted sound leaks into the next test;
	 * GameScreen.COIN is left as a test sets it.
	 */
	@After
	public void release() {
		KEYS.clear();
		Control.SOUND = true;
	}

	@Test
	public void keysAndTouchpadMoveAndTurnThePlayerTheCameraFollowsTerrainStopsIt() throws Exception {
		open(1);
		float x = player.getX();
		press(Keys.DPAD_RIGHT, 30);
		assertEquals("right", player.movement);
		assertEquals(0, player.getRotation(), 0);
		// One pixel a frame: 30 frames to the right add 30 to x, within 1.
		assertEquals(x + 30, player.getX(), 1);
		OrthographicCamera camera = field(screen, "camera");
		assertEquals(player.getX(), camera.position.x, 1);
		assertEquals(player.getY(), camera.position.y, 1);

		Touchpad touchpad = field(screen, "touchpad");
		Stage stage = touchpad.getStage();
		float y = player.getY();
		// Stage y is 480 minus screen y, so the drag goes from stage y 140 to 240, pushing the
		// knob straight up; 20 frames add 20 to y.
		stage.touchDown(130, 480 - 140, 0, 0);
		stage.touchDragged(130, 480 - 240, 0);
		h.frames(20);
		stage.touchUp(130, 480 - 240, 0, 0);
		assertEquals("up", player.movement);
		assertEquals(90, player.getRotation(), 0);
		assertEquals(y + 20, player.getY(), 1);

		// The map's left wall stands at x < 0.
		player.setPosition(2, 450);
		press(Keys.DPAD_LEFT, 20);
		assertEquals("left", player.movement);
		h.frames(10);
		// Twenty frames left from x 2 would reach -18; staying above -2 means the wall held.
		assertTrue("went through the wall to " + player.getX(), player.getX() > -2);
	}

	@Test
	public void aFiresAGrenadeOrARocketToTheRangeAndItExplodesThereOrOnTerrain() throws Exception {
		open(1);
		Rocket rocket = player.rocket;
		float x = player.getX(), y = player.getY();
		h.tap(h.button("A"));
		assertTrue(rocket.isDangBan);
		assertTrue(PLAYED.contains("luudan"));
		MoveToAction flight = (MoveToAction) rocket.getActions().first();
		// A grenade at the default power 100: range 110 straight ahead, flight 0.8 s.
		assertEquals(x, flight.getX(), 0);
		assertEquals(y + 110, flight.getY(), 0);
		assertEquals(0.8f, flight.getDuration(), 0);
		assertTrue(h.until(() -> !rocket.isDangBan, 60));
		// Explodes where the flight ended (the timer and the frames keep separate clocks).
		assertEquals(x, rocket.explosion.getX(), 8);
		assertEquals(y + 110, rocket.explosion.getY(), 25);
		h.frames(10);

		// Power 120 with range 130 switches to a rocket, sound tenlua, flying 130 in 0.4 s.
		player.setPowerBullet(120);
		player.setTamXaDan(130);
		h.tap(h.button("A"));
		assertTrue(PLAYED.contains("tenlua"));
		flight = (MoveToAction) rocket.getActions().first();
		assertEquals(y + 130, flight.getY(), 0);
		assertEquals(0.4f, flight.getDuration(), 0);
		assertTrue(h.until(() -> !rocket.isDangBan, 30));
		assertEquals(y + 130, rocket.explosion.getY(), 25);

		h.frames(70);
		player.setPosition(2, 450);
		press(Keys.DPAD_LEFT, 1);
		h.tap(h.button("A"));
		// The left wall stops it long before its 0.8 s flight is over.
		assertTrue(h.until(() -> !rocket.isDangBan, 15));
		// After the wall stops it, the rocket sits at x -500 and its explosion within a few pixels
		// of the wall edge near 0.
		assertEquals(-500, rocket.getX(), 0);
		assertTrue(rocket.explosion.getX() < 8 && rocket.explosion.getX() > -25);
	}

	@Test
	public void shotsAndTouchesKillEnemiesAndScore() throws Exception {
		open(1);
		float x = player.getX(), y = player.getY();
		Bunker bunker = Harness.<MultiBunker>field(screen, "multiBunker").bunkers.get(0);
		bunker.setPosition(x - 20, y + 20);
		h.tap(h.button("A"));
		assertTrue(h.until(() -> bunker.isDeath, 5));
		// A bunker is worth 5; the score label is padded to five digits.
		assertEquals("00005", text("labelScore"));

		Human soldier = Harness.<MultiHuman>field(screen, "multiHuman").humen.get(0);
		// A soldier dies on touching the player and adds 2, taking the score to 7.
		soldier.setPosition(x, y);
		assertTrue(h.until(() -> soldier.isDeath, 5));
		assertEquals("00007", text("labelScore"));
		assertTrue(PLAYED.contains("nguoi_dich"));

		h.frames(50);
		Tang tank = Harness.<MultiTang>field(screen, "multiTang").tang.get(1);
		tank.setPosition(x, y + 20);
		h.tap(h.button("A"));
		assertTrue(h.until(() -> tank.isDeath, 5));
		// A tank adds 3, from 7 to 10, and a plane 5, from 10 to 15.
		assertEquals("00010", text("labelScore"));

		h.frames(50);
		AirPlane plane = Harness.<MultiAirplane>field(screen, "multiAirplane").airPlanes.get(0);
		// 30 above the player: any nearer and the plane would take off.
		plane.setPositionXY(x, y + 30);
		h.tap(h.button("A"));
		assertTrue(h.until(() -> plane.isDeath, 5));
		assertEquals("00015", text("labelScore"));
	}

	@Test
	public void reaching160PointsGivesOneMoreHeart() throws Exception {
		open(1);
		// 158 plus the bunker's 5 is 163, past the 160 mark.
		Harness.set(screen, "SCORE", 158);
		Bunker bunker = Harness.<MultiBunker>field(screen, "multiBunker").bunkers.get(0);
		bunker.setPosition(player.getX() - 20, player.getY() + 20);
		int hearts = player.getHeart();
		h.tap(h.button("A"));
		assertTrue(h.until(() -> bunker.isDeath, 5));
		// 163 enters the window past 160: one heart, and the score moves on out of the window.
		assertEquals("00169", text("labelScore"));
		assertEquals(hearts + 1, player.getHeart());
		assertEquals("X " + (hearts + 1), text("labelMang"));
		assertTrue(PLAYED.contains("tangmang"));
	}

	@Test
	public void aHitCostsAHeartAndResetsTheWeaponThenThePlayerRespawns() throws Exception {
		open(1);
		// Raised so the reset to power 100 and range 110 after the hit is visible.
		player.setPowerBullet(140);
		player.setTamXaDan(150);
		Tang tank = Harness.<MultiTang>field(screen, "multiTang").tang.get(0);
		tank.setPosition(player.getX(), player.getY());
		assertTrue(h.until(() -> player.isDeath, 5));
		tank.setPosition(-600, -700);
		assertEquals(3, player.getHeart());
		assertEquals("X 3", text("labelMang"));
		assertEquals(100, player.getPowerBullet());
		assertEquals(100, player.rocket.power);
		assertEquals(110, player.getTamXaDan(), 0);
		// Respawn comes within 200 frames, about 3.3 seconds, and the game goes on.
		assertTrue(h.until(() -> !player.isDeath, 200));
		assertFalse(flag("OVERGAME"));
	}

	@Test
	public void aHitWithNoHeartLeftOpensTheLoseDialogAndStopsTheLevel() throws Exception {
		open(1);
		lose();
		assertTrue(flag("OVERGAME"));
		assertNotNull(h.button("Again"));
		float x = player.getX();
		// With the game over, ten frames of RIGHT leave x unchanged.
		press(Keys.DPAD_RIGHT, 10);
		assertEquals(x, player.getX(), 0);
	}

	@Test
	public void shotHousesFreeASoldierAndLeaveARocketPickup() throws Exception {
		open(1);
		float x = player.getX(), y = player.getY();
		House house = Harness.<MultiHouse>field(screen, "multiHouse").houses[0];
		house.setPosition(x - 20, y + 20);
		h.tap(h.button("A"));
		assertTrue(h.until(() -> house.isDeath, 5));
		Houser soldier = house.houser;
		// The freed soldier stands 50 right of the player, 70 right of the house at x - 20.
		assertEquals(x + 50, soldier.getX(), 1);
		player.setPosition(soldier.getX(), soldier.getY());
		assertTrue(h.until(() -> soldier.isDeath, 5));
		assertTrue(PLAYED.contains("item"));

		h.frames(50);
		player.setPosition(x, y);
		House2 house2 = Harness.<MultiHouse2>field(screen, "multiHouse2").house2s[0];
		house2.setPosition(x - 20, y + 20);
		h.tap(h.button("A"));
		// The pickup shows 25 below the house, where the player stands, and is taken.
		assertTrue(h.until(() -> player.getPowerBullet() == 120, 5));
		// The pickup sets power 120 and range 130, the rocket values, and is then parked at x
		// -600.
		assertEquals(130, player.getTamXaDan(), 0);
		assertEquals(-600, house2.rocket.getX(), 0);
	}

	@Test
	public void menuPausesResumeGoesOnExitAndBackAskFirst() throws Exception {
		open(1);
		h.tap(h.button("Menu"));
		// While paused, held keys do not move the player.
		assertTrue(flag("isPause"));
		float x = player.getX();
		press(Keys.DPAD_RIGHT, 10);
		assertEquals(x, player.getX(), 0);
		h.tap(h.button("Resume"));
		press(Keys.DPAD_RIGHT, 10);
		// After Resume, 10 frames of RIGHT add 10 to x.
		assertEquals(x + 10, player.getX(), 1);

		h.tap(h.button("Menu"));
		h.tap(h.button("Exit"));
		assertNotNull(h.label("Are you sure?"));
		h.tap(h.button("Cancel"));
		// The question leaves the stage some frames after Cancel, so the test waits up to a
		// second.
		assertTrue(h.until(() -> h.label("Are you sure?") == null, 60));
		assertSame(screen, h.game.getScreen());

		// Held for several frames, BACK still asks once.
		press(Keys.BACK, 5);
		assertTrue(h.game.backPressed);
		assertNotNull(h.label("Are you sure?"));
		int dialogs = 0;
		// Counting the stage's dialogs proves the held key opened only one.
		for (Actor actor : h.stage().getActors()) if (actor instanceof Dialog) dialogs++;
		assertEquals(1, dialogs);
		h.tap(h.button("Exit"));
		assertTrue(h.game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void aPlaneDropsItsBombsOnTheRenderThread() throws Exception {
		open(1);
		AirPlane plane = Harness.<MultiAirplane>field(screen, "multiAirplane").airPlanes.get(0);
		plane.setPositionXY(player.getX() - 100, player.getY());
		// It looks for the player every 0.7 s, then flies in from 230 to the left.
		assertTrue(h.until(() -> plane.isThaBom, 120));
		// Past the four drops, 250 ms apart, with no frame drawn: no bomb has left.
		Thread.sleep(1100);
		// Each bomb still waits at x -100 while no frame runs.
		for (BomMayBay bomb : plane.bomMayBays) assertEquals(-100, bomb.getX(), 0);
		h.frames(1);
		// One rendered frame is enough to send the first bomb off.
		assertNotEquals(-100, plane.bomMayBays[0].getX(), 0);
	}

	@Test
	public void theLastBossFiresItsBulletsOneAfterAnother() throws Exception {
		open(4);
		Tuong boss = Harness.<MultiTuong>field(screen, "multiTuong").tuongs[0];
		Bullet[] bullets = boss.bullets;
		// Player put 100 right of and 100 above the boss.
		player.setPosition(boss.getX() + 100, boss.getY() + 100);
		// The boss looks for the player every 0.5 s.
		assertTrue(h.until(() -> flying(bullets[0]), 40));
		// The second bullet waits until the first has flown, and the third until the second.
		assertFalse(flying(bullets[1]));
		assertTrue(h.until(() -> flying(bullets[1]), 60));
		assertFalse(flying(bullets[2]));
		assertTrue(h.until(() -> flying(bullets[2]), 60));
	}

	/**
	 * Wraps the reflection's checked exception so the read fits inside a BooleanSupplier lambda.
	 */
	private static boolean flying(Bullet bullet) {
		try {
			return Harness.<Boolean>field(bullet, "isFlying");
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void leavingALevelOrClosingADialogFreesWhatItLoaded() throws Exception {
		open(1);
		// Textures loaded once level 1 is up; later counts are compared with it.
		int loaded = Texture.getNumManagedTextures();

		MultiTang tanks = field(screen, "multiTang");
		int count = tanks.tang.size();
		tanks.removeDoiTuong(0);
		assertEquals(count - 1, tanks.tang.size());
		assertTrue(Texture.getNumManagedTextures() < loaded);

		int before = Texture.getNumManagedTextures();
		Human soldier = Harness.<MultiHuman>field(screen, "multiHuman").humen.get(0);
		soldier.setPosition(player.getX(), player.getY());
		assertTrue(h.until(() -> soldier.isDeath, 5));
		h.frames(20);
		// A soldier killed by touch leaves exactly one more texture after 20 frames.
		assertEquals(before + 1, Texture.getNumManagedTextures());

		lose();
		h.tap(h.button("Again"));
		// Again frees the old level, so the restarted one holds the same count.
		assertEquals(loaded, Texture.getNumManagedTextures());

		((GameScreen) h.game.getScreen()).chienThang();
		h.tap(h.button("Home"));
		h.tap(h.button("Play"));
		// Home then Play again ends at the same count as the first level 1.
		assertEquals(loaded, Texture.getNumManagedTextures());
	}

	@Test
	public void theSoundIconTurnsTheSoundOffAndOn() throws Exception {
		open(1);
		Image on = field(screen, "soundOn"), off = field(screen, "soundOff");
		float x = on.getX();
		h.tap(on);
		assertFalse(Control.SOUND);
		assertEquals(x, off.getX(), 0);
		// The icons trade places: the hidden one is parked at x -100.
		assertEquals(-100, on.getX(), 0);
		PLAYED.clear();
		h.tap(h.button("A"));
		assertFalse(PLAYED.contains("luudan"));
		h.tap(off);
		assertTrue(Control.SOUND);
		assertEquals(x, on.getX(), 0);
		assertEquals(-100, off.getX(), 0);
	}

	@Test
	public void loseDialogWatchAdsThenContinueGoesOnFromTheStart() throws Exception {
		open(1);
		lose();
		// After the ad, Continue closes the dialog and resumes the level.
		h.tap(h.button("Watch Ads?"));
		h.tap(h.button("Continue"));
		assertNull(h.button("Continue"));
		assertFalse(flag("OVERGAME"));
		// The player is back at the start, 460 and 33, and moves again: 5 frames right add 5.
		assertEquals(460, player.getX(), 0);
		assertEquals(33, player.getY(), 0);
		press(Keys.DPAD_RIGHT, 5);
		assertEquals(465, player.getX(), 1);
	}

	@Test
	public void loseDialogAgainSpendsACoinAndRestartsHomeLeadsToTheMenu() throws Exception {
		open(1);
		// A score of 30 makes the reset to 0 on Again visible.
		Harness.set(screen, "SCORE", 30);
		lose();
		h.tap(h.button("Again"));
		// COIN is static and drops from 3 to 2.
		assertEquals(MainMenuScreen.NEW_GAME_COINS - 1, GameScreen.COIN);
		GameScreen again = (GameScreen) h.game.getScreen();
		assertNotSame(screen, again);
		assertEquals(1, (int) Harness.<Integer>field(again, "LEVER"));
		assertEquals(0, (int) Harness.<Integer>field(again, "SCORE"));

		// The restarted level has its own player, so the helpers' fields follow it before the next
		// loss.
		screen = again;
		player = field(screen, "nguoiChoi");
		h.frames(1);
		quietSpot();
		lose();
		h.tap(h.button("Home"));
		assertTrue(h.game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void againWithNoCoinLeftLeadsToTheMenu() throws Exception {
		open(1);
		// With no coin, Again is labelled Coin = 0 and leads to the menu instead.
		GameScreen.COIN = 0;
		lose();
		h.tap(h.button("Coin = 0"));
		assertTrue(h.game.getScreen() instanceof MainMenuScreen);
	}

	/** Rockets strong enough to end each boss of the level at one hit; the last one wins it. */
	private void killTheBosses() throws Exception {
		for (Tuong boss : Harness.<MultiTuong>field(screen, "multiTuong").tuongs) {
			// Power equal to the boss's mau ends it in one hit.
			player.setPowerBullet(boss.mau);
			boss.setPosition(player.getX(), player.getY() + 20);
			h.tap(h.button("A"));
			assertTrue(h.until(() -> boss.isDeath, 5));
			// A dead boss stays where it fell for a second, and a shot there would hit it again.
			h.frames(70);
		}
		assertTrue(flag("WIN"));
	}

	@Test
	public void winDialogNextStartsTheNextLevelWithWhatWasWon() throws Exception {
		open(1);
		killTheBosses();
		assertNotNull(h.label("1 clear !"));
		int hearts = player.getHeart(), power = player.getPowerBullet();
		int score = field(screen, "SCORE");
		// Next builds level 2 with the hearts, power and score the player had.
		h.tap(h.button("Next"));
		GameScreen next = (GameScreen) h.game.getScreen();
		assertEquals(2, (int) Harness.<Integer>field(next, "LEVER"));
		NguoiChoi carried = field(next, "nguoiChoi");
		assertEquals(hearts, carried.getHeart());
		assertEquals(power, carried.getPowerBullet());
		assertEquals(score, (int) Harness.<Integer>field(next, "SCORE"));
		h.frames(5);
	}

	@Test
	public void winDialogOfTheLastLevelLeadsToTheMenu() throws Exception {
		open(4);
		killTheBosses();
		assertNotNull(h.label("4 clear !"));
		// After level 4, Next leads to the menu instead of a new level.
		h.tap(h.button("Next"));
		assertTrue(h.game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void winDialogHomeLeadsToTheMenu() throws Exception {
		open(1);
		screen.chienThang();
		h.tap(h.button("Home"));
		assertTrue(h.game.getScreen() instanceof MainMenuScreen);
	}
}
