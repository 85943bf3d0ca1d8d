package com.miritia.jackal.util;

/**
 * A point on the level map where an enemy, a house or a trap starts.
 */
public class Axis {
	private int x;
	private int y;

	public Axis(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
