/*
 * Builds three modal libGDX dialogs on the shared stage: a lose screen, a level-clear screen and
 * an exit confirmation. Each call creates its own skins and textures and wires button listeners
 * that either switch the game's screen or close the dialog. Those skins are disposed when the
 * dialog leaves the stage. The lose dialog reads and decrements the static coin count on
 * GameScreen and runs a two-press rewarded-ad flow through game.crossPlatformInterface, tracked by
 * the isViewed field, which outlives a single dialog. Centring uses the fixed 800x480 size held in
 * WIDTH and HEIGHT.
 */
package com.miritia.jackal.hopthoai;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.miritia.jackal.MainGame;
import com.miritia.jackal.screen.GameScreen;
import com.miritia.jackal.screen.MainMenuScreen;

import java.util.Locale;
import java.util.Random;

public class DialogGame {
    MainGame game;
    Stage stage;
    /**
     * Stage size used only for centring; dialogs are placed against these numbers, not against the
     * stage's actual size.
     */
    private int WIDTH = 800;
    private int HEIGHT = 480;
    /**
     * Set when the ad callback reports completion and cleared when Continue is pressed; as an
     * instance field it carries over to the next showLose on this object if the dialog was left
     * another way.
     */
    boolean isViewed = false;

    public DialogGame(MainGame game, Stage stage) {
        this.game = game;
        this.stage = stage;
    }

