/*
 * Builds a random dice counting puzzle whose answer is the sum of the face values shown, and draws
 * it as a bitmap. The constructor chooses the number of dice and their faces by level, filling
 * data with values 1 to 9 and storing the sum as a string in answer. renderSelf later reads data
 * to lay out the matching dice images in rows of five.
 */
package com.torrevio.mobile.realmath.counting;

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

import java.util.Arrays;

public class CountingTask implements RealMathTask {
	private static final long serialVersionUID = -1914189107872103876L;

	private static final int        DICE_PER_ROW = 5;
	private static final int[]      DICE_IDS = {
		R.drawable.dice_1,
		R.drawable.dice_2,
		R.drawable.dice_3,
		R.drawable.dice_4,
		R.drawable.dice_5,
		R.drawable.dice_6,
		R.drawable.dice_7,
		R.drawable.dice_8,
		R.drawable.dice_9
	};

	private int[]   data;
	private String answer;

	public CountingTask(UserLevel userLevel) {
		switch (userLevel) {
			// Any level other than MEDIUM or HARD uses one face for every die, so the sum is count
			// times face; for example 4 dice of 3 give "12".
			default:
				data = new int[Utils.RGEN.nextInt(8)+2]; // 2 to 9
				int type = Utils.RGEN.nextInt(9)+1; // 1 to 9
				for (int i=0; i<data.length; ++i)
					data[i] = type;
				answer = String.valueOf(data.length*type);
				break;
			// MEDIUM mixes two faces, and sorting groups equal faces together; HARD keeps the same
			// kind of mix in random order.
			case MEDIUM:
				data = new int[Utils.RGEN.nextInt(7)+3]; // 3 to 9
				fillTask();
				Arrays.sort(data);
				break;
			case HARD:
				data = new int[Utils.RGEN.nextInt(4)+6]; // 6, 7, 8, 9
				fillTask();
				break;
		}
	}

	/**
	 * Fills data with a random mix of two distinct faces and stores their sum; the loop redraws
	 * typeTwo until it differs from typeOne. Each die picks either face independently, so all dice
	 * can still come out the same.
	 */
	private void fillTask() {
		int answer = 0;
		int typeOne = Utils.RGEN.nextInt(9)+1; // 1 to 9
		int typeTwo;
		do {
			typeTwo = Utils.RGEN.nextInt(9)+1; // 1 to 9
		} while(typeTwo == typeOne);

		for (int i=0; i<data.length; ++i) {
			data[i] = (Utils.RGEN.nextBoolean() ? typeOne : typeTwo);
			answer += data[i];
		}
		this.answer = String.valueOf(answer);
	}

	@Override
	public String getAnswer() {
		return answer;
	}

	@Override
	public String getQuestion(Resources resources) {
		return resources.getString(R.string.counting_question);
	}

	@Override
	public Drawable renderSelf(final Resources resources) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inTargetDensity = resources.getDisplayMetrics().densityDpi;
		Bitmap dice = BitmapFactory.decodeResource(resources, R.drawable.dice_1, opts);

		// The first die image, decoded at screen density, sets the square cell size used for every
		// die.
		int diceSize = dice.getWidth();
		int w, h;
		if (data.length >= DICE_PER_ROW)
			w = diceSize * DICE_PER_ROW;
		else
			w = diceSize * data.length;
		// Width is at most five dice and height counts rows; for example 7 dice give one full row
		// plus one partial row, a grid of 5 by 2 cells.
		h = (data.length / DICE_PER_ROW) * diceSize; // full rows
		if (data.length % DICE_PER_ROW > 0)
			h += diceSize; // partial last row

		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(0);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (int i=0; i<data.length; ++i) {
			// Face value v maps to DICE_IDS[v-1]; die i goes to column i%5 and row i/5, and each
			// image is recycled once drawn.
			dice = BitmapFactory.decodeResource(resources, DICE_IDS[data[i]-1]);
			canvas.drawBitmap(dice, (i%DICE_PER_ROW)*diceSize, (i/DICE_PER_ROW)*diceSize, paint);
			dice.recycle();
		}
		canvas.save();

		return new BitmapDrawable(resources, bmp);
	}
}
