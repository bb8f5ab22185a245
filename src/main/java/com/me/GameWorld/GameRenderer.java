/*
 * Draws one frame of the game each time render is called, through a y-down orthographic camera
 * shared by a SpriteBatch and a ShapeRenderer. The constructor takes the ship, scroller, grass and
 * four enemies from the GameWorld, textures and animations from AssetLoader's static fields, and
 * button lists from the InputHandler installed as Gdx's input processor. render clears the screen,
 * draws the background, grass and enemies, then picks one screen by the world's state and draws
 * its UI. On the game-over and new-high-score screens it also drives sign-in, score submission and
 * achievement unlocks through game.actionResolver, guarded by int flags that READY resets. A
 * full-screen colour overlay then fades out on top, driven by a TweenManager that
 * prepareTransition rebuilds.
 */
package com.me.GameWorld;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.EllaNix.mygdxgame.Spaceship;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.me.GameObjects.Enemies;
import com.me.GameObjects.Grass;
import com.me.GameObjects.ScrollHandler;
import com.me.GameObjects.Ship;
import com.me.SSHelpers.AssetLoader;
import com.me.SSHelpers.InputHandler;
import com.me.TweenAccessors.Value;
import com.me.TweenAccessors.ValueAccessor;
import com.me.ui.SimpleButton;

import java.util.List;

public class GameRenderer {

	public GameRenderer(GameWorld world, int gameWidth, int gameHeight, int midPointY, int midPointX, Spaceship game) {
		myWorld = world;
		this.game = game;
		this.midPointY = midPointY;
		this.midPointX = midPointX;
		// Each of the five button lists comes from the current input processor, which must already
		// be an InputHandler or this cast throws ClassCastException.
		menuButtons = ((InputHandler)Gdx.input.getInputProcessor()).getMenuButtons();
		gameOverButtons = ((InputHandler)Gdx.input.getInputProcessor()).getgameOverButtons();
		runningButtons = ((InputHandler)Gdx.input.getInputProcessor()).getrunningButtons();
		pauseMenuButtons = ((InputHandler)Gdx.input.getInputProcessor()).getpauseMenuButtons();
		closeCrossButton = ((InputHandler)Gdx.input.getInputProcessor()).getcloseCrossButton();
		// Initialize the camera to show the whole screen, using the gameWidth and gameHeight parameters.
        cam = new OrthographicCamera();
        // Passing true makes y grow downward, so a larger offset from midPointY moves things lower
        // on screen; the viewport is gameWidth by gameHeight in world units, not pixels.
        cam.setToOrtho(true, gameWidth, gameHeight);
		
        // Initialize the spriteBatch
        batcher = new SpriteBatch();
        // Attach the camera to the batcher so everything being drawn shows up on the screen.
        batcher.setProjectionMatrix(cam.combined);
        
        // Initialize the shapeRenderer
		shapeRenderer = new ShapeRenderer();
		// Both renderers take cam.combined once here, and this class never moves or updates the
		// camera afterward, so the projection stays fixed.
		shapeRenderer.setProjectionMatrix(cam.combined);
		
		// Call initGameObjects() and initAssets()
		initGameObjects();
		// initAssets reads game.actionResolver, so game must be assigned before this call, as it
		// is above.
		initAssets();
		// setupTweens starts a half-second fade of alpha, then prepareTransition resets alpha to 1
		// and replaces manager, so the fade that runs at start is the one prepareTransition
		// builds.
		setupTweens();	
		// Transition Effect
		transitionColor = new Color();
		// A white overlay (each 255 divided by 255 gives 1) that fades from opaque to transparent
		// over half a second.
		prepareTransition(255, 255, 255, .5f);
	}
	
	private void setupTweens() {
	    Tween.registerAccessor(Value.class, new ValueAccessor());
	    manager = new TweenManager();

	    Tween.to(alpha, -1, .5f).target(0).ease(TweenEquations.easeOutQuad).start(manager);
	}
	
	/**
	 * Caches references once; later frames read positions through them, so the world must keep
	 * these same Ship, ScrollHandler, grass and enemy objects for the renderer's lifetime.
	 */
	private void initGameObjects() {
		// Get all objects that gameRenderer will need from gameWorld
        ship = myWorld.getShip();
        scroller = myWorld.getScroller();
        frontGrass = scroller.getFrontGrass();
        backGrass = scroller.getBackGrass();
        enemy1 = scroller.getEnemy1();
        enemy4 = scroller.getEnemy4();
        enemy7 = scroller.getEnemy7();
        enemy10 = scroller.getEnemy10();
	}