    /**
     * Shows the game-over dialog with score and coins: Home goes to the menu, Again spends a coin
     * to restart the same level, and the ads button, after a watched ad, closes the dialog and
     * hands control to pressedAdsComplete.
     */
    public void showLose(final BitmapFont font, int score, final int lever, PressListenner pressedAdsComplete) {
        // Per-dialog skin; everything added to it, including the textures below, is released
        // together when the dialog leaves the stage.
        Skin tileSkin = new Skin();
        Texture tex = new Texture("button/bg_button.png");
        tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        tileSkin.add("white", tex);
        tileSkin.add("default", new BitmapFont());
        Label.LabelStyle style = new Label.LabelStyle(font, Color.BLUE);
        // Captured by the Again listener, which rewrites it after spending a coin.
        final Label lbCoin = new Label(String.valueOf(GameScreen.COIN), style);

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        // Every state draws the same button texture; newDrawable with a colour wraps it in a
        // tinted drawable.
        textButtonStyle.up = tileSkin.newDrawable("white");
        textButtonStyle.down = tileSkin.newDrawable("white", Color.YELLOW);
        textButtonStyle.checked = tileSkin.newDrawable("white", Color.RED);
        textButtonStyle.over = tileSkin.newDrawable("white", Color.PURPLE);
        textButtonStyle.font = font;

        // Registered under "default" so the TextButton(String, Skin) constructor below picks up
        // this style.
        tileSkin.add("default", textButtonStyle);
        TextButton bthHome = new TextButton("Home", tileSkin);
        bthHome.getLabel().setFontScale(0.7f);

        final TextButton btAgain = new TextButton("Again", tileSkin);
        btAgain.getLabel().setFontScale(0.7f);

        final TextButton btAds = new TextButton("Watch Ads?", tileSkin);
        btAds.getLabel().setFontScale(0.4f);

        Skin skinDialog = new Skin(Gdx.files.internal("ui/uiskin.json"));
        // The fixed preferred size of 400x300 is applied by pack() inside show(), so getWidth and
        // getHeight are known when the dialog is positioned.
        final Dialog dialog = new Dialog("", skinDialog) {
            @Override
            public float getPrefWidth() {
                return 400;
            }

            @Override
            public float getPrefHeight() {
                return 300;
            }

            @Override
            protected void setStage(Stage stage) {
                super.setStage(stage);
                // Taken off the stage, the dialog is done: its own skins, fonts and textures go.
                if (stage == null) {
                    tileSkin.dispose();
                    skinDialog.dispose();
                }
            }
        };
        dialog.setModal(true);
        dialog.setMovable(false);
        dialog.setResizable(false);

        bthHome.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The screen is switched first, then remove() detaches the dialog at once, which
                // triggers the disposal in setStage.
                game.setScreen(new MainMenuScreen(game));
                dialog.hide();
                dialog.cancel();
                dialog.remove();
                return true;
            }
        });

        // Chosen only when the dialog opens: with COIN at 0 or below, the button reads "Coin = 0"
        // but can still be pressed.
        if (GameScreen.COIN < 1) {
            btAgain.setText("Coin = 0");
            btAgain.getLabel().setFontScale(0.5f);
        }
        btAgain.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Spends first, then decides: COIN 3 becomes 2 and the level restarts; COIN 0
                // becomes -1 and the player goes to the menu, leaving the count negative.
                GameScreen.COIN--;
                lbCoin.setText(""+GameScreen.COIN);
                if(GameScreen.COIN < 0){
                    game.setScreen(new MainMenuScreen(game));
                }else {
                    // 4, 100 and 0 fill the positions that showWin fills with mang, sucManhDan and
                    // score, so a retry starts from these fixed values rather than the ones at the
                    // time of the loss.
                    game.setScreen(new GameScreen(game, lever, 4, 100, 0, GameScreen.COIN));
                }

                // hide() plays the default fade-out and removes the dialog when it ends, and that
                // removal is when the skins are disposed.
                dialog.cancel();
                dialog.hide();
                return true;
            }
        });
        btAds.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The first press asks the platform layer to show an ad. Only complete changes
                // state, so after an error or cancel the button keeps its text and the player can
                // try again.
                if (!isViewed) {
                    game.crossPlatformInterface.create(
                            new CrossCallback() {
                                @Override
                                public void complete() {
                                    Gdx.app.log("ok", "đã xem xong video");
                                    isViewed = true;
                                    btAds.setText("Continue");
                                }
                            }
                    );
                }else {
                    // Second press: reset the flag for the next loss, close the dialog and let the
                    // caller resume play.
                    Gdx.app.log("ok", "đã hôì sinh");
                    isViewed = false;
                    btAds.setText("Watch ads?");
                    dialog.hide();
                    dialog.cancel();
                    dialog.remove();
                    // Runs after removal, so this dialog's skins are already disposed when the
                    // caller takes over.
                    pressedAdsComplete.onPressed();
                }
                return true;
            }
        });


        final TextureRegion myTex = new TextureRegion(new Texture("gfx/bg_dialog.png"));
        myTex.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Added to tileSkin only so the skin's dispose releases it; the dialog draws it through
        // the drawable below.
        tileSkin.add("bg_dialog", myTex.getTexture());
        Drawable drawable = new TextureRegionDrawable(myTex);
        dialog.setBackground(drawable);

        // Kept in the skin for the same reason, so it is freed with the dialog.
        tileSkin.add("ic_lose", new Texture("gfx/ic_lose.png"));
        Image imGameOver = new Image(tileSkin.getDrawable("ic_lose"));
        dialog.getContentTable().add(imGameOver).top();

        tileSkin.add("ic_3sao", new Texture("gfx/ic_3sao.png"));
        Image imSao = new Image(tileSkin.getDrawable("ic_3sao"));
        // Three-column grid: the stars image spans all three columns, text rows put a caption in
        // column one and a value across columns two and three, and the last row holds one button
        // per column.
        Table t = new Table();
        t.add(imSao).colspan(3).padBottom(15);
        t.row();
        t.add(createText("Score: ", font));
        // Zero-padded to five digits, so 42 shows as 00042, while larger scores just print wider;
        // Locale.US fixes the digit characters regardless of the device locale.
        t.add(createText(String.format(Locale.US, "%05d", score), font)).colspan(2);
        t.row();
        t.add(createText("Coin: ", font));
        t.add(lbCoin).colspan(2);
        t.row();
        // Empty cell so the hint lines up under the values, not under the captions.
        t.add();
        t.add(createText("(-1 coin to play again)", font, 0.5f)).colspan(2);
        t.row();
        t.add(bthHome).width(100).height(50).padTop(15);
        t.add(btAgain).width(100).height(50).padTop(15);
        t.add(btAds).width(100).height(50).padTop(15);
        dialog.getButtonTable().add(t).center().padBottom(25);
        // pack() in show() sizes the dialog to 400x300, so it lands at (400 - 200, 240 - 150) =
        // (200, 90).
        dialog.show(stage).setPosition(WIDTH / 2 - dialog.getWidth() / 2, HEIGHT / 2 - dialog.getHeight() / 2);
        dialog.setName("quitDialog");
        stage.addActor(dialog);
        // nextInt(3) returns 0, 1 or 2, so an interstitial is started on about two of every three
        // losses.
        if (new Random().nextInt(3) > 0) {
            game.adsInterstialHandler.startShowAds();
        }
    }

    /**
     * Blue label at 0.9 scale, built with its own new style object for each call.
     */
    public Label createText(String s, BitmapFont font) {
        Label.LabelStyle style = new Label.LabelStyle(font, Color.BLUE);
        Label label = new Label(s, style);
        label.setAlignment(8); // align text left
        label.setFontScale(0.9f);
        return label;
    }

    /**
     * Same as above but with a caller-chosen scale, used for the smaller hint line.
     */
    public Label createText(String s, BitmapFont font, float scale) {
        Label.LabelStyle style = new Label.LabelStyle(font, Color.BLUE);
        Label label = new Label(s, style);
        label.setAlignment(8); // align text left
        label.setFontScale(scale);
        return label;
    }

    /**
     * Shows the level-clear dialog. Next starts lever + 1 carrying lives-related values, score and
     * coins forward without charging a coin; after level 4, the last, it leads to the main menu.
     */
    public void showWin(final BitmapFont font, int score, int lever, int mang, int sucManhDan) {
        // Per-dialog skin, disposed with its textures and font in setStage once the dialog is
        // removed.
        Skin tileSkin = new Skin();
        Texture tex = new Texture("button/bg_button.png");
        tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        tileSkin.add("white", tex);
        tileSkin.add("default", new BitmapFont());

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.up = tileSkin.newDrawable("white");
        textButtonStyle.down = tileSkin.newDrawable("white", Color.YELLOW);
        textButtonStyle.checked = tileSkin.newDrawable("white", Color.RED);
        textButtonStyle.over = tileSkin.newDrawable("white", Color.PURPLE);
        textButtonStyle.font = font;

        tileSkin.add("default", textButtonStyle);
        TextButton bthHome = new TextButton("Home", tileSkin);
        bthHome.getLabel().setFontScale(0.7f);

        final TextButton btNext = new TextButton("Next", tileSkin);
        btNext.getLabel().setFontScale(0.7f);

        Skin skinDialog = new Skin(Gdx.files.internal("ui/uiskin.json"));
        final Dialog dialog = new Dialog("", skinDialog) {
            @Override
            public float getPrefWidth() {
                return 400;
            }

            @Override
            public float getPrefHeight() {
                return 300;
            }

            @Override
            protected void setStage(Stage stage) {
                super.setStage(stage);
                // Taken off the stage, the dialog is done: its own skins, fonts and textures go.
                if (stage == null) {
                    tileSkin.dispose();
                    skinDialog.dispose();
                }
            }
        };
        dialog.setModal(true);
        dialog.setMovable(false);
        dialog.setResizable(false);

        bthHome.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.setScreen(new MainMenuScreen(game));
                dialog.hide();
                dialog.cancel();
                dialog.remove();
                return true;
            }
        });

        btNext.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Example: clearing level 2 starts level 3 with the passed values; clearing level
                // 4 leads to the menu.
                game.setScreen(lever < 4 ? new GameScreen(game, lever + 1, mang, sucManhDan, score,GameScreen.COIN)
                        : new MainMenuScreen(game));
                dialog.cancel();
                dialog.hide();
                return true;
            }
        });

        final TextureRegion myTex = new TextureRegion(new Texture("gfx/bg_dialog.png"));
        myTex.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        tileSkin.add("bg_dialog", myTex.getTexture());
        Drawable drawable = new TextureRegionDrawable(myTex);
        dialog.setBackground(drawable);

        tileSkin.add("ic_win", new Texture("gfx/ic_win.png"));
        Image imGameOver = new Image(tileSkin.getDrawable("ic_win"));
        dialog.getContentTable().add(imGameOver).top();

        tileSkin.add("ic_3sao2", new Texture("gfx/ic_3sao2.png"));
        Image imSao = new Image(tileSkin.getDrawable("ic_3sao2"));
        Table t = new Table();
        t.add(imSao).colspan(3).padBottom(15);
        t.row();
        t.add(createText("Score: ", font));
        // No locale is given here, so the padded digits follow the device's default locale.
        t.add(createText(String.format("%05d", score), font)).colspan(2);
        t.row();
        t.add(createText("Lever: ", font));
        // Shows, for example, "3 clear !" after level 3.
        t.add(createText(String.valueOf(lever + " clear !"), font)).colspan(2);
        t.row();
        t.add(bthHome).width(100).height(50).padTop(15);
        t.add(btNext).width(100).height(50).padTop(15);
        dialog.getButtonTable().add(t).center().padBottom(25);

        // Same centring as the lose dialog: 400x300 places it at (200, 90).
        dialog.show(stage).setPosition(WIDTH / 2 - dialog.getWidth() / 2, HEIGHT / 2 - dialog.getHeight() / 2);
        dialog.setName("quitDialog");
        stage.addActor(dialog);
    }

    /**
     * Asks before leaving the game: Exit goes to the main menu and Cancel only closes the dialog.
     */
    public void quitGameConfirm(BitmapFont font) {
        LabelStyle style = new LabelStyle(font, Color.BLUE);
        final Label label = new Label("Are you sure?", style);
        // 1 centres the text (libGDX Align.center).
        label.setAlignment(1);
        label.setFontScale(0.9f);
        style.fontColor = Color.RED;

        Skin tileSkin = new Skin();
        Texture tex = new Texture("button/bg_button.png");
        tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        tileSkin.add("white", tex);
        tileSkin.add("default", new BitmapFont());

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.up = tileSkin.newDrawable("white");
        textButtonStyle.down = tileSkin.newDrawable("white", Color.YELLOW);
        textButtonStyle.checked = tileSkin.newDrawable("white", Color.RED);
        textButtonStyle.over = tileSkin.newDrawable("white", Color.WHITE);
        textButtonStyle.font = font;

        tileSkin.add("default", textButtonStyle);
        TextButton btnYes = new TextButton("Exit", tileSkin);
        TextButton btnNo = new TextButton("Cancel", tileSkin);
        btnYes.getLabel().setFontScale(0.7f);
        btnNo.getLabel().setFontScale(0.7f);

        Skin skinDialog = new Skin(Gdx.files.internal("ui/uiskin.json"));
        final Dialog dialog = new Dialog("", skinDialog) {
            @Override
            public float getPrefWidth() {
                return 300;
            }

            @Override
            public float getPrefHeight() {
                return 200;
            }

            @Override
            protected void setStage(Stage stage) {
                super.setStage(stage);
                // Taken off the stage, the dialog is done: its own skins, fonts and textures go.
                if (stage == null) {
                    tileSkin.dispose();
                    skinDialog.dispose();
                }
            }
        };
        dialog.setModal(true);
        dialog.setMovable(false);
        dialog.setResizable(false);

        btnYes.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same exit path as Home in the other dialogs: switch screens, then remove at once
                // so the skins are disposed.
                game.setScreen(new MainMenuScreen(game));
                dialog.hide();
                dialog.cancel();
                dialog.remove();
                return true;
            }
        });

        btnNo.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only closes; the current screen keeps running, and the skins are freed when the
                // fade-out removes the dialog.
                dialog.cancel();
                dialog.hide();
                return true;
            }
        });

        final TextureRegion myTex = new TextureRegion(new Texture("gfx/bg_dialog.png"));
        myTex.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        tileSkin.add("bg_dialog", myTex.getTexture());
        Drawable drawable = new TextureRegionDrawable(myTex);
        dialog.setBackground(drawable);

        Table t = new Table();
        // The message goes in the content area, pushed down from the top; the two buttons sit in
        // the button table below.
        dialog.getContentTable().add(label).padTop(40);
        t.add(btnYes).width(100).height(50);
        t.add(btnNo).width(100).height(50);
        dialog.getButtonTable().add(t).center().padBottom(25);

        // A 300x200 dialog lands at (400 - 150, 240 - 100) = (250, 140).
        dialog.show(stage).setPosition(WIDTH / 2 - dialog.getWidth() / 2, HEIGHT / 2 - dialog.getHeight() / 2);
        dialog.setName("quitDialog");
        stage.addActor(dialog);
    }
}
