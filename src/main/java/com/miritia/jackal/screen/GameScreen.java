/*
 * Runs one playable level: show() builds the camera, tiled map, touch controls, HUD labels, pause
 * menu and sound toggles, then calls the level routine matching LEVER to create the player's
 * enemy, house, trap and boss groups at fixed map coordinates. Each render() draws the map, pushes
 * the player, rocket, tanks, humans and housers back out of the map's rectangle layer, moves
 * everything while the game is neither paused, over nor won, draws the sprites and then checks
 * every hit pair by hand. Hits feed updateScore(), playerHySinh() and, once every boss is dead,
 * chienThang(). The isPause, OVERGAME and WIN flags are the shared state that freezes the world,
 * and dispose() releases what show() and the level routine created.
 */
package com.miritia.jackal.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.miritia.jackal.MainGame;
import com.miritia.jackal.hopthoai.DialogGame;
import com.miritia.jackal.hopthoai.PressListenner;
import com.miritia.jackal.kethu.MultiAirplane;
import com.miritia.jackal.kethu.MultiBunker;
import com.miritia.jackal.kethu.MultiHuman;
import com.miritia.jackal.kethu.MultiTang;
import com.miritia.jackal.kethu.MultiToa;
import com.miritia.jackal.kethu.MultiTrap;
import com.miritia.jackal.kethu.MultiTuong;
import com.miritia.jackal.nha.MultiHouse;
import com.miritia.jackal.nha.MultiHouse2;
import com.miritia.jackal.player.NguoiChoi;
import com.miritia.jackal.util.Axis;
import com.miritia.jackal.util.Control;

import java.util.ArrayList;

public class GameScreen implements Screen {
	/**
	 * Static, so the value passed to the constructor is shared by every GameScreen and by any
	 * other code that reads GameScreen.COIN.
	 */
	public static int COIN = 0;
	private MainGame game;
	/**
	 * Each of OVERGAME, WIN and isPause turns off both the update block and the collision block in
	 * render(); the map, sprites and stage are still drawn, so the frozen scene stays on screen.
	 */
	private boolean OVERGAME = false;
	private boolean WIN = false;
	private boolean isPause = false;
	/**
	 * Sized 560 by 336 world units in show() and moved to the player's position each unpaused
	 * frame; the sprite batch and map renderer both draw through it.
	 */
	private OrthographicCamera camera;
	private SpriteBatch batch;
	// //////////TouchPad
	// Touch Pad
	private Skin touchpadSkin;
	private Touchpad.TouchpadStyle touchpadStyle;
	private Drawable touchBackground;
	private Drawable touchKnob;
	private Touchpad touchpad;
	// button
	private TextButton.TextButtonStyle buttonStyle;
	private TextButton.TextButtonStyle btStyle;
	private TextureAtlas buttonAlias;
	private TextureAtlas btAtlas;
	private BitmapFont font;
	// menu
	private Skin skin;
	// ///////////TileMap
	private TiledMap map;
	private OrthogonalTiledMapRenderer renderer;
	/**
	 * Rectangles read from map layer index 8; render() treats any overlap with one of them as
	 * hitting solid ground.
	 */
	private ArrayList<Rectangle> bounds;
	/******
	 * nguoi choi*
	 */
	private NguoiChoi nguoiChoi;
	private MultiHuman multiHuman;
	private MultiTrap multiTrap;
	private MultiHouse multiHouse;
	private MultiHouse2 multiHouse2;
	private MultiTuong multiTuong;
	private MultiAirplane multiAirplane;
	private MultiTang multiTang;
	private MultiToa multiToa;
	private MultiBunker multiBunker;

	private TextButton fireButton;
	private Stage stage;
	// DIEM
	private int SCORE;
	private Label.LabelStyle style;
	/**
	 * labelMang shows "X " followed by the heart count and labelScore shows SCORE padded to five
	 * digits; each place that changes either value resets the label's text straight after.
	 */
	private Label labelScore , labelMang;
	// Sound
	private Sound soundGun, vu_no, vu_no2, soundNguoi, vu_no3, vu_no4,
			soundItem, soundTangMang;
	private Image soundOn, soundOff;
	/**
	 * Virtual stage size: the StretchViewport scales these 800 by 480 units to the window, so
	 * every HUD position below is in these units, not screen pixels.
	 */
	private int VIEW_WIDTH = 800;
	private int VIEW_HEIGHT = 480;

	/**
	 * Chooses both the map file and which thongSoLever routine show() runs; only 1 to 4 have a
	 * routine.
	 */
	private int LEVER;
	private TextButton menuButton;

	/**
	 * Pause menu table; show() parks it at (-100, -500), outside the 800 by 480 stage, so it is
	 * hidden without being removed, and the Menu and Resume buttons move it in and out.
	 */
	private Table tbMenu;
	/**
	 * Starting heart count and bullet power, copied onto nguoiChoi in show(); the level's own
	 * values are not kept here once play begins.
	 */
	private int MANG, SUC_MANH_DAN;
	private TextButton btResume, btExit;

	/**
	 * Only stores the values; every texture, sound and actor is built in show(), which libGDX
	 * calls when the screen becomes current.
	 */
	public GameScreen(MainGame game, int LEVER, int MANG, int SUC_MANH_DAN,
			int SCORE, int COIN) {
		this.game = game;
		this.LEVER = LEVER;
		this.MANG = MANG;
		this.SUC_MANH_DAN = SUC_MANH_DAN;
		this.SCORE = SCORE;
		this.OVERGAME=false;
		GameScreen.COIN = COIN;
	}