	/**
	 * Copies AssetLoader's static fields, so AssetLoader must have loaded them before this
	 * renderer is built.
	 */
	private void initAssets() {
		// Initialize textures that will be used by gameRenderer
        bg = AssetLoader.bg;
        grass = AssetLoader.grass;
        pearlAnimation = AssetLoader.pearlAnimation;
        shipAnimation = AssetLoader.playerAnimation;
        enemy1Animation = AssetLoader.enemy1Animation;
        enemy4Animation = AssetLoader.enemy4Animation;
        enemy7Animation = AssetLoader.enemy7Animation;
        enemy10Animation = AssetLoader.enemy10Animation;
        Player1a = AssetLoader.Player1a;
        Player1Dead = AssetLoader.Player1Dead;
        ready = AssetLoader.ready;
        gameOver = AssetLoader.gameOver;
        // At start, sign-in is requested when the player is not signed in and
        // AssetLoader.hasSignedIn() returns 0 or 3.
        if(!(game.actionResolver.getSignedInGPGS()) && AssetLoader.hasSignedIn() == 0)
		{
			game.actionResolver.loginGPGS();
		}
        if(!(game.actionResolver.getSignedInGPGS()) && AssetLoader.hasSignedIn() == 3)
		{
			game.actionResolver.loginGPGS();
		}
	}

	// The batcher is now responsible for drawing
	private void drawGrass() {
		// Both strips use the same grass texture, each stretched to its own width and height.
		batcher.enableBlending();
		// Draw the grass twice.
		batcher.draw(grass, frontGrass.getX(), frontGrass.getY(), frontGrass.getWidth(), frontGrass.getHeight());
        batcher.draw(grass, backGrass.getX(), backGrass.getY(), backGrass.getWidth(), backGrass.getHeight());
	}
	
	// The batcher is now responsible for drawing
	private void drawEnemies(float runTime) {
		batcher.enableBlending();
        // Every enemy is drawn at a fixed 42 by 57 size whatever its own bounds, with its frame
        // picked from the runTime passed to render, so all four animations follow one clock.
        batcher.draw(enemy1Animation.getKeyFrame(runTime), enemy1.getX(), enemy1.getY(), 42, 57);
        batcher.draw(enemy4Animation.getKeyFrame(runTime), enemy4.getX(), enemy4.getY(), 42, 57);
        batcher.draw(enemy7Animation.getKeyFrame(runTime), enemy7.getX(), enemy7.getY(), 42, 57);
        batcher.draw(enemy10Animation.getKeyFrame(runTime), enemy10.getX(), enemy10.getY(), 42, 57);
	}

	// The batcher is now responsible for drawing
	private void drawShipStartofGame(float runTime) {
		batcher.enableBlending();
		// Rotates about the ship's centre at scale 1; unlike drawShip, this always animates and
		// ignores eaten and shouldntFlap.
		batcher.draw(shipAnimation.getKeyFrame(runTime), ship.getX(), ship.getY(), ship.getWidth() / 2.0f,
                ship.getHeight() / 2.0f, ship.getWidth(), ship.getHeight(), 1, 1, ship.getRotation());
	}
	
	/**
	 * Shows the still Player1a frame when eaten or when shouldntFlap is true, otherwise the
	 * animation frame for runTime.
	 */
	private void drawShip(float runTime) {
		// Draw using the batcher
		batcher.enableBlending();
		if (ship.eaten()) {
			batcher.draw(Player1a, ship.getX(), ship.getY(), ship.getWidth() / 2.0f,
                    ship.getHeight() / 2.0f, ship.getWidth(), ship.getHeight(), 1, 1, ship.getRotation());
			// While this branch holds, stopSwimming is called on every frame, not just once.
			scroller.stopSwimming();
			
        } else if (ship.shouldntFlap()) {
        	batcher.draw(Player1a, ship.getX(), ship.getY(), ship.getWidth() / 2.0f,
                    ship.getHeight() / 2.0f, ship.getWidth(), ship.getHeight(), 1, 1, ship.getRotation());
        } else {
        	batcher.enableBlending();
	        batcher.draw(shipAnimation.getKeyFrame(runTime), ship.getX(), ship.getY(),  ship.getWidth() / 2.0f,
	        		ship.getHeight() / 2.0f, ship.getWidth(), ship.getHeight(), 1, 1, ship.getRotation());
        }
	}

