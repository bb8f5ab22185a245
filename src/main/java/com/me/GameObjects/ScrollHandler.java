/*
 * Scrolls the background and four enemy obstacles, and turns each enemy that goes past into score
 * and speed. Two grass strips leapfrog each other, and four Enemies start ENEMY_GAP apart above
 * the screen. When one scrolls off the bottom it is moved back up by a fixed cycle distance, given
 * a random column and scored. addScore raises the shared speed with the score and pushes it to
 * every enemy and both grass strips. The caller uses updateReady before play, update during play,
 * stop and start to freeze and resume, and onRestart to rebuild the spacing.
 */
package com.me.GameObjects;

import com.me.GameWorld.GameWorld;

import java.util.Random;

public class ScrollHandler {

	private Grass frontGrass;
	private Grass backGrass;
	private Enemies enemy1, enemy4, enemy7, enemy10;
	private GameWorld gameWorld;

	/**
	 * Grass starts and restarts at this speed, and takes the enemy speed once scoring begins.
	 */
	public static int SCROLL_SPEED = 169;
	public static int enemyScrollSpeed;
	public static int startingEnemyScrollSpeed = 750;
	public static final int PIPE_GAP = 100;
	public static final int ENEMY_GAP = 300;
	public static final int PEARL_GAP = 490;
	private Pipe pipe1, pipe2, pipe3;
	private Random r;
	private int SelectedColumn;
	private int Min = 1;
	private int Max = 4;
	/**
	 * The two enemy x positions are 100 apart, the same distance Ship.onClick moves the ship.
	 */
	private int column1 = 90, column2 = 190;
	public static int CompleteENEMY_GAPfromRow1toRow1=0;

	public ScrollHandler(GameWorld gameWorld, float yPos) {
		this.gameWorld = gameWorld;

		frontGrass = new Grass(0, 0, 318, 750, SCROLL_SPEED);
		backGrass = new Grass(0, frontGrass.getTailY(), 318, 750, SCROLL_SPEED);

		enemyScrollSpeed = startingEnemyScrollSpeed;

		enemy1 = new Enemies(this.column1, -70, 75, 99, enemyScrollSpeed);
		r = new Random();
		// Draws a value from 1 to 4, and only 1 and 2 move the enemy. A 3 or 4 keeps its current
		// column, here column1, which gives column1 three chances in four.
		SelectedColumn = r.nextInt((Max - Min) + 1) + Min;
		if (SelectedColumn == 1) {
			enemy1.UpdatePositionX(column1);
		}
		if (SelectedColumn == 2) {
			enemy1.UpdatePositionX(column2);
		}
		
		// The cycle distance: with a height of 99 it is 1200 - 99 = 1101, and 1200 is four
		// ENEMY_GAP rows of 300.
		CompleteENEMY_GAPfromRow1toRow1 = 1200-enemy1.getHeight();
		
		enemy4 = new Enemies(this.column1, enemy1.getY() - ENEMY_GAP, 75, 99,
				enemyScrollSpeed);
		r = new Random();
		SelectedColumn = r.nextInt((Max - Min) + 1) + Min;
		if (SelectedColumn == 1) {
			enemy4.UpdatePositionX(column1);
		}
		if (SelectedColumn == 2) {
			enemy4.UpdatePositionX(column2);
		}

		enemy7 = new Enemies(this.column1, enemy1.getY() - ENEMY_GAP*2, 75, 99,
				enemyScrollSpeed);
		r = new Random();
		SelectedColumn = r.nextInt((Max - Min) + 1) + Min;
		if (SelectedColumn == 1) {
			enemy7.UpdatePositionX(column1);
		}
		if (SelectedColumn == 2) {
			enemy7.UpdatePositionX(column2);
		}
		
		enemy10 = new Enemies(this.column1, enemy1.getY() - ENEMY_GAP*3, 75, 99,
				enemyScrollSpeed);
		r = new Random();
		SelectedColumn = r.nextInt((Max - Min) + 1) + Min;
		if (SelectedColumn == 1) {
			enemy10.UpdatePositionX(column1);
		}
		if (SelectedColumn == 2) {
			enemy10.UpdatePositionX(column2);
		}
		

	}

	public void updateReady(float delta) {

		frontGrass.update(delta);
		backGrass.update(delta);

		// The else allows only one strip reset per frame, and each reset strip is placed at the
		// other strip's tail.
		if (frontGrass.isScrolledBottom()) {
			frontGrass.reset(backGrass.getTailY());

		} else if (backGrass.isScrolledBottom()) {
			backGrass.reset(frontGrass.getTailY());

		}
	}

