package com.torrevio.mobile.realmath.arithmetic;

/**
 * Enum describing arithmetic operation
 * 
 * 
 */
public enum ArithmeticTaskType {
	/**
	 * createTask picks one constant at random, so each constant's order has no weight but every
	 * constant needs a case.
	 */
	SUMMARIZE, SUBTRACT, MULTIPLY, DIVIDE
}