	// This is the UI for selection screen
	private void drawMenuUI() {
		// All positions are offsets from the midpoints, so the menu stays placed relative to the
		// screen centre.
		AssetLoader.font.draw(batcher, "2-Bit Retro Racing", midPointX - 83, midPointY - 170);
		
		AssetLoader.whiteFont.draw(batcher, "---------2 lanes--------", midPointX - 80, midPointY - 150);
		for(SimpleButton button : menuButtons)
			button.draw(batcher);
		// Each pair draws exactly one sprite at its x (117 for music, 166 for sound effects): the
		// red one when playMusic or playSFX returns true, the green one when it returns false.
		if(AssetLoader.playMusic())	
			batcher.draw(AssetLoader.musicOrSFXoffRed, (117), (midPointY + 96), 5, 18);
		if(!AssetLoader.playMusic())	
			batcher.draw(AssetLoader.musicOrSFXonGreen, (117), (midPointY + 96), 5, 18);
		if(AssetLoader.playSFX())	
			batcher.draw(AssetLoader.musicOrSFXoffRed, (166), (midPointY + 96), 5, 18);
		if(!AssetLoader.playSFX())	
			batcher.draw(AssetLoader.musicOrSFXonGreen, (166), (midPointY + 96), 5, 18);
	} 
		
	/**
	 * The box starts 95 units right of a full-width centred box and is 190 narrower, so it stays
	 * centred; a 300-wide region gives a 110-wide box from midPointX - 55.
	 */
	private void drawControls() {
		// menu box
		batcher.draw(AssetLoader.popUpBackground, midPointX - AssetLoader.popUpBackground.getRegionWidth()/2 + 95
				, (midPointY - 110), AssetLoader.popUpBackground.getRegionWidth() - 190, 
				AssetLoader.popUpBackground.getRegionHeight() - 75);
		
		// The shadow font sits one unit below the main font, which gives the title a drop shadow.
		AssetLoader.shadow.draw(batcher, "CONTROLS", midPointX - 35, midPointY - 100);
		AssetLoader.font.draw(batcher, "CONTROLS", midPointX - 35, midPointY - 101);
		
		AssetLoader.whiteFont.draw(batcher, "Android:", midPointX - 120, midPointY - 70);
		AssetLoader.whiteFont.draw(batcher, "Tap the screen to change", midPointX - 90, midPointY - 55);
		AssetLoader.whiteFont.draw(batcher, "lanes.", midPointX - 90, midPointY - 35);
		
		AssetLoader.whiteFont.draw(batcher, "Air mouse/Keyboard:", midPointX - 120, midPointY + 35);
		AssetLoader.whiteFont.draw(batcher, "Arrow Left to steer left.", midPointX - 90, midPointY + 50);
		AssetLoader.whiteFont.draw(batcher, "Arrow Right to steer right.", midPointX - 90, midPointY + 70);
	}
	
	// Draw the player's current score on screen.
	private void drawScore() {
		// Centres the score by digit count: with midPointX 68 and score 123, scrLength is 3 and x
		// is 68 - 9 - 5 = 54.
		int scrLength = (myWorld.getScore() + "").length();
		AssetLoader.font.draw(batcher, "" + myWorld.getScore(), (midPointX - 3 * scrLength) - 5, midPointY - 110);
	}
	
	// Draw the instruction sprite to start the game. (Also uses the menuState font)
	private void drawReady() {
		// Keep in mind that this particular method is only called when the 
		// current gameState is set to GameState.READY. 
		batcher.draw(ready, midPointX - 50, midPointY - 75, 102, 20);
		AssetLoader.whiteFont.draw(batcher, " -------------------", midPointX - 70, midPointY + 130);
		AssetLoader.whiteFont.draw(batcher, "| TAP TO CHANGE LANES |", midPointX - 70, midPointY + 120);
		AssetLoader.whiteFont.draw(batcher, " -------------------", midPointX - 70, midPointY + 110);
	}
	
