/*
 * Follows the launcher's intent through Screens to the home activity, then walks its view tree
 * depth first to print button labels. It then draws the decor view into an ARGB_8888 bitmap and
 * saves it as a PNG. NATIVE graphics mode makes Robolectric draw real pixels; the default legacy
 * mode would give an image with no content.
 */
package com.torrevio.mobile.realmath;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as the launcher does: prints the home screen's button labels and writes a
 * picture of it to target/home.png. Run with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		final Intent launch = Screens.launchIntent();
		final Activity home = Screens.start(launch);
		System.out.println("Started " + launch.getComponent().getClassName());
		printLabels(home.getWindow().getDecorView());

		final View root = home.getWindow().getDecorView();
		// The size comes from the decor view that setup() laid out; a width or height of 0 would
		// make createBitmap throw.
		final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream fails if the target
		// folder does not exist.
		try (OutputStream out = new FileOutputStream("target/home.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/home.png");
	}

	private static void printLabels(View view) {
		// Button is checked first because it is a TextView and not a ViewGroup, so recursion stops
		// at buttons, and buttons at any depth are found.
		if (view instanceof Button) {
			System.out.println("Button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			final ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printLabels(group.getChildAt(i));
			}
		}
	}
}
