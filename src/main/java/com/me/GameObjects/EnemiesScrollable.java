/*
 * Moves a piece straight down by velocity times delta on each update. Once its y passes 533 it is
 * marked, and its owner moves it back up with reset, which clears the mark. stop and start pause
 * the piece and restore its speed.
 */
package com.me.GameObjects;

import com.badlogic.gdx.math.Vector2;

/**
 * A piece that scrolls down the screen (the camera's y grows downward) and is marked once it has
 * passed below the bottom of the visible game area.
 */
public class EnemiesScrollable {
	// Bottom of the visible game area for the 480 x 800 window (800 / 1.5).
	private static final float BOTTOM_Y = 533;

	protected Vector2 position;
	protected Vector2 velocity;
	protected int width;
	protected int height;
	private float scrollSpeed;
	private boolean isScrolledBottom;

	public EnemiesScrollable(float x, float y, int width, int height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(0, scrollSpeed);
		this.width = width;
		this.height = height;
		this.scrollSpeed = scrollSpeed;
	}

	public void update(float delta) {
		// cpy keeps scl from scaling the stored velocity in place; at speed 750 and delta 0.05 the
		// piece drops 37.5.
		position.add(velocity.cpy().scl(delta));

		// The mark is set here and cleared only by reset, so it stays set if the piece is moved
		// back up any other way.
		if (position.y > BOTTOM_Y) {
			isScrolledBottom = true;
		}
	}

	public void reset(float newY) {
		position.y = newY;
		isScrolledBottom = false;
	}

	public void stop() {
		velocity.y = 0;
	}

	public void start() {
		// Restores the speed given to the constructor, not a speed later written to velocity by a
		// subclass.
		velocity.y = scrollSpeed;
	}

	public boolean isScrolledBottom() {
		return isScrolledBottom;
	}

	/**
	 * The y at which the next piece goes above this one.
	 */
	public float getTailY() {
		return position.y - height;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
