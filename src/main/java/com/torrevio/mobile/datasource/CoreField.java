package com.torrevio.mobile.datasource;

import com.torrevio.mobile.FieldType;

/**
 * A field of the application's elements.
 */
public interface CoreField {
	/**
	 * The key read from an element's JSON object.
	 */
	String getName();

	boolean isLabelless();

	FieldType getType();
}
