/*
 * Holds the score, the pearl multiplier and the current GameState, and advances the ship and
 * scroller each frame according to that state. Callers switch states through start, pause, ready,
 * instructions, controls, restart and returnToMenu, while update only reads the state to pick
 * which per-frame path runs. During RUNNING, hitting the scroller or being eaten ends the run and
 * compares score times pearlsCollected with the stored high score through AssetLoader, so
 * AssetLoader.load must run before play. The scroller sits in a static field that each new
 * GameWorld replaces.
 */
package com.me.GameWorld;

import com.badlogic.gdx.math.Rectangle;
import com.me.GameObjects.ScrollHandler;
import com.me.GameObjects.Ship;
import com.me.SSHelpers.AssetLoader;

/****************************************************************************************/
/*	This is the brains of the operation. Always remember to update and render based on  */
/* what state the game is in. GameWorld also instantiates the ship, the scroller and    */
/* the ground.                                                                          */
/****************************************************************************************/



public class GameWorld {
	private int score = 0;
	private int finalHighScore = 0;
	/**
	 * Starts at 1 rather than 0 because it multiplies the score at game over, so with no pearls
	 * added the final score equals score.
	 */
	private int pearlsCollected = 1;
	/**
	 * Total seconds since construction; neither restart nor returnToMenu resets it, and the idle
	 * ship update receives this running total rather than the frame delta.
	 */
	private float runTime = 0;
    private GameState currentState = GameState.MENU;
    private int midPointY;
    private int midPointX;

    // declare scroller
    public static ScrollHandler scroller;
    private Ship ship;
    private Rectangle ground;
	
	public enum GameState {
        MENU,
		READY,
		RUNNING,
		GAMEOVER,
        HIGHSCORE,
        PAUSED,
        INSTRUCTIONS,
        CONTROLS
    }
	
	/**
	 * Places the ship, scroller and ground relative to the vertical midpoint: with midPointY 100
	 * the ship starts at y 260, the scroller at 220 and the ground at 232.
	 */
	public GameWorld(int midPointY, int midPointX) {
		this.midPointY = midPointY;
        this.midPointX = midPointX;
		ship = new Ship(90, midPointY + 160, 42, 57);
		scroller = new ScrollHandler(this, midPointY + 120);
        ground = new Rectangle(0, midPointY + 132, 137, 11);
	}
	
	public void update(float delta) {
		runTime += delta;
		
		// MENU, READY, INSTRUCTIONS and CONTROLS share the idle update that keeps the ship and
		// scroller animating, while GAMEOVER and HIGHSCORE fall to default and advance nothing but
		// runTime.
		switch (currentState) {
        case MENU:
		case READY:
			updateReady(delta);
			break;
		case RUNNING:
			updateRunning(delta);
			break;
        case PAUSED:
            updatePaused();
            break;
        case INSTRUCTIONS:
            updateReady(delta);
            break;
        case CONTROLS:
            updateReady(delta);
            break;
		default:
			break;
		}
	}
	
    /**
     * Only the ship is animated while paused; the scroller gets no update, so it holds still.
     */
    private void updatePaused() {
        ship.updateReady(runTime);
    }

    private void updateReady(float delta) {
        ship.updateReady(runTime);
        scroller.updateReady(delta);
    }
	
	public void updateRunning(float delta) {
		// Caps the step at 0.15 s, so a 0.4 s frame after a stall moves objects as if 0.15 s had
		// passed instead of one large jump.
		if (delta > .15f) {
			delta = .15f;
		}
		
		ship.update(delta);
		scroller.update(delta);

        // If the ship is alive and collides with the scroller then the game is over
		if (scroller.collides(ship) && ship.isAlive()) {
			scroller.stop();
			ship.die();
			ship.decelerate();
            currentState = GameState.GAMEOVER;

            // Final score is score times pearlsCollected: 12 points with pearlsCollected 3 gives
            // 36, which beats a stored 30, is written to preferences and switches the state to
            // HIGHSCORE instead of GAMEOVER.
            if ((score * pearlsCollected) > AssetLoader.getHighScore()) {
                finalHighScore = (score * pearlsCollected);
                AssetLoader.setHighScore(finalHighScore);
                currentState = GameState.HIGHSCORE;
            }
		}
        // Being eaten ends the run the same way as a collision, but without the isAlive condition.
        if (ship.eaten()) {
            scroller.stop();
            ship.die();
            ship.decelerate();
            currentState = GameState.GAMEOVER;

            if ((score * pearlsCollected) > AssetLoader.getHighScore()) {
                finalHighScore = (score * pearlsCollected);
                AssetLoader.setHighScore(finalHighScore);
                currentState = GameState.HIGHSCORE;
            }
        }
	}
	
	
	 /** GETTERS AND GAME STATE CONVENIENCE METHODS **/
	
	public Ship getShip() {
		return ship;
	}
	
	public int getMidPointY() {
		return midPointY;
	}

    public int getMidPointX() {
        return midPointX;
    }

    public ScrollHandler getScroller() {
		return scroller;
	}
	
	public int getScore() {
		return score;
	}
	
	public void addScore(int increment) {
		score += increment;
	}

    public int getPearlsCollected() {
        return pearlsCollected;
    }

    public void addPearlCollected(int increment) {
        pearlsCollected += increment;
    }
	
	public void start() {
		currentState = GameState.RUNNING;
	}

    public void pause() {
        currentState = GameState.PAUSED;
    }

    public void ready() {
        currentState = GameState.READY;
    }

    public void instructions() {
        currentState = GameState.INSTRUCTIONS;
    }

    public void controls() {
        currentState = GameState.CONTROLS;
    }
	
	/**
	 * Clears score and multiplier and resets both objects for a new run; returnToMenu does the
	 * same but lands on MENU.
	 */
	public void restart() {
        currentState = GameState.READY;
        score = 0;
        pearlsCollected = 1;
		ship.onRestart();
		scroller.onRestart();
        currentState = GameState.READY;
	}

    public void returnToMenu() {
        currentState = GameState.MENU;
        score = 0;
        pearlsCollected = 1;
		ship.onRestart();
		scroller.onRestart();
	}
	
	public boolean isReady() {
		return currentState == GameState.READY;
	}
	
	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

    /**
     * Sets GAMEOVER directly, skipping the high score comparison that updateRunning performs.
     */
    public void setGameOver() {
        currentState = GameState.GAMEOVER;
    }

    public boolean isHighScore() {
        return currentState == GameState.HIGHSCORE;
    }

    public boolean isMenu() {
        return currentState == GameState.MENU;
    }

    public boolean isRunning() {
        return currentState == GameState.RUNNING;
    }

    public boolean isPaused() {
        return currentState == GameState.PAUSED;
    }
	
	public boolean isInstructions() {
        return currentState == GameState.INSTRUCTIONS;
    }
	
	public boolean isControls() {
        return currentState == GameState.CONTROLS;
    }
}
