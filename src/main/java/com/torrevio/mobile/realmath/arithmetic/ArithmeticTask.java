/*
 * Shared state and drawing for the arithmetic tasks. Subclass constructors set the two operands
 * and the formatted answer, and supply the operator symbol. renderSelf turns a task into a
 * white-text bitmap, choosing at random between a one-line "a op b = ?" form and a column form
 * with the operands stacked above a rule and a question mark. Operands and answers pass through
 * one shared formatter, so they print the same way.
 */
package com.torrevio.mobile.realmath.arithmetic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.torrevio.mobile.TypefaceCache;
import com.torrevio.mobile.realmath.R;
import com.torrevio.mobile.realmath.RealMathTask;
import com.torrevio.mobile.strict.Utils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Base class for arithmetic puzzles.
 * 
 * 
 */
public abstract class ArithmeticTask implements RealMathTask {

	private static final long serialVersionUID = 6833614864538822439L;
	/**
	 * Held as doubles, though the subclasses shown assign only whole numbers.
	 */
	protected double first;
	protected double second;
	protected String answer;
	/**
	 * The US locale gives a dot decimal separator. No grouping means 1500 prints as "1500", and
	 * zero minimum fraction digits means 12.0 prints as "12".
	 */
	protected static final NumberFormat FORMAT = NumberFormat
			.getInstance(Locale.US);

	static {
		FORMAT.setMinimumFractionDigits(0);
		FORMAT.setGroupingUsed(false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getAnswer() {
		return answer;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getQuestion(Resources res) {
		return res.getString(R.string.arithmetic_question);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Drawable renderSelf(Resources res) {
		Bitmap bitmap;
		
		// Chosen afresh on every call, so the same task can appear in either layout each time it
		// is rendered.
		if (Utils.RGEN.nextBoolean()) {
			bitmap = drawHorizontal(res);
		} else {
			bitmap = drawVertical(res);
		}
		return new BitmapDrawable(res, bitmap);
	}

	/**
	 * Draw task as vertical pattern
	 * @param res
	 * @return 
	 */
	protected final Bitmap drawVertical(Resources res) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(TypefaceCache.getInstance().getDefaultTypeFace(res));
		// Sizes scale with screen height: a 1200 px tall screen gives density 4 and a 280 px text
		// size.
		float density = res.getDisplayMetrics().heightPixels / 300f;
		paint.setTextSize(70 * density);
		paint.setColor(Color.WHITE);

		Rect firstOperandBounds = new Rect();
		String firstOperand = FORMAT.format(first);
		paint.getTextBounds(firstOperand, 0, firstOperand.length(),
				firstOperandBounds);
		
		Rect secondOperandBounds = new Rect();
		// The operator is prefixed to the second operand, giving a bottom row such as "+7".
		String secondOperand = getOperator()
				+ FORMAT.format(second);
		paint.getTextBounds(secondOperand, 0, secondOperand.length(),
				secondOperandBounds);
		
		String questionMark = "?";
		Rect questionMarkBounds = new Rect();
		paint.getTextBounds(questionMark, 0, questionMark.length(),
				questionMarkBounds);
		
		// Width is the wider operand row plus a 20*density margin. Height is the three text
		// heights plus 40*density for spacing and the rule.
		Bitmap bitmap = Bitmap.createBitmap(
				((int) (Math.max(firstOperandBounds.width(),
						secondOperandBounds.width()) + 20 * density)),
				(int) (firstOperandBounds.height()
						+ secondOperandBounds.height()
						+ questionMarkBounds.height() + 40 * density),
				Bitmap.Config.ARGB_4444);

		Canvas c = new Canvas(bitmap);
		
		// The y argument of drawText is the baseline. Each row is right-aligned by subtracting its
		// own width and a 10*density margin from the bitmap width.
		c.drawText(firstOperand, bitmap.getWidth()
				- firstOperandBounds.width() - 10 * density,
				firstOperandBounds.height(), paint);
		c.drawText(secondOperand, bitmap.getWidth()
				- secondOperandBounds.width() - 10 * density,
				firstOperandBounds.height() + secondOperandBounds.height()
						+ 10 * density, paint);
		c.drawText(questionMark, bitmap.getWidth()
				- questionMarkBounds.width() - 15 * density,
				firstOperandBounds.height() + secondOperandBounds.height()
						+ questionMarkBounds.height() + 35 * density, paint);
		Paint linePaint = new Paint();
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(3 * density);
		// The rule sits 15*density above the question mark's height measured from the bottom, so
		// it falls between the second operand and "?".
		float lineY = bitmap.getHeight() - questionMarkBounds.height() - 15
				* density;
		c.drawLine(10, lineY, bitmap.getWidth() - 10 * density,
				lineY, linePaint);
		c.save();
		
		return bitmap;
		
	}

	
	/**
	 * Draw task as horizontal pattern
	 * @param res
	 * @return 
	 */
	protected final Bitmap drawHorizontal(Resources res) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(TypefaceCache.getInstance().getDefaultTypeFace(res));
		float density = res.getDisplayMetrics().heightPixels / 300f;
		paint.setTextSize(50 * density);
		paint.setColor(Color.WHITE);

		Rect bounds = new Rect();
		// For operands 12 and 3 with "+", this gives "12 + 3 = ?".
		String text = FORMAT.format(first) + ' '
				+ getOperator() + ' ' + FORMAT.format(second) + " = ?";
		
		paint.getTextBounds(text, 0, text.length(), bounds);
		// Adds 10*density of padding on each side; the text baseline is drawn 10*density above the
		// bottom edge.
		Bitmap bitmap = Bitmap.createBitmap(
				((int) (bounds.width() + 20 * density)),
				(int) (bounds.height() + 20 * density), Bitmap.Config.ARGB_4444);

		Canvas c = new Canvas(bitmap);
	    c.drawText(text, 10 * density, bitmap.getHeight() - 10 * density, paint);
		c.save();

		return bitmap;
		
	}

	/**
	 * @return text rendering of current operator
	 */
	protected abstract String getOperator();
}
