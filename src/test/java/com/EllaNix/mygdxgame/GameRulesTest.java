/*
 * Checks single rules directly on game objects and the scroller: hit testing, row recycling and
 * the speed cap, the spacing of the grass tiles, and when a button release counts.
 */
package com.EllaNix.mygdxgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.me.GameObjects.Enemies;
import com.me.GameObjects.Grass;
import com.me.GameObjects.ScrollHandler;
import com.me.GameObjects.Ship;
import org.junit.Test;

/** The rules that play rests on. */
public class GameRulesTest extends GameTestSupport {

	@Test
	public void onlyARowOverlappingTheShipHitsIt() {
		gl(() -> {
			Ship ship = new Ship(90, 426, 42, 57);
			ship.update(0);
			Enemies otherLane = new Enemies(190, 426, 75, 99, 0);
			Enemies farAbove = new Enemies(90, 100, 75, 99, 0);
			Enemies overlapping = new Enemies(90, 420, 75, 99, 0);
			// Speed 0 and update(0) keep every row where it was built.
			for (Enemies row : new Enemies[] {otherLane, farAbove, overlapping}) row.update(0);
			assertFalse(otherLane.collides(ship));
			assertFalse(farAbove.collides(ship));
			assertFalse(ship.eaten());
			assertTrue(overlapping.collides(ship));
			// A hit also marks the ship, which the misses above did not do.
			assertTrue(ship.eaten());
		});
	}

	@Test
	public void rowsComeBack1200HigherAndTheSpeedHoldsFrom65() {
		gl(() -> {
			ScrollHandler scroller = world.getScroller();
			world.addScore(63);
			scroller.update(1f);
			// Enemy1 falls 750, from -70 to 680, past 533, so it is sent 1200 higher to -520 and
			// scores one point.
			assertEquals(-70 + 750 - 1200, scroller.getEnemy1().getY(), 0.01f);
			assertEquals(64, world.getScore());
			assertEquals(1070, ScrollHandler.enemyScrollSpeed);
			scroller.update(0.2f);
			// The next 0.2 s brings another point but no higher speed.
			assertEquals(65, world.getScore());
			assertEquals(1070, ScrollHandler.enemyScrollSpeed);
		});
	}

	@Test
	public void grassTilesKeepLeapfrogging() {
		gl(() -> {
			Grass front = world.getScroller().getFrontGrass();
			Grass back = world.getScroller().getBackGrass();
			for (int i = 0; i < 10; i++) world.update(1f);
			assertTrue(front.getY() < 533 && back.getY() < 533);
			// After 10 s both tiles are back above the bottom and still 750 apart.
			assertEquals(750, Math.abs(front.getY() - back.getY()), 0.01f);
		});
	}

	@Test
	public void aReleaseOutsideOrWithoutAPressDoesNothing() {
		gl(() -> {
			down(PLAY);
			// A press on PLAY released on CONTROLS does nothing, and that release clears the
			// press, so the next PLAY release also does nothing; a press on RATE does not arm
			// PLAY.
			up(CONTROLS);
			up(PLAY);
			down(RATE);
			up(PLAY);
			assertTrue(world.isMenu());
		});
	}
}
