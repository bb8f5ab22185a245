package com.me.GameObjects;

/**
 * Only named by ScrollHandler's pipe fields, which are never set.
 */
public class Pipe {
}
