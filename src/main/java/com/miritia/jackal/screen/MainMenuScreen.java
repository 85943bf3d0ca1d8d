package com.miritia.jackal.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.miritia.jackal.MainGame;

/**
 * Main menu: Play starts level 1. The dialogs' Home and Exit lead back here.
 */
public class MainMenuScreen extends ScreenAdapter {
	/**
	 * Coins of a new game; the lose dialog's Again spends one.
	 */
	public static final int NEW_GAME_COINS = 3;
	private MainGame game;
	private Stage stage;
	private Skin skin;
	private int VIEW_WIDTH = 800;
	private int VIEW_HEIGHT = 480;

	public MainMenuScreen(MainGame game) {
		this.game = game;
	}

	@Override
	public void show() {
		stage = new Stage(new StretchViewport(VIEW_WIDTH, VIEW_HEIGHT));
		Gdx.input.setInputProcessor(stage);
		// Styled like GameScreen's menu buttons.
		// The skin owns the atlas and the font, so dispose() frees them with it.
		skin = new Skin(new TextureAtlas("button/bg_bt_menu.atlas"));
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.up = skin.getDrawable("bg_bt_menu1");
		buttonStyle.over = skin.getDrawable("bg_bt_menu2");
		buttonStyle.down = skin.getDrawable("bg_bt_menu2");
		buttonStyle.font = new BitmapFont(Gdx.files.internal("font/font.fnt"), false);
		skin.add("font", buttonStyle.font);
		TextButton btPlay = new TextButton("Play", buttonStyle);
		btPlay.setBounds(VIEW_WIDTH / 2 - 75, VIEW_HEIGHT / 2 - 30, 150, 60);
		btPlay.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Level 1 with 4 hearts and bullet power 100, as the lose dialog's Again starts it.
				game.setScreen(new GameScreen(game, 1, 4, 100, 0, NEW_GAME_COINS));
				return true;
			}
		});
		stage.addActor(btPlay);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	/**
	 * Every way back here builds a new MainMenuScreen, so leaving one ends it.
	 */
	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
		skin.dispose();
	}
}
