/*
 * Touch points must already be in game units. isTouchDown sets the pressed state that draw shows
 * and that isTouchUp consumes, so every release ends any press, whether or not it lands on the
 * button.
 */
package com.me.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button in game units: pressed by a touch down inside it, acting on a release inside it.
 */
public class SimpleButton {

	private float x, y, width, height;
	private TextureRegion buttonUp;
	private TextureRegion buttonDown;
	private Rectangle bounds;
	private boolean isPressed = false;

	public SimpleButton(float x, float y, float width, float height,
			TextureRegion buttonUp, TextureRegion buttonDown) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.buttonUp = buttonUp;
		this.buttonDown = buttonDown;
		// Bounds are set once here, and x, y, width and height have no setters, so drawing and hit
		// testing always agree.
		bounds = new Rectangle(x, y, width, height);
	}

	public void draw(SpriteBatch batcher) {
		if (isPressed) {
			batcher.draw(buttonDown, x, y, width, height);
		} else {
			batcher.draw(buttonUp, x, y, width, height);
		}
	}

	public boolean isTouchDown(int screenX, int screenY) {
		// libGDX Rectangle.contains counts points on the edges as inside; a miss leaves an earlier
		// press as it was.
		if (bounds.contains(screenX, screenY)) {
			isPressed = true;
			return true;
		}
		return false;
	}

	/**
	 * True only for a release inside the button after a press on it; a release always clears the
	 * press.
	 */
	public boolean isTouchUp(int screenX, int screenY) {
		boolean wasPressed = isPressed;
		isPressed = false;
		return wasPressed && bounds.contains(screenX, screenY);
	}
}
