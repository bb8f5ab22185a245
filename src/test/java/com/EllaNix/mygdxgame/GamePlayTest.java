/*
 * Plays the game as a player would, using taps given in game units, the right arrow key and the
 * race helper. Each test checks screen states, score, speed, music, the stored high score and the
 * calls the recorded game services receive.
 */
package com.EllaNix.mygdxgame;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.net.ServerSocket;
import com.badlogic.gdx.net.ServerSocketHints;
import com.badlogic.gdx.net.Socket;
import com.badlogic.gdx.net.SocketHints;
import com.me.GameObjects.ScrollHandler;
import com.me.SSHelpers.AssetLoader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** One test for each thing a player does, each from a fresh launch. */
public class GamePlayTest extends GameTestSupport {

	@Test
	public void startShowsTheMenuWithScrollingGrassAndAsksToSignInOnce() {
		gl(() -> {
			assertTrue(world.isMenu());
			game.render();
			world.update(0.5f);
			assertTrue(world.getScroller().getFrontGrass().getY() > 0);
			// Exactly one sign-in request has been made by this point, after create and one
			// render.
			assertEquals(asList("loginGPGS"), services.calls);
		});
	}

	@Test
	public void playButtonOrArrowKeyGoesToReadyWithMusic() {
		gl(() -> {
			tap(PLAY);
			assertTrue(world.isReady());
			assertTrue(AssetLoader.music.isPlaying());
			world.returnToMenu();
			// The right arrow key from the menu also reaches the ready state.
			key();
			assertTrue(world.isReady());
		});
	}

	@Test
	public void tapStartsTheRaceAndEachTapOrKeySwitchesLane() {
		gl(() -> {
			tap(PLAY);
			tap(new int[] {80, 300});
			assertTrue(world.isRunning());
			// The starting tap leaves the ship at x 190; the next tap moves it to 90 and the key
			// moves it back to 190.
			assertEquals(190, world.getShip().getX(), 0);
			tap(new int[] {240, 300});
			assertEquals(90, world.getShip().getX(), 0);
			key();
			assertEquals(190, world.getShip().getX(), 0);
		});
	}

	@Test
	public void rowsLeavingTheBottomScoreAndSpeedUp() {
		gl(() -> {
			// The first key leaves the menu for ready, and the second starts the race.
			key();
			key();
			race(3);
			assertEquals(3, world.getScore());
			// The asserted speeds, 765 here and 1070 at score 64 in GameRulesTest, both fit 750
			// plus 5 per point.
			assertEquals(765, ScrollHandler.enemyScrollSpeed);
		});
	}

	@Test
	public void crashEndsTheRaceAndOnlyABeatenHighScoreIsStoredAndKept() {
		gl(() -> {
			AssetLoader.setHighScore(2);
			AssetLoader.hasSignedIn(3);
			key();
			key();
			race(2);
			assertTrue(world.isGameOver());
			// A score of 2 only ties the stored 2, so it is not written.
			assertEquals(2, AssetLoader.getHighScore());
			services.calls.clear();
			game.render();
			game.render();
			// Two renders while signed out bring one sign-in request, not one per frame; once
			// signed in, the next render submits the score.
			assertEquals(asList("loginGPGS"), services.calls);
			services.signedIn = true;
			game.render();
			assertEquals(asList("loginGPGS", "submitScoreGPGS 2"), services.calls);

			tap(RETRY);
			game.render();
			services.signedIn = false;
			key();
			race(10);
			assertTrue(world.isHighScore());
			assertEquals(10, AssetLoader.getHighScore());
			services.calls.clear();
			game.render();
			game.render();
			services.signedIn = true;
			game.render();
			// Reaching 10 adds the score-10 achievement after the submission.
			assertEquals(asList("loginGPGS", "submitScoreGPGS 10", "unlockAchievementGPGS ACHIEVEMENT_ID_SCORE_10"),
					services.calls);
			// This reads the preferences file that the launch clears, showing the new high score
			// was flushed.
			assertEquals(10, new LwjglPreferences("FishHD").getInteger("highScore"));
		});
	}

	@Test
	public void afterACrashRetryQuitAndArrowKeyWork() {
		gl(() -> {
			key();
			key();
			race(1);
			tap(RETRY);
			assertTrue(world.isReady());
			assertEquals(0, world.getScore());
			key();
			race(0);
			// race(0) steers into the first row, so the race ends there; music keeps playing on
			// the game-over screen.
			assertTrue(AssetLoader.music.isPlaying());
			tap(QUIT);
			assertTrue(world.isMenu());
			assertFalse(AssetLoader.music.isPlaying());
			key();
			key();
			race(0);
			// The arrow key on the game-over screen goes straight to ready.
			key();
			assertTrue(world.isReady());
		});
	}

	@Test
	public void pauseButtonPausesWithoutSteeringAndItsMenuWorks() {
		gl(() -> {
			key();
			key();
			float x = world.getShip().getX();
			tap(PAUSE);
			assertTrue(world.isPaused());
			// The pause tap must not count as a steering tap.
			assertEquals(x, world.getShip().getX(), 0);
			game.render();
			tap(RESUME);
			assertTrue(world.isRunning());
			tap(PAUSE);
			tap(RETRY);
			assertTrue(world.isReady());
			// From ready, one key starts the race again, so PAUSE can be tapped.
			key();
			tap(PAUSE);
			tap(QUIT);
			assertTrue(world.isMenu());
		});
	}

	@Test
	public void controlsPanelOpensAndCloses() {
		gl(() -> {
			tap(CONTROLS);
			assertTrue(world.isControls());
			game.render();
			tap(CLOSE);
			assertTrue(world.isMenu());
		});
	}

	@Test
	public void musicAndSoundButtonsInvertTheirSettings() {
		gl(() -> {
			tap(MUSIC);
			tap(SOUND);
			assertFalse(AssetLoader.playMusic());
			assertFalse(AssetLoader.playSFX());
			game.render();
			tap(PLAY);
			// With music switched off, PLAY starts no music.
			assertFalse(AssetLoader.music.isPlaying());
			world.returnToMenu();
			tap(MUSIC);
			tap(SOUND);
			assertTrue(AssetLoader.playMusic());
			assertTrue(AssetLoader.playSFX());
		});
	}

	@Test
	public void achievementsAndLeaderboardSignInOrShow() {
		gl(() -> {
			// Drops any requests made while launching.
			services.calls.clear();
			tap(ACHIEVEMENTS);
			tap(LEADERBOARD);
			services.signedIn = true;
			// While signed out, each button only asks to sign in; once signed in, each shows its
			// screen.
			tap(ACHIEVEMENTS);
			tap(LEADERBOARD);
			assertEquals(asList("loginGPGS", "loginGPGS", "getAchievementsGPGS", "getLeaderboardGPGS"),
					services.calls);
		});
	}

	@Test
	public void rateOpensTheStorePage() {
		final List<String> opened = new ArrayList<String>();
		gl(() -> {
			Net net = Gdx.net;
			// Replaces the network module so that openURI is recorded instead of opened; it is
			// restored before gl returns.
			Gdx.net = new Net() {
				public void sendHttpRequest(HttpRequest request, HttpResponseListener listener) {}
				public ServerSocket newServerSocket(Protocol p, int port, ServerSocketHints h) { return null; }
				public Socket newClientSocket(Protocol p, String host, int port, SocketHints h) { return null; }
				public void openURI(String uri) { opened.add(uri); }
			};
			tap(RATE);
			Gdx.net = net;
		});
		assertEquals(asList("https://play.google.com/store/apps/details?id=com.example.game"), opened);
	}
}
