/*
 * Holds a single float so that a tween can change it over time.
 */
package com.me.TweenAccessors;

/**
 * A float that a tween can drive.
 */
public class Value {

	private float val;

	public float getValue() {
		return val;
	}

	public void setValue(float newVal) {
		val = newVal;
	}
}
