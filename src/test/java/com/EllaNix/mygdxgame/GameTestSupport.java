/*
 * Shared fixture. Before each test it starts one empty application if none exists, then, on that
 * application's thread, disposes the last game, clears stored preferences and creates a fresh
 * Spaceship with recording services. Tests run their bodies through gl and play through the real
 * InputHandler.
 */
package com.EllaNix.mygdxgame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.me.GameObjects.Enemies;
import com.me.GameObjects.ScrollHandler;
import com.me.GameObjects.Ship;
import com.me.GameWorld.GameWorld;
import com.me.SSHelpers.InputHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;

/**
 * Runs the real game in one LwjglApplication for the whole test run. Each test launches a new
 * Spaceship on the application's thread; the application itself renders nothing, so time passes
 * only when a test says so.
 */
public abstract class GameTestSupport {
	// Centres of the buttons, in game units (480 x 800 window, midPointY 266).
	static final int[] PLAY = {166, 172}, RATE = {166, 212}, ACHIEVEMENTS = {166, 252},
			LEADERBOARD = {166, 292}, CONTROLS = {166, 332}, MUSIC = {137, 372}, SOUND = {187, 372},
			RESUME = {75, 329}, RETRY = {150, 329}, QUIT = {245, 329}, PAUSE = {296, 101},
			CLOSE = {286, 160};

	/** Records what the game asks of the game services. */
	static class Services implements ActionResolver {
		/**
		 * Only tests set signedIn; loginGPGS records the call but never signs in.
		 */
		boolean signedIn;
		final List<String> calls = new ArrayList<String>();

		public boolean getSignedInGPGS() { return signedIn; }
		public void loginGPGS() { calls.add("loginGPGS"); }
		public void submitScoreGPGS(int score) { calls.add("submitScoreGPGS " + score); }
		public void unlockAchievementGPGS(String id) { calls.add("unlockAchievementGPGS " + id); }
		public void getLeaderboardGPGS() { calls.add("getLeaderboardGPGS"); }
		public void getAchievementsGPGS() { calls.add("getAchievementsGPGS"); }
	}

	private static LwjglApplication app;
	static Spaceship game;
	Services services;
	GameWorld world;
	InputHandler input;

	@Before
	public void launch() {
		if (app == null) {
			LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
			cfg.width = 480;
			cfg.height = 800;
			// forceExit false stops the application from ending the JVM when it exits.
			cfg.forceExit = false;
			app = new LwjglApplication(new ApplicationAdapter() {}, cfg);
		}
		gl(() -> {
			if (game != null) game.dispose();
			Gdx.app.getPreferences("FishHD").clear();
			Gdx.app.getPreferences("FishHD").flush();
			services = new Services();
			game = new Spaceship(services);
			game.create();
			world = game.world;
			// Spaceship.create installs the InputHandler, so it is read back here.
			input = (InputHandler) Gdx.input.getInputProcessor();
		});
	}

	/** Runs the test's body on the application's thread and hands back what it threw. */
	static void gl(Runnable body) {
		Throwable[] thrown = new Throwable[1];
		CountDownLatch done = new CountDownLatch(1);
		// Catching everything keeps failures off the application thread; countDown and await make
		// thrown[0] visible to the test thread.
		Gdx.app.postRunnable(() -> {
			try {
				body.run();
			} catch (Throwable t) {
				thrown[0] = t;
			}
			done.countDown();
		});
		try {
			if (!done.await(120, TimeUnit.SECONDS)) throw new AssertionError("game thread timed out");
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// Errors such as failed assertions are rethrown unchanged, so JUnit reports them as
		// failures.
		if (thrown[0] instanceof Error) throw (Error) thrown[0];
		if (thrown[0] != null) throw new RuntimeException(thrown[0]);
	}

	void down(int[] at) {
		// Game units times 1.5 give window pixels; for example, PLAY becomes (249, 258).
		input.touchDown(Math.round(at[0] * 1.5f), Math.round(at[1] * 1.5f), 0, 0);
	}

	void up(int[] at) {
		input.touchUp(Math.round(at[0] * 1.5f), Math.round(at[1] * 1.5f), 0, 0);
	}

	void tap(int[] at) {
		down(at);
		up(at);
	}

	void key() {
		input.keyDown(Input.Keys.DPAD_RIGHT);
	}

	/**
	 * Lets the race run in 0.05 s steps, switching lanes to dodge each row until the score reaches
	 * dodgeUntil, then into the next row; returns once the race has ended.
	 */
	void race(int dodgeUntil) {
		Ship ship = world.getShip();
		ScrollHandler scroller = world.getScroller();
		Enemies[] rows = {scroller.getEnemy1(), scroller.getEnemy4(), scroller.getEnemy7(),
				scroller.getEnemy10()};
		// At most 4000 steps, which is 200 seconds of game time.
		for (int step = 0; step < 4000 && world.isRunning(); step++) {
			for (Enemies row : rows) {
				boolean near = row.getY() > ship.getY() - 110 && row.getY() < ship.getY() + 42;
				// While the score is below dodgeUntil, a near row in the ship's lane makes it
				// switch away; after that, a row in the other lane makes it switch in. One press
				// flips the match, so the key is pressed only once for each row.
				if (near && (row.getX() == ship.getX()) == (world.getScore() < dodgeUntil)) key();
			}
			world.update(0.05f);
		}
	}
}
