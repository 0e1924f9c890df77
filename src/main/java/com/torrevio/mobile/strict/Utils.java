/*
 * Static helpers shared by the screens: blank-text checks, typed access to the default shared
 * preferences keyed by Preference names, and intents addressed to this package's screens by
 * CoreAction. It also wires click listeners, reads whole files and looks up JSON fields.
 */
package com.torrevio.mobile.strict;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.torrevio.mobile.CoreAction;
import com.torrevio.mobile.Preference;
import com.torrevio.mobile.datasource.CoreField;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.json.JSONObject;

public final class Utils {
	/**
	 * The application's random generator.
	 */
	public static final Random RGEN = new Random();

	private Utils() {
	}

	public static boolean isBlank(CharSequence text) {
		// Null, empty and whitespace-only text all count as blank; for example, a string of only
		// spaces and tabs gives true.
		return (text == null) || (text.toString().trim().length() == 0);
	}

	private static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static int getIntPreference(Preference preference, Context context, int defaultValue) {
		// Keys are the constants' names, such as QUIZ_SIZE, so renaming a constant leaves its
		// stored value behind.
		return getPreferences(context).getInt(preference.name(), defaultValue);
	}

	public static void storeIntPreference(Preference preference, Context context, int value) {
		// apply saves in the background and returns at once.
		getPreferences(context).edit().putInt(preference.name(), value).apply();
	}

	public static boolean getBooleanPreference(Preference preference, Context context, boolean defaultValue) {
		return getPreferences(context).getBoolean(preference.name(), defaultValue);
	}

	public static void storeBooleanPreference(Preference preference, Context context, boolean value) {
		getPreferences(context).edit().putBoolean(preference.name(), value).apply();
	}

	/**
	 * @return the intent action of the screen: package name, a dot and the action's name
	 */
	public static String getAction(Context context, CoreAction action) {
		// For example, package com.torrevio.mobile.realmath and START_QUIZ give
		// com.torrevio.mobile.realmath.START_QUIZ.
		return context.getPackageName() + "." + action.getName();
	}

	public static Intent createIntent(Context context, CoreAction action) {
		// setPackage keeps the implicit intent from resolving to another application's screen.
		return new Intent(getAction(context, action)).setPackage(context.getPackageName());
	}

	public static Intent createIntent(Context context, CoreAction action, String key, Serializable value) {
		return createIntent(context, action).putExtra(key, value);
	}

	/**
	 * @return intent of the launcher screen, over the screens opened from it
	 */
	public static Intent getHomeIntent(Context context) {
		// FLAG_ACTIVITY_CLEAR_TOP finishes the screens above a running launcher screen and brings
		// that screen forward.
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	/**
	 * Sets the listener on each of the parent's views with the given ids.
	 */
	public static void setOnClickListener(View.OnClickListener listener, View parent, int... ids) {
		for (int id : ids) {
			// Each id must name a view inside parent, since a missing one gives null here.
			parent.findViewById(id).setOnClickListener(listener);
		}
	}

	public static String readFile(File file) {
		try {
			// Reads the whole file as UTF-8 and rethrows any IOException as an unchecked
			// exception.
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * @return the field's text, empty where the object lacks it
	 */
	public static String getJSONString(JSONObject object, CoreField field) {
		return object.optString(field.getName());
	}
}
