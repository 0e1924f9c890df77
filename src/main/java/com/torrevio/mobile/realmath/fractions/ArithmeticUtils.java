/*
 * Computes greatest common divisors for reducing fraction answers to lowest terms.
 */
package com.torrevio.mobile.realmath.fractions;

public class ArithmeticUtils {

	/**
	 * Euclidean algorithm
	 */
	public static int findGreatestCommonDivisor(int a, int b) {
		return (b != 0 ? findGreatestCommonDivisor(b, a % b) : a);

	}
}
