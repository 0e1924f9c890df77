package com.torrevio.mobile;

import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * Gives the typefaces that views and drawings use; the application ships no font of its own, so
 * the default is the platform's.
 */
public final class TypefaceCache {
	private static final TypefaceCache INSTANCE = new TypefaceCache();

	private TypefaceCache() {
	}

	public static TypefaceCache getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the platform default whatever the resources given.
	 */
	public Typeface getDefaultTypeFace(Resources res) {
		return Typeface.DEFAULT;
	}
}
