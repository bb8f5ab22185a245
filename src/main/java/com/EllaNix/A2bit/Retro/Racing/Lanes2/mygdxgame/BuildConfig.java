package com.EllaNix.A2bit.Retro.Racing.Lanes2.mygdxgame;

public final class BuildConfig {
 
	public static final boolean DEBUG = false;
}
