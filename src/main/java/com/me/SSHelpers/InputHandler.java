/*
 * Turns libGDX touch and key events into actions on a GameWorld and its Ship, choosing what each
 * event does from the world's current state. The constructor lays out every SimpleButton in game
 * coordinates and groups them into per-screen lists exposed through getters. touchDown scales the
 * raw point, passes it to the buttons of the active screen, and, once gameStarted is set, sends
 * touches on either half of a 320-wide field to the ship. touchUp performs the matching button's
 * action. gameStarted is set when play starts and cleared by the quit buttons, so ship touches
 * only flow between those two points.
 */
package com.me.SSHelpers;

import com.EllaNix.mygdxgame.Spaceship;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.me.GameObjects.Ship;
import com.me.GameWorld.GameWorld;
import com.me.ui.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class InputHandler implements InputProcessor {
	private GameWorld myWorld;

	private Ship myShip;
	private float scaleFactorX;
	private float scaleFactorY;
	private boolean currently = true;
	private int index = 0;
	/**
	 * Set when a touch or key moves the world from ready to running, and cleared only by the quit
	 * buttons on the pause, game-over and high-score screens; it gates the half-screen ship
	 * touches in touchDown.
	 */
	private boolean gameStarted = false;

	/**
	 * Buttons grouped per screen; the touch code below uses the individual fields, so these lists
	 * are read only through the getters.
	 */
	private List<SimpleButton> menuButtons;
	private List<SimpleButton> pauseMenuButtons;
	private List<SimpleButton> runningButtons;
	private List<SimpleButton> gameOverButtons;
	private List<SimpleButton> closeCrossButton;

	private SimpleButton playButton;
	private SimpleButton rateButton;
	private SimpleButton achievementsButton;
	private SimpleButton leaderboardButton;
	private SimpleButton controlsButton;
	private SimpleButton musicButton;
	private SimpleButton sfxButton;
	
	private SimpleButton resumeButton;
	private SimpleButton retryButton;
	private SimpleButton quitButton;
	private SimpleButton quitButtonScore;
	private SimpleButton retryButtonScore;
	private SimpleButton pauseButton;
	private SimpleButton closeButton;

	/**
	 * The scale factors must be non-zero, since scaleX and scaleY divide by them; myShip and the
	 * midpoints are read from the world once here and kept.
	 */
	public InputHandler(GameWorld myWorld, float scaleFactorX,
			float scaleFactorY, Spaceship game) {
		this.myWorld = myWorld;
		this.game = game;
		myShip = myWorld.getShip();
		int midPointY = myWorld.getMidPointY();
		int midPointX = myWorld.getMidPointX();

		this.scaleFactorX = scaleFactorX;
		this.scaleFactorY = scaleFactorY;

		menuButtons = new ArrayList<SimpleButton>();
		pauseMenuButtons = new ArrayList<SimpleButton>();
		runningButtons = new ArrayList<SimpleButton>();
		gameOverButtons = new ArrayList<SimpleButton>();
		closeCrossButton = new ArrayList<SimpleButton>();

		// Menu column: each button is 120 by 32, its x is the midpoint minus half its up-image
		// width plus 40, and rows sit 40 units apart from midPointY - 110 down to midPointY + 50.
		playButton = new SimpleButton((midPointX - (AssetLoader.startButtonUp
				.getRegionWidth() / 2)) + 40, midPointY - 110, 120, 32,
				AssetLoader.startButtonUp, AssetLoader.startButtonDown);

		rateButton = new SimpleButton((midPointX - (AssetLoader.rateButtonUp
				.getRegionWidth() / 2)) + 40, midPointY - 70, 120, 32,
				AssetLoader.rateButtonUp, AssetLoader.rateButtonDown);

		achievementsButton = new SimpleButton(
				(midPointX - (AssetLoader.achievementsButtonUp
						.getRegionWidth() / 2)) + 40, midPointY - 30, 120, 32,
				AssetLoader.achievementsButtonUp,
				AssetLoader.achievementsButtonDown);

		leaderboardButton = new SimpleButton(
				(midPointX - (AssetLoader.leaderboardButtonUp
						.getRegionWidth() / 2)) + 40, midPointY + 10, 120, 32,
				AssetLoader.leaderboardButtonUp,
				AssetLoader.leaderboardButtonDown);

		controlsButton = new SimpleButton(
				(midPointX - (AssetLoader.controlsButtonUp.getRegionWidth() / 2)) + 40,
				midPointY + 50, 120, 32, AssetLoader.controlsButtonUp,
				AssetLoader.controlsButtonDown);

		// Music and sfx toggles share a row at midPointY + 90, at x = midPointX - 44 and midPointX
		// + 6, 50 units apart.
		musicButton = new SimpleButton(midPointX - 94 + 50, midPointY + 90, 42,
				32, AssetLoader.musicButtonUp, AssetLoader.musicButtonDown);

		sfxButton = new SimpleButton(midPointX - 94 + 100, midPointY + 90, 42,
				32, AssetLoader.sfxButtonUp, AssetLoader.sfxButtonDown);
		
		// The pause row is anchored at the fixed x 160 rather than midPointX; with up-image width
		// w, resume starts at 160 - w/2 - 33, retry at 160 - w/2 + 52 and quit at 160 - w/2 + 137,
		// so each 85-wide button starts 85 after the previous when the images share a width.
		resumeButton = new SimpleButton(160 - (AssetLoader.resumeButtonUp
				.getRegionWidth()/2 + 33), midPointY + 50, 85, 26,
				AssetLoader.resumeButtonUp, AssetLoader.resumeButtonDown);

		retryButton = new SimpleButton(160 - (AssetLoader.retryButtonUp
				.getRegionWidth() / 2 - 52), midPointY + 50, 85, 26,
				AssetLoader.retryButtonUp, AssetLoader.retryButtonDown);

		quitButton = new SimpleButton(160 - (AssetLoader.quitButtonUp
				.getRegionWidth() / 2 - 137), midPointY + 50, 85, 26,
				AssetLoader.quitButtonUp, AssetLoader.quitButtonDown);

		// Same positions and images as the pause-row quit and retry, but separate instances used
		// only on the game-over and high-score screens.
		quitButtonScore = new SimpleButton(160 - (AssetLoader.quitButtonUp
				.getRegionWidth() / 2 - 137), midPointY + 50, 85, 26,
				AssetLoader.quitButtonUp, AssetLoader.quitButtonDown);

		retryButtonScore = new SimpleButton(160 - (AssetLoader.retryButtonUp
				.getRegionWidth() / 2 - 52), midPointY + 50, 85, 26,
				AssetLoader.retryButtonUp, AssetLoader.retryButtonDown);

		// Pause and close sit near the right edge of the 320-wide field, at 320 - w/2 - 10 and 320
		// - w/2 - 20.
		pauseButton = new SimpleButton(320 - (AssetLoader.pauseButtonUp
				.getRegionWidth() / 2 + 10), midPointY - 177, 25, 25,
				AssetLoader.pauseButtonUp, AssetLoader.pauseButtonDown);

		closeButton = new SimpleButton(320 - (AssetLoader.closeButtonUp
				.getRegionWidth() / 2 + 20), midPointY - 118, 25, 25,
				AssetLoader.closeButtonUp, AssetLoader.closeButtonDown);

		menuButtons.add(playButton);
		menuButtons.add(rateButton);
		menuButtons.add(achievementsButton);
		menuButtons.add(leaderboardButton);
		menuButtons.add(controlsButton);
		menuButtons.add(sfxButton);
		menuButtons.add(musicButton);

		pauseMenuButtons.add(resumeButton);
		pauseMenuButtons.add(retryButton);
		pauseMenuButtons.add(quitButton);

		closeCrossButton.add(closeButton);

		runningButtons.add(pauseButton);

		gameOverButtons.add(retryButtonScore);
		gameOverButtons.add(quitButtonScore);
	}

	/**
	 * Always returns true, so the event counts as handled in every state; coordinates are
	 * converted to game units first so the button hit tests and the half-screen split use the same
	 * space.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		screenX = scaleX(screenX);
		screenY = scaleY(screenY);

		// Each branch feeds the point only to the buttons of that screen; the boolean results are
		// discarded here and the actions happen in touchUp.
		if (myWorld.isMenu()) {
			playButton.isTouchDown(screenX, screenY);
			rateButton.isTouchDown(screenX, screenY);
			achievementsButton.isTouchDown(screenX, screenY);
			leaderboardButton.isTouchDown(screenX, screenY);
			controlsButton.isTouchDown(screenX, screenY);
			musicButton.isTouchDown(screenX, screenY);
			sfxButton.isTouchDown(screenX, screenY);

		} else if (myWorld.isReady()) {
			// A touch anywhere on the ready screen starts play; since gameStarted is now true, the
			// same touch also falls through to the half-screen checks below.
			currently = true;
			myWorld.start();
			gameStarted = true;
		} else if (myWorld.isInstructions()){
			closeButton.isTouchDown(screenX, screenY);
		} else if (myWorld.isControls()){
			closeButton.isTouchDown(screenX, screenY);
			
		} else if (myWorld.isRunning()) {
			pauseButton.isTouchDown(screenX, screenY);
			
		} else if (myWorld.isPaused()) {
			resumeButton.isTouchDown(screenX, screenY);
			retryButton.isTouchDown(screenX, screenY);
			quitButton.isTouchDown(screenX, screenY);
		
		} else if (myWorld.isGameOver()) {
			retryButtonScore.isTouchDown(screenX, screenY);
			quitButtonScore.isTouchDown(screenX, screenY);
		} else if (myWorld.isHighScore()) {
			retryButtonScore.isTouchDown(screenX, screenY);
			quitButtonScore.isTouchDown(screenX, screenY);
		}

		// Skipped when the point is on the pause button or the world is paused. With scaleFactorX
		// 2, raw x 200 becomes 100, under 160, so the left handler runs; raw 400 becomes 200 and
		// reaches the right handler; a point at exactly 160 reaches neither.
		if (gameStarted) {
			 if (
	          !pauseButton.isTouchDown(screenX, screenY) && 
	          !pauseButton.isTouchUp(screenX, screenY) 
	         && !myWorld.isPaused()
	         ) {
			 	if (screenX < .5 * 320) {
			 		leftSideOfScreenTouched();
	         } 	
			 	
		}
		}
		if(gameStarted){
    if (
     !pauseButton.isTouchDown(screenX, screenY) && 
     !pauseButton.isTouchUp(screenX, screenY)  
    && !myWorld.isPaused()
    ) {
    if (screenX > .5 * 320) {	
			
		rightSideOfScreenTouched(); }
}}
		

		return true;
	}

	/**
	 * Returns true only when a button action runs; the achievements and leaderboard branches do
	 * not return early, so a release on them goes through the later checks and ends at false.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		screenX = scaleX(screenX);
		screenY = scaleY(screenY);

		if (myWorld.isMenu()) {
			if (playButton.isTouchUp(screenX, screenY)) {
				// Music starts when leaving the menu, but only when the music setting is on.
				myWorld.ready();
				if(AssetLoader.playMusic){
				AssetLoader.music.play();}
				return true;
			}
			if (rateButton.isTouchUp(screenX, screenY)) {
				Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.game");
				return true;
			}

			if (achievementsButton.isTouchUp(screenX, screenY)) {
				if (game.actionResolver.getSignedInGPGS()) {
					game.actionResolver.getAchievementsGPGS();
					AssetLoader.hasSignedIn(3);
				}
				// Not signed in: start the sign-in.
				else {
					game.actionResolver.loginGPGS();
				}
			}
			if (leaderboardButton.isTouchUp(screenX, screenY)) {
				if (game.actionResolver.getSignedInGPGS()) {
					game.actionResolver.getLeaderboardGPGS();
					AssetLoader.hasSignedIn(3);
				}
				// Not signed in: start the sign-in.
				else {
					game.actionResolver.loginGPGS();
				}
			}
			if (controlsButton.isTouchUp(screenX, screenY)) {
				myWorld.controls();
				return true;
			}
			if (musicButton.isTouchUp(screenX, screenY)) {
				AssetLoader.setMusicOnOrOff();
				return true;
			}
			if (sfxButton.isTouchUp(screenX, screenY)) {
				AssetLoader.setSFXOnOrOff();
				return true;
			}
		}

		else if (myWorld.isControls()||myWorld.isInstructions()){
			// The controls and instructions screens share one close button that returns to the
			// menu.
			if (closeButton.isTouchUp(screenX, screenY)) {
				myWorld.returnToMenu();
				
						return true;
				}
			
		}	else if (myWorld.isRunning()) {
			if (pauseButton.isTouchUp(screenX, screenY)) {
				myWorld.pause();
				return true;
			}

		} else if (myWorld.isPaused()) {

			if (resumeButton.isTouchUp(screenX, screenY)) {
				myWorld.start();
				return true;
			}

			if (retryButton.isTouchUp(screenX, screenY)) {
				myWorld.restart();
				return true;
			}
			// Quitting clears gameStarted before returning to the menu, so later menu touches are
			// not sent to the ship; music is stopped only if the setting is on.
			if (quitButton.isTouchUp(screenX, screenY)){
				gameStarted = false;
				if(AssetLoader.playMusic){
				AssetLoader.music.stop();}
				myWorld.returnToMenu();
				
						return true;
				}
		} else if (myWorld.isGameOver()) {

			// The game-over and high-score screens handle retry and quit identically.
			if (retryButtonScore.isTouchUp(screenX, screenY)) {
				myWorld.restart();
				return true;
			}
			if (quitButtonScore.isTouchUp(screenX, screenY)){
				gameStarted = false;
				if(AssetLoader.playMusic){
				AssetLoader.music.stop();}
				myWorld.returnToMenu();
				
						return true;
				}
		} else if (myWorld.isHighScore()) {

			if (retryButtonScore.isTouchUp(screenX, screenY)) {
				myWorld.restart();
				return true;
			}
			if (quitButtonScore.isTouchUp(screenX, screenY)){
				gameStarted = false;
				if(AssetLoader.playMusic){
				AssetLoader.music.stop();}
				myWorld.returnToMenu();
				
						return true;
				}
		}
		return false;
	}
/**
 * Both screen halves and both key directions end in the same myShip.onClick call.
 */
public void leftSideOfScreenTouched(){
		myShip.onClick();

	}
	public void leftKeyPressed(){
		myShip.onClick();

	}
	public void rightSideOfScreenTouched(){
		myShip.onClick();

	}
	public void rightKeyPressed(){
		myShip.onClick();

	}

	/**
	 * DPAD_RIGHT or BUTTON_X and DPAD_LEFT or BUTTON_B act alike apart from which handler they
	 * reach. On the menu a press only moves to ready; on ready it starts music if enabled and
	 * begins play. The ship handler then runs in every state, menu included, and a game-over or
	 * high-score world restarts. Always returns false.
	 */
	@Override
	public boolean keyDown(int keycode) {
			
		if(keycode == Input.Keys.DPAD_RIGHT || keycode == Input.Keys.BUTTON_X){
			if (myWorld.isMenu()) {
				myWorld.ready();
			}else if(myWorld.isReady()){
				if(AssetLoader.playMusic){
				AssetLoader.music.play();}
				gameStarted = true;	
				myWorld.start();}
			
			 rightKeyPressed();
			
			// Checked after the ship call, so on these screens one press both reaches the ship and
			// restarts.
			if (myWorld.isGameOver()){
				myWorld.restart();
			}else if (myWorld.isHighScore()){
				myWorld.restart();
			}
			
				
			
		}
		else if(keycode == Input.Keys.DPAD_LEFT ||keycode == Input.Keys.BUTTON_B){
			if (myWorld.isMenu()) {
				myWorld.ready();
			} else if(myWorld.isReady()){
				if(AssetLoader.playMusic){
				AssetLoader.music.play();}
				gameStarted = true;	
				myWorld.start();}
			
			 leftKeyPressed();
			
			if (myWorld.isGameOver()){
				myWorld.restart();
			}else if (myWorld.isHighScore()){
				myWorld.restart();
			}
			
		}
		return false;		
		
	}

	/**
	 * Key releases, typing, drags, moves and scrolls are all reported as unhandled.
	 */
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	/**
	 * Divides and truncates toward zero: raw 479 with factor 1.5 gives 319.33, returned as 319.
	 */
	private int scaleX(int screenX) {
		return (int) (screenX / scaleFactorX);
	}

	private int scaleY(int screenY) {
		return (int) (screenY / scaleFactorY);
	}

	/**
	 * Each getter returns the list field itself, not a copy, so callers share the button objects
	 * the touch code tests.
	 */
	public List<SimpleButton> getMenuButtons() {
		return menuButtons;
	}

	public List<SimpleButton> getpauseMenuButtons() {
		return pauseMenuButtons;
	}

	public List<SimpleButton> getrunningButtons() {
		return runningButtons;
	}

	public List<SimpleButton> getgameOverButtons() {
		return gameOverButtons;
	}
	
	public List<SimpleButton> getcloseCrossButton() {
		return closeCrossButton;
	}
	
	/**
	 * Assigned in the constructor and used for its actionResolver by the achievements and
	 * leaderboard buttons.
	 */
	private Spaceship game;
}
