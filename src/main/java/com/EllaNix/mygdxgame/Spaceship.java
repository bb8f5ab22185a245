/*
 * Runs the game loop. create loads assets, then builds the world, the input handler and the
 * renderer, all sized to the window. Each render frame advances the world and then draws it, and
 * dispose frees the renderer before the assets.
 */
package com.EllaNix.mygdxgame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.me.GameWorld.GameRenderer;
import com.me.GameWorld.GameWorld;
import com.me.SSHelpers.AssetLoader;
import com.me.SSHelpers.InputHandler;

public class Spaceship extends ApplicationAdapter {

	public ActionResolver actionResolver;
	GameWorld world;
	private GameRenderer renderer;
	private float runTime;

	public Spaceship(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		AssetLoader.load();

		// Game width is 320; the height follows the window's shape.
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float gameWidth = 320;
		// For the 480 by 800 window the scale is 1.5, so gameHeight is about 533.3, midPointY is
		// 266 and midPointX is 160.
		float gameHeight = screenHeight / (screenWidth / gameWidth);

		int midPointY = (int) (gameHeight / 2);
		int midPointX = (int) (gameWidth / 2);

		world = new GameWorld(midPointY, midPointX);
		// The renderer reads its buttons from the input processor, so this comes first.
		Gdx.input.setInputProcessor(new InputHandler(world, screenWidth / gameWidth,
				screenHeight / gameHeight, this));
		renderer = new GameRenderer(world, (int) gameWidth, (int) gameHeight, midPointY, midPointX, this);
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		runTime += delta;
		// The world advances before drawing, so each frame shows the state after this delta;
		// runTime is the total of all deltas so far.
		world.update(delta);
		renderer.render(delta, runTime);
	}

	@Override
	public void dispose() {
		renderer.dispose();
		AssetLoader.dispose();
	}
}
