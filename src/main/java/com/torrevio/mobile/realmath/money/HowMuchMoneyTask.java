/*
 * Builds one money-counting question: the constructor draws random bills and coins for the user
 * level, sums their values into the formatted answer and sorts the pieces from largest to
 * smallest. renderSelf draws them into one bitmap, with bills fanned diagonally from the top-left
 * corner and coins in a row along the bottom edge. It counts bills as the leading run of the
 * array, so it depends on that sort putting every bill before every coin.
 */
package com.torrevio.mobile.realmath.money;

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

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class HowMuchMoneyTask implements RealMathTask {
    private static final long serialVersionUID = 508340885293075801L;
    /**
     * US locale keeps the decimal point a period and no grouping is used, so Double.parseDouble can
     * read the answer back, 1000 included;
     * at most two fraction digits also round away double summing error, e.g. 0.1+0.25+0.05 prints
     * as "0.4".
     */
    private static final NumberFormat FORMAT = NumberFormat.getInstance(Locale.US);
    static {
        FORMAT.setMaximumFractionDigits(2);
        FORMAT.setGroupingUsed(false);
    }

    private final Money[] data;
    private final String answer;

    public HowMuchMoneyTask(UserLevel userLevel) {
        final int size;
        switch (userLevel) {
            // EASY gives 2 or 3 pieces, MEDIUM 4 to 6, and HARD 7 to 10; any other level uses the
            // easy range.
            case EASY: size = Utils.RGEN.nextInt(2) + 2; break;
            case MEDIUM: size = Utils.RGEN.nextInt(3) + 4; break;
            case HARD: size = Utils.RGEN.nextInt(4) + 7; break;
            default: size = Utils.RGEN.nextInt(2) + 2; break;
        }

        data = new Money[size];

        final Money[] money = Money.values();

        double answer = 0.0;

        for (int i = 0; i < data.length; i++) {
            // Each piece is drawn independently, so denominations can repeat.
            data[i] = money[Utils.RGEN.nextInt(money.length)];
            answer += data[i].getValue();
        }

        Arrays.sort(data, new Comparator<Money>() {
            public int compare(Money m1, Money m2) {
                // Negating the enum's declaration-order comparison sorts from HUNDRED_DOLLAR down
                // to ONE_CENT; because bills are declared after all coins, the bills come first.
                return -m1.compareTo(m2);
            }
        });

        this.answer = FORMAT.format(answer);
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion(Resources res) {
        return res.getString(R.string.how_much_money_question);
    }

    public Drawable renderSelf(Resources res) {

        // The one-dollar and one-cent images only supply sizes, so the layout treats every bill
        // and every coin as having those dimensions.
        Bitmap bill = BitmapFactory.decodeResource(res, Money.ONE_DOLLAR.getDrawable());
        final int billHeight = bill.getHeight();
        final int billWidth = bill.getWidth();
        bill.recycle();

        Bitmap coin = BitmapFactory.decodeResource(res, Money.ONE_CENT.getDrawable());
        final int coinHeight = coin.getHeight();
        final int coinWidth = coin.getWidth();
        coin.recycle();

        int i;
        int billCount = 0;

        for (i = 0; i < data.length && data[i].isBill(); i++) {
            billCount++;
        }

        final int horizontalShift = billWidth / 6;
        final int verticalShift = billHeight/ 4;
        // Each further bill moves a sixth of a bill width right and a quarter of its height down;
        // for example, 3 bills 120 px wide span 120 + 2 × 20 = 160 px.
        final int billsTotalWidth = billWidth + (billCount - 1) * horizontalShift;
        final int coinsTotalWidth = coinWidth * (data.length - billCount);

        // Height is one bill plus a quarter bill for each bill, which leaves a strip below the
        // last bill where the coins are drawn bottom-aligned.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(billsTotalWidth, coinsTotalWidth), billCount * verticalShift + billHeight, Bitmap.Config.ARGB_4444);

        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // bills come first in data, so the first coin gets index 0
        int coinIndex = -billCount;

        for (i = 0; i < data.length; i++, coinIndex++) {
            Bitmap moneyBitmap = BitmapFactory.decodeResource(res, data[i].getDrawable());
            if (data[i].isBill()) {
                c.drawBitmap(moneyBitmap, i * horizontalShift, i * verticalShift, paint);
            }
            else {
                // For example, with 2 bills, data[2] has coinIndex 0 and is drawn at x = 0.
                c.drawBitmap(moneyBitmap, coinIndex * coinWidth, bitmap.getHeight() - coinHeight, paint);
            }

            moneyBitmap.recycle();
        }

        c.save();

        return new BitmapDrawable(res, bitmap);
    }
}
