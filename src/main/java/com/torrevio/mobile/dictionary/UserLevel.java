package com.torrevio.mobile.dictionary;

/**
 * Difficulty of the tasks; stored by ordinal.
 */
public enum UserLevel {
	/**
	 * Keep this order and add new levels at the end, or stored levels change meaning.
	 */
	EASY, MEDIUM, HARD
}
