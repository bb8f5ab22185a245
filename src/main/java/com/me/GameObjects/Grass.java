/*
 * A scrolling tile whose speed can change; onRestart moves it and sets its speed but, unlike
 * reset, leaves the bottom mark as it was. UpdateScrollSpeed changes velocity only, so a later
 * start() returns to the constructor's speed.
 */
package com.me.GameObjects;

/**
 * One grass tile; ScrollHandler keeps two of them leapfrogging.
 */
public class Grass extends EnemiesScrollable {

	public Grass(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}

	public void onRestart(float y, float scrollSpeed) {
		position.y = y;
		velocity.y = scrollSpeed;
	}

	public void UpdateScrollSpeed(float scrollSpeed) {
		velocity.y = scrollSpeed;
	}
}