	public void update(float delta) {

		frontGrass.update(delta);
		backGrass.update(delta);

		enemy1.update(delta);
		enemy4.update(delta);
		enemy7.update(delta);
		enemy10.update(delta);
		
		// While the score is 0, the speed is forced back to the start value every frame, which
		// undoes any earlier ramp.
		if (gameWorld.getScore() == 0)
		{
			enemyScrollSpeed = startingEnemyScrollSpeed;
			enemy1.UpdateScrollSpeed(enemyScrollSpeed);
			enemy4.UpdateScrollSpeed(enemyScrollSpeed);
			enemy7.UpdateScrollSpeed(enemyScrollSpeed);
			enemy10.UpdateScrollSpeed(enemyScrollSpeed);
			frontGrass.UpdateScrollSpeed(enemyScrollSpeed);
			backGrass.UpdateScrollSpeed(enemyScrollSpeed);
		}

		if (enemy1.isScrolledBottom()) {
			
			// The enemy is placed the cycle distance above its tail y, then given a new column in
			// the same way as in the constructor.
			enemy1.reset(enemy1.getTailY()-CompleteENEMY_GAPfromRow1toRow1);
			
			r = new Random();
			SelectedColumn = r.nextInt((Max - Min) + 1) + Min;
			if (SelectedColumn == 1) {
				enemy1.UpdatePositionX(column1);
			}
			if (SelectedColumn == 2) {
				enemy1.UpdatePositionX(column2);
			}

			// Each enemy that scrolls past is worth one point, which may also raise the speed.
			addScore(1);

		}

		if (enemy4.isScrolledBottom()) {
			enemy4.reset(enemy4.getTailY()-CompleteENEMY_GAPfromRow1toRow1);
			r = new Random();
			SelectedColumn = r.nextInt((Max - Min) + 1) + Min;
			if (SelectedColumn == 1) {
				enemy4.UpdatePositionX(column1);
			}
			if (SelectedColumn == 2) {
				enemy4.UpdatePositionX(column2);
			}

			addScore(1);

		}
		
		if (enemy7.isScrolledBottom()) {
			enemy7.reset(enemy7.getTailY()-CompleteENEMY_GAPfromRow1toRow1);
			r = new Random();
			SelectedColumn = r.nextInt((Max - Min) + 1) + Min;
			if (SelectedColumn == 1) {
				enemy7.UpdatePositionX(column1);
			}
			if (SelectedColumn == 2) {
				enemy7.UpdatePositionX(column2);
			}

			addScore(1);

		}
		
		if (enemy10.isScrolledBottom()) {
			enemy10.reset(enemy10.getTailY()-CompleteENEMY_GAPfromRow1toRow1);
			r = new Random();
			SelectedColumn = r.nextInt((Max - Min) + 1) + Min;
			if (SelectedColumn == 1) {
				enemy10.UpdatePositionX(column1);
			}
			if (SelectedColumn == 2) {
				enemy10.UpdatePositionX(column2);
			}

			addScore(1);

		}

		if (frontGrass.isScrolledBottom()) {
			frontGrass.reset(backGrass.getTailY());

		} else if (backGrass.isScrolledBottom()) {
			backGrass.reset(frontGrass.getTailY());

		}

	}

	public void stop() {
		 frontGrass.stop();
		 backGrass.stop();
		 enemy1.stop();
		 enemy4.stop();
		 enemy7.stop();
		 enemy10.stop();
	}

	public void stopSwimming() {
	    frontGrass.stop();
	    backGrass.stop();
	    enemy1.stop();
	    enemy4.stop();
	    enemy7.stop();
	    enemy10.stop();
	}

	public void start() {
		frontGrass.start();
		backGrass.start();
		enemy1.start();
		enemy4.start();
		enemy7.start();
		enemy10.start();
	}

	public boolean collides(Ship ship) {
		// The || stops at the first enemy that hits, so the later enemies' collides and markEaten
		// calls are skipped that frame.
		return (enemy1.collides(ship) || enemy4.collides(ship) || enemy7.collides(ship) || enemy10.collides(ship));
	}

	private void addScore(int increment) {
		gameWorld.addScore(increment);
		// Speed ramps only for scores 2 to 64: score 10 gives 750 + 50 = 800 and score 64 gives
		// 1070. Outside that range the last speed set is kept, and a score of 1 leaves the
		// previous value.
		if (gameWorld.getScore() > 1 && gameWorld.getScore() < 65)
		{
			enemyScrollSpeed = startingEnemyScrollSpeed +(gameWorld.getScore() * 5);
		}
		enemy1.UpdateScrollSpeed(enemyScrollSpeed);
		enemy4.UpdateScrollSpeed(enemyScrollSpeed);
		enemy7.UpdateScrollSpeed(enemyScrollSpeed);
		enemy10.UpdateScrollSpeed(enemyScrollSpeed);
		frontGrass.UpdateScrollSpeed(enemyScrollSpeed);
		backGrass.UpdateScrollSpeed(enemyScrollSpeed);
	}

	private void pearlCollected(int increment) {
		gameWorld.addPearlCollected(increment);
	}

	public Grass getFrontGrass() {
		return frontGrass;
	}

	public Grass getBackGrass() {
		return backGrass;
	}

	public Pipe getPipe1() {
		return pipe1;
	}

	public Pipe getPipe2() {
		return pipe2;
	}

	public Pipe getPipe3() {
		return pipe3;
	}

	public Enemies getEnemy1() {
		return enemy1;
	}

	public Enemies getEnemy4() {
		return enemy4;
	}

	public Enemies getEnemy7() {
		return enemy7;
	}

	public Enemies getEnemy10() {
		return enemy10;
	}

	public void onRestart() {

		frontGrass.onRestart(frontGrass.getY(), ScrollHandler.SCROLL_SPEED);
		backGrass.onRestart(frontGrass.getTailY(), ScrollHandler.SCROLL_SPEED);
		
	    enemyScrollSpeed = startingEnemyScrollSpeed;

		// enemy4, 7 and 10 are placed from enemy1's y before enemy1 moves. Each onRestart
		// subtracts 175, so all four shift up together and keep their 300 spacing. If enemy1 went
		// first, the others would sit a further 175 up.
		enemy4.onRestart(enemy1.getY() - ENEMY_GAP, enemyScrollSpeed);

		enemy7.onRestart(enemy1.getY() - ENEMY_GAP*2, enemyScrollSpeed);

		enemy10.onRestart(enemy1.getY() - ENEMY_GAP*3, enemyScrollSpeed);

		enemy1.onRestart(enemy1.getY(), enemyScrollSpeed);
	}

}
