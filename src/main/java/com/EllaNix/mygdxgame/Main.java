/*
 * Opens a 480 by 800 desktop window and runs Spaceship in it with the desktop game services;
 * Spaceship derives its 320-wide game area from this window size.
 */
package com.EllaNix.mygdxgame;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * The desktop start.
 */
public class Main {

	public static void main(String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "2-Bit Retro Racing";
		cfg.width = 480;
		cfg.height = 800;
		new LwjglApplication(new Spaceship(new ActionResolverDesktop()), cfg);
	}
}
