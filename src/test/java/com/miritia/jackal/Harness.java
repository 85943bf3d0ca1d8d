package com.miritia.jackal;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntSet;
import com.miritia.jackal.ads.AdsStandIn;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Runs MainGame headless, as the launcher joins it: frames go through MainGame.render at 60 per
 * second of real time (the game's timers and threads run on real time), touches through the stage
 * that has the input, keys through Gdx.input.
 */
public class Harness {
	public static final IntSet KEYS = new IntSet();
	/** The keys that were down at the last frame, for isKeyJustPressed. */
	private static final IntSet HELD = new IntSet();
	/** The names of the sounds played, in order. */
	public static final List<String> PLAYED = Collections.synchronizedList(new ArrayList<>());
	private static HeadlessApplication app;
	public final MainGame game;

	public Harness() throws InterruptedException {
		start();
		AdsStandIn ads = new AdsStandIn();
		game = new MainGame(ads, ads);
		game.create();
	}

	public static synchronized void start() throws InterruptedException {
		if (app != null) return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1; // the tests render the frames themselves
		app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("HeadlessApplication")) t.join();
		// A GL that compiles and links every shader and otherwise answers with default values.
		GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class}, (p, m, a) -> {
			String name = m.getName();
			if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.equals("glGenTexture")) return 1;
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS))
				((IntBuffer) a[2]).put(0, 1);
			Class<?> r = m.getReturnType();
			return r == int.class ? 0 : r == boolean.class ? false : r == float.class ? 0f : r == String.class ? "" : null;
		});
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 800; }
			public int getHeight() { return 480; }
			public int getBackBufferWidth() { return 800; }
			public int getBackBufferHeight() { return 480; }
			public float getDeltaTime() { return 1 / 60f; }
			public GL20 getGL20() { return gl; }
		};
		Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class[] {Audio.class},
				(p, m, a) -> m.getName().equals("newSound") ? sound(((FileHandle) a[0]).nameWithoutExtension()) : null);
		Gdx.input = new MockInput() {
			InputProcessor processor;
			public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
			public InputProcessor getInputProcessor() { return processor; }
			public boolean isKeyPressed(int key) { return KEYS.contains(key); }
			public boolean isKeyJustPressed(int key) { return KEYS.contains(key) && !HELD.contains(key); }
		};
	}

	private static Sound sound(String name) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[] {Sound.class}, (p, m, a) -> {
			if (m.getName().equals("play")) PLAYED.add(name);
			return m.getReturnType() == long.class ? 0L : null;
		});
	}

	/** Renders frames until the condition holds, at most the given number; tells whether it held. */
	public boolean until(BooleanSupplier condition, int most) throws InterruptedException {
		for (int i = 0; i < most && !condition.getAsBoolean(); i++) frames(1);
		return condition.getAsBoolean();
	}

	public void frames(int count) throws InterruptedException {
		long next = System.nanoTime();
		for (int i = 0; i < count; i++) {
			app.executeRunnables();
			game.render();
			HELD.clear();
			HELD.addAll(KEYS);
			next += 1_000_000_000L / 60;
			long wait = next - System.nanoTime();
			if (wait > 0) Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
		}
	}

	public Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** The button with this text, or null. */
	public TextButton button(String text) {
		return (TextButton) find(stage().getRoot(), a -> a instanceof TextButton && ((TextButton) a).getText().toString().equals(text));
	}

	/** The label with this text, or null. */
	public Label label(String text) {
		return (Label) find(stage().getRoot(), a -> a instanceof Label && ((Label) a).getText().toString().equals(text));
	}

	private static Actor find(Group group, Predicate<Actor> wanted) {
		for (int i = group.getChildren().size - 1; i >= 0; i--) {
			Actor child = group.getChildren().get(i);
			if (wanted.test(child)) return child;
			if (child instanceof Group && child.isVisible()) {
				Actor found = find((Group) child, wanted);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Touches the middle of the actor through its stage, as a finger would. */
	public void tap(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		Stage stage = actor.getStage();
		stage.touchDown((int) p.x, 480 - (int) p.y, 0, 0);
		stage.touchUp((int) p.x, 480 - (int) p.y, 0, 0);
	}

	/** A private field of the screen or another object, to look at what the player sees. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	public static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}
}