	/**
	 * Runs on every game-over frame, so its one-time actions rely on flags: sign-in is requested
	 * at most once per round, only when not signed in, hasSignedIn() is 3 and nothing was
	 * submitted from the high-score screen.
	 */
	private void drawGameOver() {
		batcher.draw(gameOver, midPointX - 50, midPointY - 72, 102, 20);
		for(SimpleButton button : gameOverButtons)
			button.draw(batcher);
		FinalHighScore = myWorld.getScore();
		if(!(game.actionResolver.getSignedInGPGS()) && AssetLoader.hasSignedIn() == 3 && HasSubmittedToGoogleOnce == 0 && HasAskedToSignInOnce == 0)
		{
			HasAskedToSignInOnce = 1;
			game.actionResolver.loginGPGS();
		}
		// When getSignedInGPGS is true, the score is submitted and the exact-score achievements
		// are checked once, on whichever frame that first holds, and then the flag blocks repeats
		// until READY clears it.
		if((game.actionResolver.getSignedInGPGS()) && HasSubmittedExactScoreToGoogleOnce == 0)
		{
			// Storing 3 makes later hasSignedIn() == 3 checks, here and in initAssets, take their
			// sign-in branch whenever the player is not signed in.
			AssetLoader.hasSignedIn(3);
			game.actionResolver.submitScoreGPGS(FinalHighScore);
			if(FinalHighScore == 101)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_101");
			}
			if(FinalHighScore == 123)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_123");
			}
			HasSubmittedExactScoreToGoogleOnce = 1;
		}
		
	}
	
	private void drawEndandPauseScore() {
		batcher.draw(AssetLoader.popUpBackground, midPointX - AssetLoader.popUpBackground.getRegionWidth()/2 + 95
				, (midPointY - 90), AssetLoader.popUpBackground.getRegionWidth() - 190, 
				AssetLoader.popUpBackground.getRegionHeight() - 135);
		
		// The shown score is getScore times getPearlsCollected: 12 and 3 give 36, and with no
		// pearls collected it is 0.
		int currentScore = myWorld.getScore() * myWorld.getPearlsCollected();
		int ifPausedShiftTextUp = 0;
		
		if(myWorld.isPaused())
			ifPausedShiftTextUp = -32;
		if(!(myWorld.isPaused()))
			ifPausedShiftTextUp = -20;
		if(myWorld.isPaused())
			AssetLoader.whiteFont.draw(batcher, "Current Score:", midPointX - 60, midPointY - 14 + ifPausedShiftTextUp);
		if(!(myWorld.isPaused()))
			AssetLoader.whiteFont.draw(batcher, "Final Score:", midPointX - 60, midPointY - 14 + ifPausedShiftTextUp);
		AssetLoader.whiteFont.draw(batcher, "High Score:", midPointX - 60, midPointY + 29 + ifPausedShiftTextUp);
		
		AssetLoader.whiteFont.draw(batcher, "" + currentScore, midPointX + 53, midPointY - 14 + ifPausedShiftTextUp);
		AssetLoader.whiteFont.draw(batcher, "" + AssetLoader.getHighScore(), midPointX + 53, midPointY + 29 + ifPausedShiftTextUp);
	}

	/**
	 * Uses HasSubmittedToGoogleOnce rather than drawGameOver's flag, and unlocks every threshold
	 * the score reaches: 260 unlocks the 10, 50, 100 and 250 achievements but not 500.
	 */
	private void drawNewHighScore() {
		batcher.draw(AssetLoader.popUpBackground, midPointX - AssetLoader.popUpBackground.getRegionWidth()/2 + 95
				, (midPointY - 90), AssetLoader.popUpBackground.getRegionWidth() - 190, 
				AssetLoader.popUpBackground.getRegionHeight() - 135);
		FinalHighScore = myWorld.getScore();
		AssetLoader.whiteFont.draw(batcher, "*******************", midPointX - 98, midPointY - 60);
		AssetLoader.font.draw(batcher, "New High Score!", midPointX - 75, midPointY - 30);
		// The high score is turned into text only to count its digits for centring; 1234 gives x =
		// midPointX - 12 + 5.
		String HighscoreLength = "" + AssetLoader.getHighScore();
		AssetLoader.font.draw(batcher, "" + AssetLoader.getHighScore(), (midPointX - 3 * HighscoreLength.length()) + 5, midPointY - 4);
		AssetLoader.whiteFont.draw(batcher, "*******************", midPointX - 98, midPointY + 25);
		// A stored 0 becomes 1 before sign-in is requested, so this request happens only while the
		// value is still 0.
		if(!(game.actionResolver.getSignedInGPGS()) && AssetLoader.hasSignedIn() == 0)
		{
			AssetLoader.hasSignedIn(1);
			game.actionResolver.loginGPGS();
		}
		if(!(game.actionResolver.getSignedInGPGS()) && AssetLoader.hasSignedIn() == 3 && HasSubmittedToGoogleOnce == 0 && HasAskedToSignInOnce == 0)
		{
			HasAskedToSignInOnce = 1;
			game.actionResolver.loginGPGS();
		}
		if(game.actionResolver.getSignedInGPGS() && HasSubmittedToGoogleOnce == 0)
		{
			AssetLoader.hasSignedIn(3);
			game.actionResolver.submitScoreGPGS(FinalHighScore);
			if(FinalHighScore >= 10)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_10");
			}
			if(FinalHighScore >= 50)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_50");
			}
			if(FinalHighScore >= 100)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_100");
			}
			if(FinalHighScore >= 250)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_250");
			}
			if(FinalHighScore >= 500)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_500");
			}
			if(FinalHighScore == 101)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_101");
			}
			if(FinalHighScore == 123)
			{
				game.actionResolver.unlockAchievementGPGS("ACHIEVEMENT_ID_SCORE_123");
			}
			HasSubmittedToGoogleOnce = 1;
		}
		
	}
	
	/**
	 * Drawing order sets layering, and the fade overlay comes after batcher.end because a
	 * ShapeRenderer and a SpriteBatch must not be active at the same time.
	 */
	public void render(float delta, float runTime) {

		// fill the entire screen with blackness.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		shapeRenderer.begin(ShapeType.Filled);
		// Draw Background black
		shapeRenderer.setColor(Color.BLACK);
		shapeRenderer.rect(0, 0, 136, midPointY + 66);
		shapeRenderer.end();
		
		// Begin SpriteBatch
		batcher.begin();
		// Disable transparency
		// This is good for performance when drawing images that do not require transparency.
		batcher.disableBlending();
		// The 320 by 480 background spans midPointY - 240 to midPointY + 240 and is drawn with
		// blending off, so it overwrites instead of blending.
		batcher.draw(bg, 0, midPointY - 240, 320, 480);
				
		// Re-enable transparency so we can draw the transparent parts of textures.
		batcher.enableBlending();
		drawGrass();
		
		drawEnemies(runTime);

		// Check if the ship in the game is ready for action, or dead.
		if (myWorld.isRunning()) {
			drawShip(runTime);
			drawScore();
			for(SimpleButton button : runningButtons) {
				button.draw(batcher);
			}
		} else if (myWorld.isPaused()) {			
			drawShip(runTime);
			drawScore();
			drawEndandPauseScore();
			for(SimpleButton button : pauseMenuButtons) {
				button.draw(batcher);
			}
		} else if (myWorld.isReady()) {
			drawShip(runTime);
			drawScore();
			drawReady();
			// Reaching READY clears both submission flags and the sign-in flag, so each new round may
			// ask to sign in and submit its score once on the game-over or high-score screen.
			HasSubmittedToGoogleOnce = 0;
			HasSubmittedExactScoreToGoogleOnce = 0;
			HasAskedToSignInOnce = 0;
		} else if(myWorld.isMenu()) {
			drawShipStartofGame(runTime);
			drawMenuUI();
		} else if(myWorld.isInstructions()) {
			drawShip(runTime);
			drawMenuUI();
			for(SimpleButton button : closeCrossButton)
				button.draw(batcher);
		} else if(myWorld.isControls()) {
			drawShip(runTime);
			drawMenuUI();
			drawControls();
			for(SimpleButton button : closeCrossButton)
				button.draw(batcher);
		} else if (myWorld.isGameOver()) {
			drawShip(runTime);
			drawEndandPauseScore();
			drawGameOver();
		} else if (myWorld.isHighScore()) {
			drawShip(runTime);
			drawNewHighScore();
			for(SimpleButton button : gameOverButtons) {
				button.draw(batcher);
			}
		} 
		// In the end, since this is the end of rendering,
		// we end the batcher.
		batcher.end();
		
		// Drawn last so the fade covers everything, buttons included.
		drawTransition(delta);
	}

	// For Transition Effect
	private Value alpha = new Value();
	// Tween Manager
	private TweenManager manager;
	
	/**
	 * Filled once by initGameObjects and only read afterward.
	 */
	private Ship ship;
	private Grass frontGrass, backGrass;
	private ScrollHandler scroller;
	private Enemies enemy1, enemy2, enemy3, enemy4, enemy5, enemy6, enemy7, enemy8, enemy9, enemy10, enemy11, enemy12, guppy1, guppy2;
	// The game object
	private Spaceship game;
	// The game world it will be rendering.
	private GameWorld myWorld;
	// Buttons in game
	private List<SimpleButton> menuButtons;
	private List<SimpleButton> gameOverButtons;
	private List<SimpleButton> runningButtons;
	private List<SimpleButton> pauseMenuButtons;
	private List<SimpleButton> closeCrossButton;
	// The Google Play Achievements done bit
	private int FinalHighScore = 1;
	/**
	 * Each flag acts as a boolean: 0 still allows its action this round, 1 blocks it.
	 */
	private int HasSubmittedToGoogleOnce = 0;
	private int HasSubmittedExactScoreToGoogleOnce = 0;
	private int HasAskedToSignInOnce = 0;
	// Texture regions.
	private TextureRegion grass;
	private TextureRegion pearlNotVisible;
	private TextureRegion skullUp, skullDown, bar;
	private TextureRegion bg;
	private TextureRegion Player1a;
	private TextureRegion Player1Dead;
	private TextureRegion ready;
	private TextureRegion gameOver;
	
	// Animations
	private Animation pearlAnimation;
	private Animation shipAnimation;
	private Animation enemy1Animation;
	private Animation enemy2Animation;
	private Animation enemy4Animation;
	private Animation enemy5Animation;
	private Animation enemy7Animation;
	private Animation enemy8Animation;
	private Animation enemy10Animation;
	private Animation enemy11Animation;
	
	/**
	 * Screen midpoints in world units, the base for every UI offset.
	 */
	private int midPointY, midPointX;
	
	// Game Objects
	private OrthographicCamera cam;
	private ShapeRenderer shapeRenderer;
	private SpriteBatch batcher;
	private Color transitionColor;
	
	/**
	 * The 0 to 255 channels are divided by 255, alpha jumps to 1, and a new TweenManager replaces
	 * the old one, so any earlier fade stops advancing.
	 */
	public void prepareTransition(int r, int g, int b, float duration) {
	    transitionColor.set(r / 255.0f, g / 255.0f, b / 255.0f, 1);
	    alpha.setValue(1);

	    Tween.registerAccessor(Value.class, new ValueAccessor());
	    manager = new TweenManager();

	    // Eases alpha from 1 to 0 over duration seconds with an ease-out curve.
	    Tween.to(alpha, -1, duration).target(0).ease(TweenEquations.easeOutQuad).start(manager);
	}

	/**
	 * Frees only the batch and shape renderer built here; textures come from AssetLoader and are
	 * not disposed.
	 */
	public void dispose() {
		batcher.dispose();
		shapeRenderer.dispose();
	}

	/**
	 * The tween advances only inside this check, so once alpha reaches 0 the manager stops
	 * updating and nothing is drawn until prepareTransition sets alpha back to 1.
	 */
	private void drawTransition(float delta) {
	    if (alpha.getValue() > 0) {
	      manager.update(delta);
	      // Blending is turned on just for the overlay, so its alpha lets the frame show through,
	      // and turned off again afterward.
	      Gdx.gl.glEnable(GL20.GL_BLEND);
	      Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	      shapeRenderer.begin(ShapeType.Filled);
	      shapeRenderer.setColor(transitionColor.r, transitionColor.g, transitionColor.b, alpha.getValue());
	      // Covers the whole camera viewport, gameWidth by gameHeight.
	      shapeRenderer.rect(0, 0, cam.viewportWidth, cam.viewportHeight);
	      shapeRenderer.end();
	      Gdx.gl.glDisable(GL20.GL_BLEND);
	    }
	}
}
