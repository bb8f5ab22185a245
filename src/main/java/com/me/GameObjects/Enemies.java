/*
 * Keeps one scrolling enemy's hit boxes in step with its position and tests that enemy against the
 * ship. update lets the superclass move the enemy, then copies the new bounds into eight
 * rectangles, all identical, and collides reads six of them. ScrollHandler sets the speed, column
 * and restart placement through the setters.
 */
package com.me.GameObjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class Enemies extends EnemiesScrollable {
	public static final int SKULL_WIDTH = 24;
	public static final int SKULL_HEIGHT = 11;
	private float groundY;
	public static final int Horizontal_GAP=45;
	private Random r;
	private int Max;
	private int Min;
	private Rectangle enemy1, enemy2, enemy3, enemy4, enemy5, enemy6, guppy1, guppy2;

	public Enemies(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);		
		r = new Random();
		enemy1= new Rectangle();
		enemy2= new Rectangle();
		enemy3= new Rectangle();
		enemy4= new Rectangle();
		enemy5= new Rectangle();
		enemy6= new Rectangle();
		guppy1= new Rectangle();
		guppy2= new Rectangle();
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		// Every rectangle gets the same bounds, so an overlap with any of them equals an overlap
		// with enemy1.
		enemy1.set(position.x, position.y, width , height);
		enemy2.set(position.x, position.y, width , height);
		enemy3.set(position.x, position.y, width , height);
		enemy4.set(position.x, position.y, width , height);
		enemy5.set(position.x, position.y, width , height);
		enemy6.set(position.x, position.y, width , height);
		guppy1.set(position.x, position.y, width , height);
		guppy2.set(position.x, position.y, width , height);
		}

	@Override
	public void reset(float newY) {		
		super.reset(newY);
	}
	
	public void onRestart(float y, float scrollSpeed) {
	    // The 175 offset is applied on every call, so a call with y=-70 puts the enemy at -245.
	    position.y = y - 175;
	    velocity.y = scrollSpeed;
	}
	
	public void UpdateScrollSpeed(float scrollSpeed) {	
	      velocity.y = scrollSpeed;
	}
	
	public void UpdatePositionX(float newX) {	
	      position.x = newX;
	}
	
	public Rectangle getEnemy1()
	{
		return enemy1;
	}
	
	public Rectangle getEnemy2()
	{
		return enemy2;
	}
	
	public Rectangle getEnemy3()
	{
		return enemy3;
	}
	
	public Rectangle getEnemy4()
	{
		return enemy4;
	}
	
	public Rectangle getEnemy5()
	{
		return enemy5;
	}
	
	public Rectangle getEnemy6()
	{
		return enemy6;
	}
	
	public Rectangle getGuppy1()
	{
		return guppy1;
	}
	
	public Rectangle getGuppy2()
	{
		return guppy2;
	}
	
	public boolean collides(Ship ship) {
		boolean collide = false;
		// A cheap box test around the ship runs first: with the ship at x=190 and width 20, it
		// passes for enemy x strictly between 165 and 200.
		if (position.x < ship.getX() + ship.getWidth() - 10
				&& position.x > ship.getX() - ship.getWidth() -5
				&& position.y < ship.getY() + ship.getHeight() - 15
				&& position.y > ship.getY() + 10 -ship.getHeight()) {
			// The box test alone marks the ship eaten. The returned flag also needs the bounding
			// circle to overlap one of the first six rectangles.
			ship.markEaten();

			if (Intersector.overlaps(ship.getBoundingCircle(), enemy1)
					|| Intersector.overlaps(ship.getBoundingCircle(), enemy2)
					|| Intersector.overlaps(ship.getBoundingCircle(), enemy3)
					|| Intersector.overlaps(ship.getBoundingCircle(), enemy4)
					|| Intersector.overlaps(ship.getBoundingCircle(), enemy5)
					|| Intersector.overlaps(ship.getBoundingCircle(), enemy6)) {
				collide = true;
			}
		}
		return collide;
	}
	
	@Override
	public void stop() {
		velocity.y = 0;
	}
}
