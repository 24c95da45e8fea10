// Stand-in for the Melvezo paid-survey (ad) SDK, which can't be had here: shows nothing.
package com.melvezo;

public class Melvezo {

	public static void getPoll() {
	}
}
