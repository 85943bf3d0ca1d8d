package com.miritia.jackal.util;

import com.badlogic.gdx.math.Vector2;

/**
 * The off-screen spot where a spent rocket and the enemies' bullets are parked.
 */
public class Position {
	public static Vector2 POSITION_PLAYER = new Vector2(-100, -100);
	public static Vector2 POSITION_ENEMY = new Vector2(-100, -100);
}
