package com.miritia.jackal.util;

public class Control {
	/**
	 * Whether sounds play; the sound icons flip it.
	 */
	public static boolean SOUND = true;
}
