/*
 * Kinds of field that elements can have; TEXT is the only constant.
 */
package com.torrevio.mobile;

public enum FieldType {
	TEXT
}