	/**
	 * Order matters here: stage and nguoiChoi must exist before the level routine runs, because
	 * every group constructor receives them, and tbMenu must exist before the Menu button is first
	 * pressed.
	 */
	@Override
	public void show() {

		// Create camera sized to screen for
		camera = new OrthographicCamera(560, 336);
		// Create the spriteBatch
		batch = new SpriteBatch();
		// // Create new skin for touchpad
		touchpadSkin = new Skin();
		// // Add regions to skin
		touchpadSkin.add("touchBackground", new Texture("gfx/touchBackground.png"));
		// Textures added to touchpadSkin are released by touchpadSkin.dispose() in dispose().
		touchpadSkin.add("touchKnob", new Texture("gfx/touchKnob.png"));
		// // Create a style for touchpad and set draw up
		touchpadStyle = new Touchpad.TouchpadStyle();
		touchBackground = touchpadSkin.getDrawable("touchBackground");
		touchKnob = touchpadSkin.getDrawable("touchKnob");

		touchpadStyle.background = touchBackground;
		touchpadStyle.knob = touchKnob;
		// // Create new touchpad with the created style
		touchpad = new Touchpad(10, touchpadStyle);
		// // Location of touchpad
		touchpad.setBounds(15, 25, 230, 230);
		/*********** BUTION MENU ****/
		// tao 1 skin
		skin = new Skin();
		// dac cac vien gach cho nut
		buttonAlias = new TextureAtlas("button/bg_bt_menu.atlas");
		// The atlas regions "bg_bt_menu1" and "bg_bt_menu2" become the up and over/down looks of
		// every menu-style button (Menu, Resume, Exit).
		skin.addRegions(buttonAlias);
		// tao 1 style cho nut bam
		buttonStyle = new TextButton.TextButtonStyle();
		// vi tri luc bat dau
		buttonStyle.up = skin.getDrawable("bg_bt_menu1");
		// vi tri luc qua pham vi chuot
		buttonStyle.over = skin.getDrawable("bg_bt_menu2");
		// vi tri luc nhan nut
		buttonStyle.down = skin.getDrawable("bg_bt_menu2");
		// One font is shared by the buttons, both labels and every DialogGame, and is released
		// once in dispose().
		font = new BitmapFont(Gdx.files.internal("font/font.fnt"), false);
		buttonStyle.font = font;

		// //////////////TileMap///////////////
		map = new TmxMapLoader().load("tmx/maps_" + LEVER + ".tmx");
		// The map file is "tmx/maps_" plus LEVER, so LEVER 2 loads "tmx/maps_2.tmx".
		renderer = new OrthogonalTiledMapRenderer(map);
		bounds = new ArrayList<Rectangle>();
		// Only rectangle objects on layer 8 are taken; other object shapes on that layer are
		// skipped by getByType.
		for (MapObject object : map.getLayers().get(8).getObjects()
				.getByType(RectangleMapObject.class)) {

			Rectangle re = ((RectangleMapObject) object).getRectangle();
			bounds.add(re);

		}
		// tao 1 atlats va style cho nut ban
		btAtlas = new TextureAtlas("button/bt_a.atlas");
		skin.addRegions(btAtlas);
		btStyle = new TextButton.TextButtonStyle();
		btStyle.up = skin.getDrawable("bt_a1");
		btStyle.over = skin.getDrawable("bt_a2");
		btStyle.down = skin.getDrawable("bt_a2");
		btStyle.font = font;

		// tao 1 stage va add touchpad vao stage
		stage = new Stage(new StretchViewport(VIEW_WIDTH, VIEW_HEIGHT));
		stage.addActor(touchpad);
		// The stage receives all touch input, so the touchpad, buttons and sound images react only
		// through their listeners.
		Gdx.input.setInputProcessor(stage);

		// nguoi choi
		nguoiChoi = new NguoiChoi(new Vector2(460, 33), stage);
		// Overrides whatever the NguoiChoi constructor set with the heart count carried in from
		// the constructor.
		nguoiChoi.setHeart(MANG);
		nguoiChoi.setPowerBullet(SUC_MANH_DAN);
		// ///////////DIEM/////////
		Table table = new Table();
		table.setBounds(0, 0, VIEW_WIDTH, VIEW_HEIGHT);
		// Aligns the HUD row to the top edge of the 800 by 480 table.
		table.top();
		// Label.LabelStyle tao 1 doi tuong cho label
		style = new Label.LabelStyle(font, Color.WHITE);
		// "%05d" pads to five digits: SCORE 42 is shown as "00042"; values of 100000 or more
		// simply show more digits.
		labelScore = new Label(String.format("%05d", SCORE), style);
		labelMang = new Label("X "+nguoiChoi.getHeart(), style);
		labelMang.setFontScale(0.8f);
		labelScore.setFontScale(0.8f);
		// them label vao table
		table.add(labelMang).padBottom(50);
		// expandX makes the score cell take the spare width, pushing the Menu button to the right
		// edge.
		table.add(labelScore).expandX().pad(0, 120, 50, 0);
		menuButton = new TextButton("Menu", buttonStyle);
		// Reads tbMenu when touched rather than when built, so the field assigned further down is
		// already set by then.
		menuButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isPause = true;
				// Centres the menu: with its 150 by 300 size this is (400 - 75, 240 - 150) = (325,
				// 90).
				tbMenu.setPosition(VIEW_WIDTH / 2 - tbMenu.getWidth() / 2,
						VIEW_HEIGHT / 2 - tbMenu.getHeight() / 2);
				return true;

			}
		});
		table.add(menuButton);
		table.row();
		// Two empty cells after row() keep the second row aligned under the first row's columns.
		table.add();
		table.add();
		fireButton = new TextButton("A", btStyle);
		// Places the fire button at x 670, y 70, 100 units square, in the lower right of the
		// stage.
		fireButton.setBounds(VIEW_WIDTH - 130, 70, 100, 100);
		fireButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// If movement matches none of the four directions, the target stays at (0, 0).
				float toX=0, toY=0;
				// Target is one range (getTamXaDan) away along the facing direction: facing "up"
				// from (400, 300) with range 110 aims at (400, 410).
				if (nguoiChoi.movement == "up") {
					toX = nguoiChoi.getX();
					toY = nguoiChoi.getY() + nguoiChoi.getTamXaDan();
				} else if (nguoiChoi.movement == "left") {
					toX = nguoiChoi.getX() - nguoiChoi.getTamXaDan();
					toY = nguoiChoi.getY();
				} else if (nguoiChoi.movement =="down") {
					toX = nguoiChoi.getX();
					toY = nguoiChoi.getY() - nguoiChoi.getTamXaDan();
				} else if (nguoiChoi.movement == "right") {
					toX = nguoiChoi.getX() + nguoiChoi.getTamXaDan();
					toY = nguoiChoi.getY();
				}
				// Launches from the player position shifted by 6 on each axis toward the chosen
				// target.
				nguoiChoi.rocket.banTenLua(nguoiChoi.getPosition().x+6, nguoiChoi.getPosition().y+6, toX, toY, 0.8f);
				return true;
			}
		});
		table.addActor(fireButton);
		stage.addActor(table);
		// BUTTON MENU
		tbMenu = new Table();
		btResume = new TextButton("Resume", buttonStyle);
		btResume.getLabel().setFontScale(0.8f);
		btResume.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isPause = false;
				// Moves the menu back to its parking spot off the stage, which is how it is
				// hidden.
				tbMenu.setPosition(-100, -500);
				return true;
			}
		});
		tbMenu.add(btResume);
		tbMenu.row();
		btExit = new TextButton("Exit", buttonStyle);
		btExit.getLabel().setFontScale(0.8f);
		btExit.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// A new DialogGame is built on each press, shown over the same stage.
				DialogGame dialog = new DialogGame(game, stage);
				dialog.quitGameConfirm(font);
				return true;
			}
		});
		tbMenu.add(btExit);
		// Fixes the 150 by 300 size the Menu button's centring maths relies on.
		tbMenu.setBounds(-100, -500, 150, 300);
		stage.addActor(tbMenu);
		// Any other LEVER leaves every group field null, and render() and dispose() then fail on
		// them, so only levels 1 to 4 are playable.
		if(LEVER ==1){
			thongSoLever1();
		}else if(LEVER ==2){
			thongSoLever2();
		}else if(LEVER ==3){
			thongSoLever3();
		}else if(LEVER ==4){
			thongSoLever4();
		}
		
		vu_no = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no.mp3"));
		vu_no2 = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no2.mp3"));
		vu_no3 = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no3.mp3"));
		vu_no4 = Gdx.audio.newSound(Gdx.files.internal("mfx/vu_no4.mp3"));
		soundGun = Gdx.audio.newSound(Gdx.files.internal("mfx/gun_cock.mp3"));
		soundNguoi = Gdx.audio.newSound(Gdx.files.internal("mfx/nguoi_dich.mp3"));
		soundItem = Gdx.audio.newSound(Gdx.files.internal("mfx/item.mp3"));
		soundTangMang = Gdx.audio.newSound(Gdx.files.internal("mfx/tangmang.mp3"));
		// Sound on / Off
		soundOn = new Image(new Texture("gfx/sound_on.png"));
		soundOff = new Image(new Texture("gfx/sound_off.png"));
		// Both sound images share this spot near the top right; soundOn is added to the stage
		// last, so it is drawn on top and takes the first touch.
		soundOn.setPosition(VIEW_WIDTH - soundOn.getWidth() - 10,VIEW_HEIGHT - 130);
		soundOn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The click sound only plays when sound is on before the toggle, so switching off
				// is audible and switching on is silent.
				if (Control.SOUND) {
					soundGun.play();
				}
				Control.SOUND = !Control.SOUND;
				// Swaps the images by moving the other one into this spot and sending this one to
				// (-100, -100), off the stage.
				soundOff.setPosition(soundOn.getX(), soundOn.getY());
				soundOn.setPosition(-100, -100);
				return true;
			}
		});

		// Same spot as soundOn, so the two images can swap places.
		soundOff.setPosition(VIEW_WIDTH - soundOn.getWidth() - 10,VIEW_HEIGHT - 130);
		soundOff.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Control.SOUND) {
					soundGun.play();
				}
				Control.SOUND = !Control.SOUND;
				// Mirror of the soundOn listener: brings soundOn back into view and parks soundOff
				// off the stage.
				soundOn.setPosition(soundOff.getX(), soundOff.getY());
				soundOff.setPosition(-100, -100);
				return true;
			}
		});
		stage.addActor(soundOff);
		stage.addActor(soundOn);
	}

	/**
	 * Each frame runs in a fixed order: clear, draw the map, terrain push-back, back key, updates,
	 * sprite drawing, collision checks, then the stage, so the HUD and dialogs end up on top of
	 * the world.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Tao ban do
		renderer.setView(camera);
		renderer.render();
		
		// XU LY DJ NGUOI VAO THACH NUI
		// Terrain checks run here on the render thread, before the updates.
		for (int i = 0; i < bounds.size(); i++) {
			// Terrain checks run every frame, even while paused or after the game ends, so
			// anything overlapping rock keeps being pushed back.
			if (bounds.get(i).overlaps(nguoiChoi.getBounds())) {
				nguoiChoi.dieuChinh();
			}
			//XU LY DJ DEN
			if (bounds.get(i).overlaps(
					nguoiChoi.rocket.rocketSprite
							.getBoundingRectangle())) {
				// A rocket that touches rock explodes there and is sent to (-500, -500), away from
				// the map, with isDangBan cleared.
				nguoiChoi.rocket.explosion.startExplosion(
						nguoiChoi.rocket.getX(),
						nguoiChoi.rocket.getY());
				nguoiChoi.rocket.isDangBan = false;
				nguoiChoi.rocket.setPosition(-500, -500);
				if (Control.SOUND) {
					vu_no4.play();
				}
			}

			// Xu ly dj Tang vao thach nui
			for (int j = 0; j < multiTang.tang.size(); j++) {
				if (bounds.get(i)
						.overlaps(
								multiTang.tang.get(j)
										.getBoundingRectangle())) {
					// Moves the tank back by half its d and k values, opposite to those
					// components, to pull it off the rock.
					multiTang.tang
							.get(j)
							.moveRelativeXY(
									-multiTang.tang.get(j).d / 2f,
									-multiTang.tang.get(j).k / 2f);
				}
			}
			// Xu ly dj  Nguoi  bi vao thach nui
			for (int j = 0; j < multiHuman.humen.size(); j++) {
				if (bounds.get(i).overlaps(
						multiHuman.humen.get(j)
								.getBoundingRectangle())) {
					multiHuman.humen.get(j).dieuChinh();
				}
			}
			// Xu ly dj bi vao thach nui
			for (int j = 0; j < multiHouse.houses.length; j++) {
				if (bounds.get(i).overlaps(
						multiHouse.houses[j].houser
								.getBoundingRectangle())) {
					multiHouse.houses[j].houser.dieuChinh();
				}
			}
		}
		//exit game
		// Once per press: holding BACK opens a single dialog.
		if ((Gdx.input.isKeyJustPressed(Keys.BACK))) {
			// Sets the flag on the game object before the quit dialog is shown.
			game.backPressed = true;
			DialogGame dialogGame = new DialogGame(game, stage);
			dialogGame.quitGameConfirm(font);
		}
		// Moving everything is skipped while paused, lost or won; the sprites below are still
		// drawn in place.
		if(!isPause && !OVERGAME && !WIN){
			// An exception from any update is printed and the rest of the frame still draws, but
			// updates after the failing one are skipped for this frame.
			try {
				camera.position.set(nguoiChoi.getPosition().x,
						nguoiChoi.getPosition().y, 0);
				// Takes camera.combined before camera.update() runs below.
				batch.setProjectionMatrix(camera.combined);
				camera.update();
				// OVERGAME is passed by value, so the player sees the flag as it is at this call.
				nguoiChoi.update(touchpad, OVERGAME, delta);
				multiBunker.update(nguoiChoi, delta);
				multiHuman.update(nguoiChoi, delta);
				multiTang.update(nguoiChoi, delta);
				multiAirplane.update(nguoiChoi, delta);
				multiHouse.update(delta);
				multiHouse2.update(delta);
				multiToa.update(nguoiChoi, delta);
				multiTrap.update(nguoiChoi, delta);
				multiTuong.update(nguoiChoi, delta);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Later draws land on top: airplanes are drawn last, so they appear over the player, tanks
		// and houses.
		batch.begin();
		multiBunker.draw(batch);
		multiHuman.draw(batch);
		multiToa.draw(batch);
		multiTrap.draw(batch);
		multiTuong.draw(batch);
		nguoiChoi.draw(batch);
		multiTang.draw(batch);
		multiHouse.draw(batch);
		multiHouse2.draw(batch);
		multiAirplane.draw(batch);
		batch.end();

		// Xu ly khi PLAYER bi chet
		if(!isPause && !OVERGAME && !WIN){
			// Collision pairs are tested by hand, group by group; the same try and catch keeps one
			// bad entry from stopping the frame.
			try {
				/**********xu ly dan cua Bunker ho player*********/
				for (int i = 0; i < multiBunker.bunkers.size(); i++) {
					for (int k = 0; k < multiBunker.bunkers.get(i).bullets.length; k++) {
						// Each bunker bullet touching the player costs a heart, but only while
						// nguoiChoi.isDeath is false, so one hit is counted before hoiSinh runs.
						if (multiBunker.bunkers.get(i).bullets[k].bulletSprite
								.getBoundingRectangle().overlaps(
										nguoiChoi.getBounds())
								& !nguoiChoi.isDeath) {
							playerHySinh();
						}
					}
					// A rocket touching a live bunker destroys it: explosion a quarter of its size
					// in from its corner, isDeath set, faded out, rocket reset, and 5 points.
					if (multiBunker.bunkers.get(i).getBoundingRectangle()
							.overlaps(
									nguoiChoi.rocket.rocketSprite
											.getBoundingRectangle())
							& !multiBunker.bunkers.get(i).isDeath) {
						multiBunker.bunkers
								.get(i)
								.explosion
								.startExplosion(
										multiBunker.bunkers.get(i).getX()
												+ multiBunker.bunkers.get(i)
														.getWidth() / 4,
										multiBunker.bunkers.get(i).getY()
												+ multiBunker.bunkers.get(i)
														.getHeight() / 4);
						multiBunker.bunkers.get(i).isDeath = true;
						nguoiChoi.rocket.explosion.startExplosion(
								nguoiChoi.rocket.getX(),
								nguoiChoi.rocket.getY());
						// Alpha 0 hides the bunker while it stays where it is; isDeath set just
						// above stops it being hit again.
						multiBunker.bunkers.get(i).setAlpha(0);
						multiBunker.bunkers.get(i).die();
						nguoiChoi.rocket.isDangBan = false;
						// Every rocket hit ends with the same reset: isDangBan cleared and the
						// rocket moved to (-500, -500), away from the map.
						nguoiChoi.rocket.setPosition(-500, -500);
						updateScore(5);
						if (Control.SOUND) {
							vu_no3.play();
						}
					}
				}
				/*****HUMEN*****/
				for (int i = 0; i < multiHuman.humen.size(); i++) {
					// A human's bullet touching a live player costs a heart.
					if (multiHuman.humen.get(i).bullet.bulletSprite
							.getBoundingRectangle().overlaps(
									nguoiChoi.getBounds())
							& !nguoiChoi.isDeath) {
						playerHySinh();
					}
					// human chet dj den
					if (!multiHuman.humen.get(i).isDeath
							&& multiHuman.humen.get(i).getBoundingRectangle()
									.overlaps(
											nguoiChoi.rocket.rocketSprite
													.getBoundingRectangle())
							| nguoiChoi.getBounds().overlaps(
									multiHuman.humen.get(i)
											.getBoundingRectangle())
							&& !multiHuman.humen.get(i).isDeath) {
						// Reached when the human is alive and either the rocket or the player
						// touches it; it is worth 2 points, and the rocket is not reset, so it can
						// pass through several humans.
						multiHuman.humen.get(i).die();
						updateScore(2);
						if (Control.SOUND) {
							soundNguoi.play();
						}
					}
					// deth
					if (multiHuman.humen.get(i).getBoundingRectangle()
							.overlaps(
									nguoiChoi.rocket.explosion
											.getBoundingRectangle())
							& !multiHuman.humen.get(i).isDeath
							&& !multiHuman.humen.get(i).isDeath) {
						// A human inside the rocket's explosion area also dies for 2 points, so
						// splash from a hit nearby counts too.
						multiHuman.humen.get(i).die();
						updateScore(2);
						if (Control.SOUND) {
							soundNguoi.play();
						}
					}
				}

				/*** TANG ***/
				for (int i = 0; i < multiTang.tang.size(); i++) {
					// A tank can cost the player a heart in two ways: its bullet here, or its own
					// body touching the player below.
					if (multiTang.tang.get(i).bullet.bulletSprite
							.getBoundingRectangle().overlaps(
									nguoiChoi.getBounds())
							& !nguoiChoi.isDeath) {
						playerHySinh();
					}
					// dj bijt Dan Tang
					if (multiTang.tang.get(i).getBoundingRectangle()
							.overlaps(
									nguoiChoi.rocket.rocketSprite
											.getBoundingRectangle())
							& !multiTang.tang.get(i).isDeath) {
						// A rocket hit on a live tank is worth 3 points; the tank is faded out and
						// moved to (-600, -700), away from the map.
						multiTang.tang.get(i).isDeath = true;
						multiTang.tang
								.get(i)
								.explosion
								.startExplosion(multiTang.tang.get(i).getX(),
										multiTang.tang.get(i).getY());
						multiTang.tang.get(i).setAlpha(0);
						multiTang.tang.get(i).setPosition(-600, -700);
						nguoiChoi.rocket.explosion.startExplosion(
								nguoiChoi.rocket.getX(),
								nguoiChoi.rocket.getY());
						nguoiChoi.rocket.isDangBan = false;
						nguoiChoi.rocket.setPosition(-500, -500);
						updateScore(3);
						if (Control.SOUND) {
							vu_no2.play();
						}
					}
					// TANG dung` vao nguoi choi
					if (multiTang.tang.get(i).getBoundingRectangle()
							.overlaps(nguoiChoi.getBounds())
							& !nguoiChoi.isDeath) {
						// Touching a tank costs a heart even after the tank is destroyed only if
						// it is still in place, which it is not, since destroyed tanks are moved
						// away.
						playerHySinh();
					}
				}
				/** Xu ly nha **/
				for (int i = 0; i < multiHouse.houses.length; i++) {
					// Party chet do^` dan
					if (multiHouse.houses[i].getBoundingRectangle().overlaps(
							nguoiChoi.rocket.rocketSprite
									.getBoundingRectangle())) {
						// No score here: a rocket hit calls giaiCuuDongDoi, explodes the house and
						// moves it to (-600, -700).
						multiHouse.houses[i].giaiCuuDongDoi();
						multiHouse.houses[i].explosion
								.startExplosion(
										multiHouse.houses[i].getX()
												+ multiHouse.houses[i]
														.getWidth() / 4,
										multiHouse.houses[i].getY()
												+ multiHouse.houses[i]
														.getHeight() / 4);

						multiHouse.houses[i].setPosition(-600, -700);
						// nguoichoi dj den
						nguoiChoi.rocket.explosion.startExplosion(
								nguoiChoi.rocket.getX(),
								nguoiChoi.rocket.getY());
						nguoiChoi.rocket.isDangBan = false;
						nguoiChoi.rocket.setPosition(-500, -500);

						if (Control.SOUND) {
							vu_no3.play();
						}
					}
					// // // lon? chet
					if (nguoiChoi.getBounds().overlaps(
							multiHouse.houses[i].houser.getBoundingRectangle())) {
						// lon xuat hien vs nguoi
						multiHouse.houses[i].houser.setPosition(-100, -100);
						// The player collects the houser by touching it; it is moved to (-100,
						// -100), marked dead, and the item sound plays.
						multiHouse.houses[i].houser.isDeath = true;
						if (Control.SOUND) {
							soundItem.play();
						}
					}
				}
				/** Xu ly nha 2**/
				for (int i = 0; i < multiHouse2.house2s.length; i++) {
					// // // bi chet vs dn
					if (multiHouse2.house2s[i].getBoundingRectangle().overlaps(
							nguoiChoi.rocket.rocketSprite
									.getBoundingRectangle())) {
						// A rocket hit on a house2 calls showItem before the house is moved away,
						// so the item can then be picked up.
						multiHouse2.house2s[i].showItem();
						multiHouse2.house2s[i].explosion
						.startExplosion(
								multiHouse2.house2s[i].getX()
										+ multiHouse2.house2s[i]
												.getWidth() / 4,
								multiHouse2.house2s[i].getY()
										+ multiHouse2.house2s[i]
												.getHeight() / 4);
						multiHouse2.house2s[i].setPosition(-600, -700);
						// nguoichoi dj  den
						nguoiChoi.rocket.explosion.startExplosion(
								nguoiChoi.rocket.getX(),
								nguoiChoi.rocket.getY());
						nguoiChoi.rocket.isDangBan = false;
						nguoiChoi.rocket.setPosition(-500, -500);

						if (Control.SOUND) {
							vu_no3.play();
						}
					}
					
					//xu ly dj xuat hien Rocket
					if (nguoiChoi.getBounds().overlaps(
							multiHouse2.house2s[i].rocket
									.getBoundingRectangle())) {
						// The item adds 20 to both bullet power and range: after a death resets
						// them to 100 and 110, one pickup gives 120 and 130.
						nguoiChoi.setPowerBullet(nguoiChoi.getPowerBullet() + 20);
						nguoiChoi.setTamXaDan(nguoiChoi.getTamXaDan() + 20);

						// Moving the item to (-600, -700) keeps it from being collected again on
						// the next frame.
						multiHouse2.house2s[i].rocket.setPosition(-600, -700);
						if (Control.SOUND) {
							soundItem.play();
						}
					}
				}
				// MAY BAY CHET
				for (int i = 0; i < multiAirplane.airPlanes.size(); i++) {
					// Hits on a plane test the plane's own sprite, not the object's bounds; a live
					// plane is worth 5 points.
					if (multiAirplane.airPlanes.get(i).mayBaySprite
							.getBoundingRectangle()
							.overlaps(
									nguoiChoi.rocket.rocketSprite
											.getBoundingRectangle())
							& !multiAirplane.airPlanes.get(i).isDeath) {
						multiAirplane.airPlanes.get(i).isDeath = true;
						nguoiChoi.rocket.explosion.startExplosion(
								nguoiChoi.rocket.getX(),
								nguoiChoi.rocket.getY());
						multiAirplane.airPlanes.get(i).die();
						nguoiChoi.rocket.isDangBan = false;
						nguoiChoi.rocket.setPosition(-500, -500);
						updateScore(5);
						if (Control.SOUND) {
							vu_no3.play();
						}
					}
					// MAY BAY THA BOM BAN TRUNG NGUOI
					for (int j = 0; j < multiAirplane.airPlanes.get(i).bomMayBays.length; j++) {
						// Uses each bomb's explosion area, not the bomb itself, so the player is
						// hit by the blast.
						if (multiAirplane.airPlanes.get(i).bomMayBays[j].explosion
								.getBoundingRectangle().overlaps(
										nguoiChoi.getBounds())
								& !nguoiChoi.isDeath) {
							playerHySinh();
						}
					}
				}
				// TOA DJ DEN - DJ VAO NGUOI
				for (int i = 0; i < multiToa.toa.length; i++) {
					// A rocket hit on a live toa is worth 5 points, with the same fade, die() and
					// rocket reset as bunkers.
					if (multiToa.toa[i].getBoundingRectangle().overlaps(
							nguoiChoi.rocket.rocketSprite
									.getBoundingRectangle())
							& !multiToa.toa[i].isDeath) {
						multiToa.toa[i].explosion.startExplosion(
								multiToa.toa[i].getX(), multiToa.toa[i].getY());
						multiToa.toa[i].isDeath = true;
						multiToa.toa[i].setAlpha(0);
						multiToa.toa[i].die();
						nguoiChoi.rocket.explosion.startExplosion(
								nguoiChoi.rocket.getX(),
								nguoiChoi.rocket.getY());
						nguoiChoi.rocket.isDangBan = false;
						nguoiChoi.rocket.setPosition(-500, -500);
						updateScore(5);
						if (Control.SOUND) {
							vu_no4.play();
						}
					}
					// Each toa bullet touching the live player costs a heart.
					for (int j = 0; j < multiToa.toa[i].bullets.length; j++) {
						if (multiToa.toa[i].bullets[j].bulletSprite
								.getBoundingRectangle().overlaps(
										nguoiChoi.getBounds())
								& !nguoiChoi.isDeath) {
							playerHySinh();
						}
					}
				}

				// TRAP
				for (int i = 0; i < multiTrap.traps.length; i++) {
					// Stepping on a trap costs a heart and sets the trap off; no points are given.
					if (multiTrap.traps[i].getBoundingRectangle().overlaps(
							nguoiChoi.getBounds())
							& !nguoiChoi.isDeath) {

						// isDeath is set before playerHySinh() runs, and the trap is faded out
						// before its explosion starts.
						multiTrap.traps[i].isDeath = true;
						multiTrap.traps[i].setAlpha(0);
						playerHySinh();
						multiTrap.traps[i].explosion.startExplosion(
								multiTrap.traps[i].getX(),
								multiTrap.traps[i].getY());
						multiTrap.traps[i].die();

						if (Control.SOUND) {
							vu_no3.play();
						}
					}

				}
				// BOSS CHET
				for (int i = 0; i < multiTuong.tuongs.length; i++) {
					// // // nguoi choi dj den
					if (multiTuong.tuongs[i].bossSprite.getBoundingRectangle()
							.overlaps(
									nguoiChoi.rocket.rocketSprite
											.getBoundingRectangle())) {
						
						// A boss is not killed by one rocket: each hit subtracts the player's
						// current bullet power from mau.
						multiTuong.tuongs[i].explosion.startExplosion(
								multiTuong.tuongs[i].getX(),
								multiTuong.tuongs[i].getY());
						nguoiChoi.rocket.explosion.startExplosion(
								nguoiChoi.rocket.getX(),
								nguoiChoi.rocket.getY());
						nguoiChoi.rocket.isDangBan = false;
						nguoiChoi.rocket.setPosition(-500, -500);
						multiTuong.tuongs[i].mau -= nguoiChoi.getPowerBullet();
						// Worked example: mau 250 and power 100 give 150, then 50, then -50, so
						// the third hit kills the boss for 5 points.
						if (multiTuong.tuongs[i].mau <= 0) {
							multiTuong.tuongs[i].isDeath = true;
							multiTuong.tuongs[i].bossSprite.setAlpha(0);
							multiTuong.tuongs[i].die();
							updateScore(5);
							if (Control.SOUND) {
								vu_no4.play();
							}

							// bos chet then w man chien thang
							int numberBosDeath = 0;
							// The count only reaches tuongs.length once every boss is dead, so the
							// win check can pass at most at the last index of this scan.
							for (int j = 0; j < multiTuong.tuongs.length; j++) {
								if (multiTuong.tuongs[j].isDeath) {
									numberBosDeath++;
								}
								if (numberBosDeath >= multiTuong.tuongs.length) {
									// WIN set here stops both the update and collision blocks from
									// the next frame onward.
									WIN = true;
									chienThang();
								}
							}
						}
					}
					// TUONG BAN NAU TRAM
					for (int j = 0; j < multiTuong.tuongs[i].bullets.length; j++) {
						// Boss bullets cost a heart on the same terms as the other bullets.
						if (multiTuong.tuongs[i].bullets[j].bulletSprite
								.getBoundingRectangle().overlaps(
										nguoiChoi.getBounds())
								& !nguoiChoi.isDeath) {
							playerHySinh();
						}
					}
				}
			} catch (Exception e) {	
				e.printStackTrace();
			}
		}
		
		// The stage draws after the sprites, so the touchpad, HUD, menu and dialogs appear over
		// the world.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	/**
	 * Passes the current score, level, heart count and bullet power to the win dialog.
	 */
	public void chienThang(){
		DialogGame dialogGame = new DialogGame(game, stage);
		dialogGame.showWin(font, SCORE, LEVER, nguoiChoi.getHeart(), nguoiChoi.getPowerBullet());
	}
	/**
	 * Only called by playerHySinh() once the player has no hearts left; the continue callback
	 * below is what lets play resume.
	 */
	public void thuaCuoc(){
		DialogGame dialogPlay = new DialogGame(game, stage);
		dialogPlay.showLose(font, SCORE,LEVER, new PressListenner() {
			
			@Override
			public void onPressed() {
				// The continue action clears isDeath and OVERGAME, so updates and collisions
				// resume, and gives one heart. nguoiChoi is put back at (460, 33), the same point
				// used in show().
				nguoiChoi.isDeath = false;
				// Hearts go from 0 to 1 on continue, so one more hit is taken before the next game
				// over.
				nguoiChoi.setHeart(nguoiChoi.getHeart() + 1);
				labelMang.setText("X " + nguoiChoi.getHeart());
				OVERGAME = false;
				nguoiChoi.setPosition(460, 33);		
			}
		});
	}
	// //////////////////////////////////////////////////DIEM
	private void updateScore(int d) {
		SCORE += d;
		// Example: 158 + 5 = 163, and 163 % 160 = 3, so the score becomes 169 and a heart is
		// added; the extra 6 moves the remainder to 9, past the window. Early totals such as 5 are
		// below 12 and give nothing.
		if (SCORE % 160 < 6 & SCORE > 11) {
			SCORE += 6;
			nguoiChoi.setHeart(nguoiChoi.getHeart() + 1);
			labelMang.setText("X " + nguoiChoi.getHeart());
			if (Control.SOUND) {
				soundTangMang.play();
			}
		}
		// Refreshes the label after any bonus, so the shown score includes the extra 6.
		labelScore.setText(String.format("%05d", SCORE));
	}

	/**
	 * A hit with hearts left uses one up and respawns; a hit with 0 hearts ends the game, so a
	 * heart count of 0 is still a live player with one hit to spare.
	 */
	private void playerHySinh() {
		if (Control.SOUND) {
			vu_no.play();
		}
		// Example: with 1 heart a hit leaves 0 and play goes on; the next hit at 0 goes to the
		// else branch.
		if (nguoiChoi.getHeart() > 0) {
			nguoiChoi.explosion.startExplosion(nguoiChoi.getX(),
					nguoiChoi.getY());
			// isDeath set true is what stops every caller's !nguoiChoi.isDeath check from counting
			// further hits until it is cleared.
			nguoiChoi.isDeath = true;
			nguoiChoi.hoiSinh();
			nguoiChoi.setHeart(nguoiChoi.getHeart() - 1);
			labelMang.setText("X " + String.valueOf(nguoiChoi.getHeart()));

			// Dying resets bullet power to 100 and range to 110, dropping any bonus from house2
			// items.
			nguoiChoi.setPowerBullet(100);
			nguoiChoi.setTamXaDan(110);
		} else {
			nguoiChoi.explosion.startExplosion(nguoiChoi.getX(),
					nguoiChoi.getY());

			// OVERGAME stops the update and collision blocks from the next frame on, while the
			// lose dialog from thuaCuoc() is shown.
			OVERGAME = true;

			thuaCuoc();
			
		}
	}

	// ///////////////////////////////////////////////
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Each level builds a new GameScreen, so leaving one ends it.
	 */
	@Override
	public void hide() {
		dispose();
	}

	/**
	 * Releases every resource show() and the level routine created; the group fields must be
	 * non-null, so this assumes a level of 1 to 4 was set up.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		stage.dispose();
		map.dispose();
		renderer.dispose();
		font.dispose();
		touchpadSkin.dispose();
		buttonAlias.dispose();
		btAtlas.dispose();
		// The sound images were built straight from new Texture objects, so their textures are
		// reached through the drawable and disposed here.
		for (Image image : new Image[] {soundOn, soundOff}) {
			((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
		}
		for (Sound sound : new Sound[] {soundGun, vu_no, vu_no2, soundNguoi, vu_no3, vu_no4, soundItem, soundTangMang}) {
			sound.dispose();
		}
		// Each group's dispose() is called once, after the shared resources above.
		nguoiChoi.dispose();
		multiBunker.dispose();
		multiHuman.dispose();
		multiTang.dispose();
		multiAirplane.dispose();
		multiHouse.dispose();
		multiHouse2.dispose();
		multiToa.dispose();
		multiTrap.dispose();
		multiTuong.dispose();
	}

	/**
	 ***************************_THONG SO CHO MAN_4**************************
	 
	 */

	public void thongSoLever4() {
		
		
		/*** bunker****/
		ArrayList<Axis> al = new ArrayList<Axis>();
		// Bunker spawn points for level 4, in map coordinates; the list goes straight to the
		// MultiBunker constructor together with the stage and the player.
		al.add(new Axis(156, 2182));
		al.add(new Axis(878, 2182));
		al.add(new Axis(172, 1961));
		al.add(new Axis(298, 1961));
		al.add(new Axis(728, 1961));
		al.add(new Axis(828, 1961));
		al.add(new Axis(200, 1754));
		al.add(new Axis(664, 1450));
		al.add(new Axis(1039, 1509));
		al.add(new Axis(576, 1268));
		al.add(new Axis(516, 969));
		al.add(new Axis(516, 1068));
		al.add(new Axis(245, 790));
		al.add(new Axis(800, 978));
		al.add(new Axis(760, 579));
		al.add(new Axis(872, 579));
		al.add(new Axis(711, 466));
		al.add(new Axis(930, 418));
		al.add(new Axis(906, 78));
		al.add(new Axis(1009, 78));
		al.add(new Axis(419, 58));
		al.add(new Axis(358, 256));
		al.add(new Axis(299, 487));
		multiBunker = new MultiBunker(al,stage, nguoiChoi);

		// ///NGUOI
		ArrayList<Axis> alAxis_Nguoi = new ArrayList<Axis>();

		// Human spawn points for level 4, one per entry.
		alAxis_Nguoi.add(new Axis(275, 2088));
		alAxis_Nguoi.add(new Axis(785, 2088));
		alAxis_Nguoi.add(new Axis(853, 2069));
		alAxis_Nguoi.add(new Axis(165, 2088));
		alAxis_Nguoi.add(new Axis(292, 1922));
		alAxis_Nguoi.add(new Axis(126, 1837));
		alAxis_Nguoi.add(new Axis(198, 1736));
		alAxis_Nguoi.add(new Axis(46, 1736));
		alAxis_Nguoi.add(new Axis(50, 1520));
		alAxis_Nguoi.add(new Axis(117, 1520));
		alAxis_Nguoi.add(new Axis(239, 1527));
		alAxis_Nguoi.add(new Axis(715, 1562));
		alAxis_Nguoi.add(new Axis(715, 1599));
		alAxis_Nguoi.add(new Axis(999, 1578));
		alAxis_Nguoi.add(new Axis(972, 1446));
		alAxis_Nguoi.add(new Axis(1074, 1449));
		alAxis_Nguoi.add(new Axis(1086, 1574));
		alAxis_Nguoi.add(new Axis(1097, 1228));
		alAxis_Nguoi.add(new Axis(380, 1226));
		alAxis_Nguoi.add(new Axis(114, 1232));
		alAxis_Nguoi.add(new Axis(224, 1232));
		alAxis_Nguoi.add(new Axis(157, 912));
		alAxis_Nguoi.add(new Axis(408, 897));
		alAxis_Nguoi.add(new Axis(504, 1047));
		alAxis_Nguoi.add(new Axis(245, 759));
		alAxis_Nguoi.add(new Axis(245, 799));
		alAxis_Nguoi.add(new Axis(720, 433));
		alAxis_Nguoi.add(new Axis(794, 332));
		alAxis_Nguoi.add(new Axis(929, 564));
		alAxis_Nguoi.add(new Axis(1037, 236));
		alAxis_Nguoi.add(new Axis(918, 42));
		alAxis_Nguoi.add(new Axis(522, 332));
		alAxis_Nguoi.add(new Axis(250, 103));
		alAxis_Nguoi.add(new Axis(275, 344));
		multiHuman = new MultiHuman(alAxis_Nguoi,stage, nguoiChoi);

		// //TANG


		// Tank
		ArrayList<Axis> alAxis_Tank = new ArrayList<Axis>();
		// Tank start points for level 4.
		alAxis_Tank.add(new Axis(342, 2026));
		alAxis_Tank.add(new Axis(715, 2059));
		alAxis_Tank.add(new Axis(495, 1594));
		alAxis_Tank.add(new Axis(819, 1438));
		alAxis_Tank.add(new Axis(831, 1251));
		alAxis_Tank.add(new Axis(226, 1098));
		alAxis_Tank.add(new Axis(348, 935));
		alAxis_Tank.add(new Axis(981, 870));
		alAxis_Tank.add(new Axis(734, 841));
		alAxis_Tank.add(new Axis(809, 365));
		alAxis_Tank.add(new Axis(689, 113));
		multiTang = new MultiTang(alAxis_Tank,stage, nguoiChoi);
	
		
		
		

		// HOUSE
		ArrayList<Axis> alAxis_nha1 = new ArrayList<Axis>();
		// Positions of the MultiHouse houses for level 4.
		alAxis_nha1.add(new Axis(142, 1432));
		alAxis_nha1.add(new Axis(252, 1432));
		alAxis_nha1.add(new Axis(483, 1478));
		alAxis_nha1.add(new Axis(941, 1557));

		multiHouse = new MultiHouse(alAxis_nha1, nguoiChoi);
		// HOUSE2
		ArrayList<Axis> alAxis_nha2 = new ArrayList<Axis>();
		// Positions of the MultiHouse2 houses for level 4; each drops a power item when hit by a
		// rocket.
		alAxis_nha2.add(new Axis(495, 2240));
		alAxis_nha2.add(new Axis(1036, 1219));
		alAxis_nha2.add(new Axis(146, 709));
		alAxis_nha2.add(new Axis(228, 38));

		multiHouse2 = new MultiHouse2(alAxis_nha2, nguoiChoi);

		// // /BOSS
		ArrayList<Axis> alBoss = new ArrayList<Axis>();
		// Level 4 has a single boss, so killing it wins the level.
		alBoss.add(new Axis(40, 405));
		// The 4 and 800 are handed to MultiTuong as they stand; this screen does not read them
		// itself.
		multiTuong = new MultiTuong(alBoss, 4, 800,stage, nguoiChoi);

		// AIR PLANES
		ArrayList<Axis> alMayBay = new ArrayList<Axis>();
		// Airplane start points for level 4; the leading 0 passed to MultiAirplane differs from
		// the 1 used by levels 1 and 2.
		alMayBay.add(new Axis(441, 1980));
		alMayBay.add(new Axis(194, 1335));
		alMayBay.add(new Axis(228, 1860));
		alMayBay.add(new Axis(135, 937));
		alMayBay.add(new Axis(542, 675));
		alMayBay.add(new Axis(686, 320));
		alMayBay.add(new Axis(703, 3));

		multiAirplane = new MultiAirplane(0, alMayBay,stage, nguoiChoi);
		
		// TOA DJ^.
		ArrayList<Axis> alDanToa = new ArrayList<Axis>();
		// Toa positions for level 4.
		alDanToa.add(new Axis(1025, 1308));
		alDanToa.add(new Axis(282, 1282));
		alDanToa.add(new Axis(804, 819));
		alDanToa.add(new Axis(918, 237));

		multiToa = new MultiToa(alDanToa,stage, nguoiChoi);

		// TRAP
		ArrayList<Axis> alBom = new ArrayList<Axis>();
		// Trap positions for level 4.
		alBom.add(new Axis(127, 2135));
		alBom.add(new Axis(464, 1256));
		alBom.add(new Axis(464, 1309));
		alBom.add(new Axis(94, 1748));
		alBom.add(new Axis(167, 1748));
		alBom.add(new Axis(671, 1946));
		alBom.add(new Axis(876, 2025));
		alBom.add(new Axis(355, 1930));
		alBom.add(new Axis(645, 920));
		alBom.add(new Axis(406, 905));
		alBom.add(new Axis(193, 858));
		alBom.add(new Axis(838, 683));
		alBom.add(new Axis(811, 441));
		alBom.add(new Axis(256, 128));
		multiTrap = new MultiTrap(alBom, nguoiChoi);
	}
	/**
	 ***************************_THONG SO CHO MAN_3**************************
	 
	 */

	public void thongSoLever3() {
		/*** bunker****/
		ArrayList<Axis> al = new ArrayList<Axis>();
		// Bunker spawn points for level 3.
		al.add(new Axis(480, 2112));
		al.add(new Axis(811, 2112));
		al.add(new Axis(433, 1750));
		al.add(new Axis(834, 1857));
		al.add(new Axis(660, 1627));
		al.add(new Axis(493, 1475));
		al.add(new Axis(373, 1296));
		al.add(new Axis(762, 1296));
		al.add(new Axis(404, 1000));
		al.add(new Axis(880, 1028));
		al.add(new Axis(243, 802));
		al.add(new Axis(103, 624));
		al.add(new Axis(1010, 364));
		al.add(new Axis(712, 42));
		al.add(new Axis(386, 31));
		al.add(new Axis(386, 144));
		multiBunker = new MultiBunker(al,stage, nguoiChoi);
		// ///NGUOI
		ArrayList<Axis> alAxis_Nguoi = new ArrayList<Axis>();
		// Human spawn points for level 3.
		alAxis_Nguoi.add(new Axis(620, 2093));
		alAxis_Nguoi.add(new Axis(408, 2064));
		alAxis_Nguoi.add(new Axis(777, 2064));
		alAxis_Nguoi.add(new Axis(287, 1681));
		alAxis_Nguoi.add(new Axis(511, 1665));
		alAxis_Nguoi.add(new Axis(955, 1786));
		alAxis_Nguoi.add(new Axis(836, 1582));
		alAxis_Nguoi.add(new Axis(562, 1440));
		alAxis_Nguoi.add(new Axis(553, 1272));
		alAxis_Nguoi.add(new Axis(679, 1272));
		alAxis_Nguoi.add(new Axis(503, 1138));
		alAxis_Nguoi.add(new Axis(76, 501));
		alAxis_Nguoi.add(new Axis(346, 390));
		alAxis_Nguoi.add(new Axis(607, 390));
		alAxis_Nguoi.add(new Axis(913, 390));
		alAxis_Nguoi.add(new Axis(967, 235));
		alAxis_Nguoi.add(new Axis(1060, 64));
		alAxis_Nguoi.add(new Axis(551, 696));
		alAxis_Nguoi.add(new Axis(598, 696));
		alAxis_Nguoi.add(new Axis(205, 817));
		alAxis_Nguoi.add(new Axis(329, 585));
		alAxis_Nguoi.add(new Axis(841, 16));
		alAxis_Nguoi.add(new Axis(778, 262));
		alAxis_Nguoi.add(new Axis(551, 243));
		alAxis_Nguoi.add(new Axis(547, 201));
		alAxis_Nguoi.add(new Axis(593, 252));
		alAxis_Nguoi.add(new Axis(496, 27));
		alAxis_Nguoi.add(new Axis(331, 235));
		alAxis_Nguoi.add(new Axis(323, 154));
		multiHuman = new MultiHuman(alAxis_Nguoi,stage, nguoiChoi);
		/*** TANG ****/

		// Tank
		ArrayList<Axis> alAxis_Tank = new ArrayList<Axis>();
		// Tank start points for level 3.
		alAxis_Tank.add(new Axis(607, 1137));
		alAxis_Tank.add(new Axis(835, 1021));

		alAxis_Tank.add(new Axis(70, 399));
		alAxis_Tank.add(new Axis(880, 387));

		alAxis_Tank.add(new Axis(712, 193));
		alAxis_Tank.add(new Axis(335, 118));
		multiTang = new MultiTang(alAxis_Tank,stage, nguoiChoi);

		// HOUSE
		ArrayList<Axis> alAxis_nha1 = new ArrayList<Axis>();
		// MultiHouse positions for level 3.
		alAxis_nha1.add(new Axis(554, 767));
		alAxis_nha1.add(new Axis(701, 708));
		alAxis_nha1.add(new Axis(661, 814));
		multiHouse = new MultiHouse(alAxis_nha1, nguoiChoi);
		// HOUSE2
		ArrayList<Axis> alAxis_nha2 = new ArrayList<Axis>();
		// MultiHouse2 positions for level 3.
		alAxis_nha2.add(new Axis(257, 1546));
		alAxis_nha2.add(new Axis(943, 2087));
		alAxis_nha2.add(new Axis(371, 868));
		multiHouse2 = new MultiHouse2(alAxis_nha2, nguoiChoi);

		// // /BOSS
		ArrayList<Axis> alBoss = new ArrayList<Axis>();
		// Four bosses stacked at x 152; all four must be dead before chienThang() runs.
		alBoss.add(new Axis(152, 26));
		alBoss.add(new Axis(152, 64));
		alBoss.add(new Axis(152, 135));
		alBoss.add(new Axis(152, 180));
		multiTuong = new MultiTuong(alBoss, 3, 200,stage, nguoiChoi);

		// AIR PLANES
		ArrayList<Axis> alMayBay = new ArrayList<Axis>();
		// Airplane start points for level 3, built with the same leading 0 as level 4.
		alMayBay.add(new Axis(438, 1607));
		alMayBay.add(new Axis(601, 840));
		alMayBay.add(new Axis(145, 301));
		alMayBay.add(new Axis(1033, 133));
		alMayBay.add(new Axis(565, 469));
		alMayBay.add(new Axis(565, 449));
		alMayBay.add(new Axis(1030, 1798));
		multiAirplane = new MultiAirplane(0, alMayBay,stage, nguoiChoi);

		// TRAP
		ArrayList<Axis> alBom = new ArrayList<Axis>();
		// Trap positions for level 3.
		alBom.add(new Axis(317, 426));
		alBom.add(new Axis(622, 420));
		alBom.add(new Axis(841, 118));
		multiTrap = new MultiTrap(alBom, nguoiChoi);
		
		// TOA DJ^.
		ArrayList<Axis> alDanToa = new ArrayList<Axis>();
		// Toa positions for level 3.
		alDanToa.add(new Axis(1004, 100));
		alDanToa.add(new Axis(622, 1245));
		multiToa = new MultiToa(alDanToa,stage, nguoiChoi);

	}

	/**
	 ***************************_THONG SO CHO MAN_2**************************
	 * 
	 */
	public void thongSoLever2() {

		/*** bunker****/
		ArrayList<Axis> al = new ArrayList<Axis>();
		// Bunker spawn points for level 2.
		al.add(new Axis(749, 2112));
		al.add(new Axis(666, 1932));
		al.add(new Axis(492, 1850));
		al.add(new Axis(703, 1496));
		al.add(new Axis(383, 1322));
		al.add(new Axis(974, 1232));
		al.add(new Axis(318, 1074));
		al.add(new Axis(704, 755));
		al.add(new Axis(964, 257));
		al.add(new Axis(886, 46));
		al.add(new Axis(307, 293));
		al.add(new Axis(120, 293));
		multiBunker = new MultiBunker(al,stage, nguoiChoi);

		// ///NGUOI
		ArrayList<Axis> alAxis_Nguoi = new ArrayList<Axis>();
		// Human spawn points for level 2.
		alAxis_Nguoi.add(new Axis(699, 2033));
		alAxis_Nguoi.add(new Axis(408, 2064));
		alAxis_Nguoi.add(new Axis(665, 1877));
		alAxis_Nguoi.add(new Axis(421, 1775));
		alAxis_Nguoi.add(new Axis(421, 1760));
		alAxis_Nguoi.add(new Axis(689, 1585));
		alAxis_Nguoi.add(new Axis(935, 1706));
		alAxis_Nguoi.add(new Axis(111, 1866));

		alAxis_Nguoi.add(new Axis(421, 1760));
		alAxis_Nguoi.add(new Axis(1031, 1916));
		alAxis_Nguoi.add(new Axis(617, 1454));
		alAxis_Nguoi.add(new Axis(746, 1454));
		alAxis_Nguoi.add(new Axis(335, 1430));

		alAxis_Nguoi.add(new Axis(650, 1230));
		alAxis_Nguoi.add(new Axis(1040, 1429));
		alAxis_Nguoi.add(new Axis(587, 775));
		alAxis_Nguoi.add(new Axis(587, 863));

		alAxis_Nguoi.add(new Axis(820, 802));
		alAxis_Nguoi.add(new Axis(820, 894));
		alAxis_Nguoi.add(new Axis(1003, 680));
		alAxis_Nguoi.add(new Axis(398, 626));
		alAxis_Nguoi.add(new Axis(781, 193));
		alAxis_Nguoi.add(new Axis(1040, 154));
		alAxis_Nguoi.add(new Axis(587, 70));
		alAxis_Nguoi.add(new Axis(597, 70));
		alAxis_Nguoi.add(new Axis(607, 70));
		alAxis_Nguoi.add(new Axis(680, 535));
		multiHuman = new MultiHuman(alAxis_Nguoi,stage, nguoiChoi);
		/*** TANG ****/
		// Tank
		ArrayList<Axis> alAxis_Tank = new ArrayList<Axis>();
		// Tank start points for level 2.
		alAxis_Tank.add(new Axis(630, 2091));
		alAxis_Tank.add(new Axis(573, 714));
		alAxis_Tank.add(new Axis(482, 325));
		alAxis_Tank.add(new Axis(872, 809));
		multiTang = new MultiTang(alAxis_Tank,stage, nguoiChoi);
		// HOUSE
		ArrayList<Axis> alAxis_nha1 = new ArrayList<Axis>();
		// MultiHouse positions for level 2.
		alAxis_nha1.add(new Axis(546, 1162));
		alAxis_nha1.add(new Axis(875, 1351));
		alAxis_nha1.add(new Axis(546, 1245));
		multiHouse = new MultiHouse(alAxis_nha1, nguoiChoi);
		// HOUSE2
		ArrayList<Axis> alAxis_nha2 = new ArrayList<Axis>();
		// MultiHouse2 positions for level 2.
		alAxis_nha2.add(new Axis(906, 1453));
		alAxis_nha2.add(new Axis(288, 2117));
		alAxis_nha2.add(new Axis(1019, 38));
		multiHouse2 = new MultiHouse2(alAxis_nha2, nguoiChoi);

		// // /BOSS
		ArrayList<Axis> alBoss = new ArrayList<Axis>();
		// Two bosses at the same height; both must be dead to win.
		alBoss.add(new Axis(150, 85));
		alBoss.add(new Axis(240, 85));

		multiTuong = new MultiTuong(alBoss, 2, 300,stage, nguoiChoi);

		// AIR PLANES
		ArrayList<Axis> alMayBay = new ArrayList<Axis>();
		// Every level 2 airplane starts at a negative x, left of the map's x = 0 edge.
		alMayBay.add(new Axis(-174, 1714));
		alMayBay.add(new Axis(-184, 1424));
		alMayBay.add(new Axis(-150, 1096));
		alMayBay.add(new Axis(-204, 774));
		alMayBay.add(new Axis(-456, 428));
		alMayBay.add(new Axis(-460, 162));
		alMayBay.add(new Axis(-100, 1852));
		alMayBay.add(new Axis(-83, 1243));
		alMayBay.add(new Axis(-100, 541));
		alMayBay.add(new Axis(-100, 66));
		alMayBay.add(new Axis(-100, 678));
		alMayBay.add(new Axis(-100, 700));
		multiAirplane = new MultiAirplane(1, alMayBay,stage, nguoiChoi);

		// TRAP
		ArrayList<Axis> alBom = new ArrayList<Axis>();
		// Trap positions for level 2.
		alBom.add(new Axis(503, 1999));
		alBom.add(new Axis(437, 1999));
		alBom.add(new Axis(608, 1879));
		alBom.add(new Axis(437, 1732));
		alBom.add(new Axis(523, 1732));
		alBom.add(new Axis(653, 1429));
		alBom.add(new Axis(739, 1604));
		alBom.add(new Axis(505, 1597));
		alBom.add(new Axis(989, 1387));
		alBom.add(new Axis(827, 991));
		alBom.add(new Axis(935, 312));
		alBom.add(new Axis(817, 168));
		alBom.add(new Axis(884, 168));
		alBom.add(new Axis(431, 297));
		multiTrap = new MultiTrap(alBom, nguoiChoi);
		// TOA DJ^.
		ArrayList<Axis> alDanToa = new ArrayList<Axis>();
		// Level 2 has one toa.
		alDanToa.add(new Axis(967, 543));

		multiToa = new MultiToa(alDanToa,stage, nguoiChoi);
	}

	/*************************_THONG SO CHO MAN 1__************************************
	 * 
	 */
	public void thongSoLever1() {

		/*** KE THU ****/
		ArrayList<Axis> al = new ArrayList<Axis>();
		// Bunker spawn points for level 1.
		al.add(new Axis(769, 2029));
		al.add(new Axis(863, 1167));
		al.add(new Axis(199, 1087));
		al.add(new Axis(707, 892));
		al.add(new Axis(379, 943));
		al.add(new Axis(145, 146));
		al.add(new Axis(240, 146));
		al.add(new Axis(600, 233));
		al.add(new Axis(715, 570));
		al.add(new Axis(211, 570));
		multiBunker = new MultiBunker(al,stage, nguoiChoi);

		// ///NGUOI
		ArrayList<Axis> alAxis_Nguoi = new ArrayList<Axis>();
		// Human spawn points for level 1.
		alAxis_Nguoi.add(new Axis(814, 2005));
		alAxis_Nguoi.add(new Axis(934, 2005));
		alAxis_Nguoi.add(new Axis(754, 1693));

		alAxis_Nguoi.add(new Axis(608, 1693));
		alAxis_Nguoi.add(new Axis(409, 609));
		alAxis_Nguoi.add(new Axis(748, 1293));

		alAxis_Nguoi.add(new Axis(750, 1237));
		alAxis_Nguoi.add(new Axis(223, 1270));
		alAxis_Nguoi.add(new Axis(354, 1120));

		alAxis_Nguoi.add(new Axis(248, 694));
		alAxis_Nguoi.add(new Axis(575, 675));
		alAxis_Nguoi.add(new Axis(788, 802));

		alAxis_Nguoi.add(new Axis(525, 74));
		alAxis_Nguoi.add(new Axis(692, 600));
		alAxis_Nguoi.add(new Axis(128, 643));

		alAxis_Nguoi.add(new Axis(218, 493));
		alAxis_Nguoi.add(new Axis(107, 231));

		alAxis_Nguoi.add(new Axis(830, 2158));
		alAxis_Nguoi.add(new Axis(458, 1996));

		alAxis_Nguoi.add(new Axis(854, 1638));
		alAxis_Nguoi.add(new Axis(180, 1348));

		alAxis_Nguoi.add(new Axis(996, 668));
		alAxis_Nguoi.add(new Axis(738, 604));
		alAxis_Nguoi.add(new Axis(264, 354));
		multiHuman = new MultiHuman(alAxis_Nguoi,stage, nguoiChoi);

		/*** XE TANG ****/
		// Tank
		ArrayList<Axis> alAxis_Tank = new ArrayList<Axis>();
		// Tank start points for level 1.
		alAxis_Tank.add(new Axis(1010, 1692));
		alAxis_Tank.add(new Axis(979, 1389));

		alAxis_Tank.add(new Axis(116, 998));
		alAxis_Tank.add(new Axis(212, 698));
		alAxis_Tank.add(new Axis(808, 674));
		alAxis_Tank.add(new Axis(585, 160));

		multiTang = new MultiTang(alAxis_Tank,stage, nguoiChoi);

		// HOUSE
		ArrayList<Axis> alAxis_nha1 = new ArrayList<Axis>();
		// MultiHouse positions for level 1.
		alAxis_nha1.add(new Axis(449, 1636));
		alAxis_nha1.add(new Axis(449, 1720));
		alAxis_nha1.add(new Axis(882, 1611));
		
		multiHouse = new MultiHouse(alAxis_nha1, nguoiChoi);
		// HOUSE2
		ArrayList<Axis> alAxis_nha2 = new ArrayList<Axis>();
		// MultiHouse2 positions for level 1.
		alAxis_nha2.add(new Axis(535, 1795));
		alAxis_nha2.add(new Axis(236, 1443));
		multiHouse2 = new MultiHouse2(alAxis_nha2, nguoiChoi);

		// // /BOSS
		ArrayList<Axis> alBoss = new ArrayList<Axis>();
		// Three bosses in a column at x 943; killing all three wins level 1.
		alBoss.add(new Axis(943, 130));
		alBoss.add(new Axis(943, 180));
		alBoss.add(new Axis(943, 230));
		multiTuong = new MultiTuong(alBoss, 1, 200,stage, nguoiChoi);

		// TRAP
		ArrayList<Axis> alBom = new ArrayList<Axis>();
		// Level 1 has no traps or toa, but both groups are still built from empty lists so the
		// fields render() and dispose() use are not null.
		multiTrap = new MultiTrap(alBom, nguoiChoi);
		
		// TOA DJ^.
		ArrayList<Axis> alDanToa = new ArrayList<Axis>();
		multiToa = new MultiToa(alDanToa,stage, nguoiChoi);

		// AIR PLANES
		ArrayList<Axis> alMayBay = new ArrayList<Axis>();
		// Level 1 airplanes also start left of x = 0, built with the leading 1 used by level 2.
		alMayBay.add(new Axis(-138, 1992));
		alMayBay.add(new Axis(-124, 1682));

		alMayBay.add(new Axis(-138, 1028));
		alMayBay.add(new Axis(-138, 600));
		multiAirplane = new MultiAirplane(1, alMayBay,stage, nguoiChoi);

	}

}
