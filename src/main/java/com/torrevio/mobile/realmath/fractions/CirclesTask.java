/*
 * Builds a grid of circles with a random number filled and asks what fraction is filled, then
 * draws it. The constructor sizes the grid by level, marks the first count cells true in row-major
 * order and stores the reduced fraction. renderSelf then paints gold circles for true cells and
 * steel circles for the rest.
 */
package com.torrevio.mobile.realmath.fractions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.torrevio.mobile.dictionary.UserLevel;
import com.torrevio.mobile.realmath.R;
import com.torrevio.mobile.realmath.RealMathTask;
import com.torrevio.mobile.strict.Utils;

public class CirclesTask implements RealMathTask {
	private static final long serialVersionUID = -6121633224039245829L;

	private       boolean[][] data;
	private       String      answer;

	public CirclesTask(UserLevel userLevel) {
		int w, h;
		switch (userLevel) {
			default:
				w = Utils.RGEN.nextBoolean() ? 2 : 3;
				h = Utils.RGEN.nextBoolean() ? 2 : 3;
				break;
			case MEDIUM:
				h = 4;
				w = Utils.RGEN.nextInt(3) + 3; // 3 to 5
				break;
			case HARD:
				h = 5;
				w = Utils.RGEN.nextBoolean() ? 5 : 6;
				break;
		}
		data = new boolean[h][w];
		// From here w is the column count and h is reused as the total number of cells.
		w = data[0].length;
		h = data.length * w;
		// count ranges from 0 to h inclusive, so the grid can be empty or full.
		int count = Utils.RGEN.nextInt(h + 1);
		for (int i = 0; i < count; i++) {
			// Row-major fill: with 5 columns, cell 7 lands in row 1, column 2.
			data[i / w][i % w] = true;
		}

		// The gcd reduces the fraction; for example 8 of 20 cells gives gcd 4 and "2/5". 0 and h
		// are handled separately as "0" and "1", since gcd(0, h) is h.
		int gcd = ArithmeticUtils.findGreatestCommonDivisor(count, h);
		if (count == 0) {
			answer = "0";
		} else if (count == h) {
			answer = "1";
		} else {
			answer = (count / gcd) + "/" + (h / gcd);
		}
	}

	@Override
	public String getAnswer() {
		return answer;
	}

	@Override
	public String getQuestion(Resources resources) {
		return resources.getString(R.string.fractions_circle_question);
	}

	@Override
	public Drawable renderSelf(final Resources resources) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
		Bitmap gold = BitmapFactory.decodeResource(resources, R.drawable.circle_gold, opts);
		Bitmap steel = BitmapFactory.decodeResource(resources, R.drawable.circle_steel, opts);

		int w = gold.getWidth(), h;

		h = w * data.length;
		w = w * data[0].length;
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(0);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		int i = 0, j;
		for (boolean[] row : data) {
			for (j = 0; j < row.length; ++j) {
				// Each cell is a square one circle-image wide, so gold.getWidth() sets both the
				// row and column spacing.
				canvas.drawBitmap(row[j] ? gold : steel, j * gold.getWidth(), i * gold.getWidth(), paint);
			}
			++i;
		}
		canvas.save();

		gold.recycle();
		steel.recycle();

		return new BitmapDrawable(resources, bmp);
	}
}
