/*
 * Builds a pie cut into equal pieces with some missing and asks what fraction is gone. The
 * constructor chooses the piece count by level, picks how many are gone, and reduces both by their
 * gcd before forming answer. renderSelf draws the pie image inside a border, clears the gone
 * wedge, outlines the pieces and rotates the result by a random angle.
 */
package com.torrevio.mobile.realmath.fractions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.R;
import com.torrevio.mobile.realmath.RealMathTask;
import com.torrevio.mobile.strict.Utils;

public class PieTask implements RealMathTask {
	private static final long serialVersionUID = 3250644939585676990L;

	private       int    total;
	private       int    gone;
	private final String answer;

	public PieTask(UserLevel userLevel) {
		switch (userLevel) {
			default:
				// total is 4 or 5 by default, 6 or 7 on MEDIUM, and 8 or 9 on HARD.
				total = Utils.RGEN.nextInt(2) + 4;
				break;
			case MEDIUM:
				total = Utils.RGEN.nextInt(2) + 6;
				break;
			case HARD:
				total = Utils.RGEN.nextInt(2) + 8;
				break;
		}
		// gone is 1 to total-1, so the pie is never whole or empty. Because total is reduced too,
		// the picture shows lowest terms: 4 of 6 becomes 2/3, drawn as three pieces with two
		// cleared.
		gone = Utils.RGEN.nextInt(total-1)+1;
		int gcd = ArithmeticUtils.findGreatestCommonDivisor(total, gone);
		gone /= gcd;
		total /= gcd;

		answer = gone+"/"+total;
	}

	@Override
	public String getAnswer() {
		return answer;
	}

	@Override
	public String getQuestion(Resources resources) {
		return resources.getString(R.string.fractions_pie_question);
	}

	@Override
	public Drawable renderSelf(final Resources resources) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
		Bitmap src = BitmapFactory.decodeResource(resources, R.drawable.pie, opts);
		float density = resources.getDisplayMetrics().density;
		// A 40 dp border, half on each side, surrounds the pie image in the bitmap.
		final int fullBorderPx = (int) (40f * density); // correct for DPI

		int w, h;
		w = src.getHeight()+fullBorderPx;
		h = src.getWidth()+fullBorderPx;
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawBitmap(src, fullBorderPx/2, fullBorderPx/2, paint);
		src.recycle();

		// draw the cut-out slice
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		// SRC mode with a transparent colour erases the wedge instead of painting over it. The arc
		// starts at 0 degrees, pointing right, and sweeps gone/total of a full turn, for example
		// 240 degrees for 2/3.
		paint.setColor(Color.TRANSPARENT);
		float sweepAngle = ((float) gone)/total*360f;
		canvas.drawArc(new RectF(0, 0, w, h), 0f, sweepAngle, true, paint);

		// draw the pieces
		paint.setColor(Color.argb(150, 255, 255, 255));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2f * density);
		Matrix mRotate = new Matrix();
		mRotate.preRotate(360f / total, h / 2, w / 2);
		// The divider starts at the pie's edge on the 0-degree radius, so the first line is one
		// edge of the cut. Each pass rotates it a further 360/total degrees about the centre.
		float[] dividerEnd = new float[] { w-fullBorderPx/2, h/2 };
		canvas.drawCircle(w/2, h/2, src.getWidth()/2, paint);
		for (int i = 0; i < total; i++) {
			canvas.drawLine(w/2, h/2, dividerEnd[0], dividerEnd[1], paint);
			mRotate.mapPoints(dividerEnd);
		}
		canvas.save();

		// randomly rotate
		Matrix mRotateRandom = new Matrix();
		mRotateRandom.preRotate(Utils.RGEN.nextInt(360));
		// Rotating produces a larger bitmap that holds the turned image.
		Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, w, h, mRotateRandom, true);
		bmp.recycle();
		// correct for borders
		bmp = Bitmap.createBitmap(rotated, (rotated.getWidth()-w)/2, (rotated.getHeight()-h)/2, w, h);
		rotated.recycle();

		return new BitmapDrawable(resources, bmp);
	}
}
