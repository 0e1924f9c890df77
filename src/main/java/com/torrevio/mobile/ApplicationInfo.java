/*
 * Immutable record of one catalogue application: the constructor sets all five fields once, and
 * getters return the name, package name, description and price, which the more-apps list shows and
 * turns into store links.
 */
package com.torrevio.mobile;

import android.net.Uri;

/**
 * One entry of the applications dataset.
 */
public class ApplicationInfo {
	private final String name;
	private final String packageName;
	private final Uri icon;
	private final String description;
	private final String price;

	public ApplicationInfo(String name, String packageName, Uri icon, String description, String price) {
		this.name = name;
		this.packageName = packageName;
		this.icon = icon;
		this.description = description;
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getDescription() {
		return description;
	}

	public String getPrice() {
		return price;
	}
}
