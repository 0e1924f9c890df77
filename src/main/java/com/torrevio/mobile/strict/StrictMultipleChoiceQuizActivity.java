/*
 * Practice screen that answers each card with tappable choice buttons instead of typed input. When
 * a card is filled, getPossibleAnswers builds the correct value plus up to three distinct wrong
 * values drawn from a pool of element ids, and putChoicesOnMultipleChoicePanel lays them out in
 * rows sized from the screen width and the longest text. The choice buttons share one click
 * listener, created in onCreate, which recomputes the correct answer for the current session index
 * and compares it with the tapped button's tag. Subclasses can change the button layout, the row
 * and button parameters, the count per row and the answer pool.
 */
package com.torrevio.mobile.strict;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.torrevio.mobile.CoreField;
import com.torrevio.mobile.Element;
import com.torrevio.mobile.R;
import com.torrevio.mobile.SessionData;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * StrictMultipleChoiceQuizActivity class
 * <p/>
 * Superclass for quizzes that give the user up to 4 randomly generated choices from which to answer
 * the question.
 *
 */
public class StrictMultipleChoiceQuizActivity extends StrictPracticeActivity {
    /**
     * One listener serves every choice button; it reads the current card from the session data,
     * not from the view it was attached to.
     */
    private View.OnClickListener choiceClickListener;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        choiceClickListener = new View.OnClickListener() {
            public void onClick(View v) {

                final SessionData sessionData = getSessionData();
                final CoreField practiceField = sessionData.getPracticeField(sessionData.getIndex());
                Element element = dataSource.getElement(sessionData.getId());
                final String correctAnswer = String.valueOf(getCoreApp().getFormattedFieldValue(practiceField, element, false));

                TextView choice = (TextView) v;

                // The tag holds the raw value set in putChoicesOnMultipleChoicePanel, formatted
                // the same way as correctAnswer here, so equal values match.
                if (correctAnswer.equals(choice.getTag())) {

                    correctAnswer(correctAnswer, practiceField, true);

                } else {
                    wrongAnswer(String.valueOf(choice.getText()), correctAnswer, practiceField, true);
                }
            }
        };
    }

    @Override
    protected ViewGroup createCard(final ViewFlipper flipper, final int layout) {
        final ViewGroup card = super.createCard(flipper, layout);

        ViewGroup answerView = (ViewGroup) card.findViewById(getAnswerPanelElementId());

        // Only the empty panel is added here; fillCardData adds the buttons for each element.
        inflater.inflate(getMultipleChoiceLayoutId(), answerView, true);

        showUsageTip(card);

        return card;
    }

    private int getMultipleChoiceLayoutId() {
        return R.layout.multiple_choice;
    }

    @Override
    protected void fillCardData(View card, Element element, int dataIndex, List<CoreField> fieldsToShow) {
        super.fillCardData(card, element, dataIndex, fieldsToShow);

        // The card's tag must already hold the CoreField being practised, or this cast fails.
        CoreField practiceField = (CoreField) card.getTag();
        String[] possibleAnswers = getPossibleAnswers(element, practiceField);

        putChoicesOnMultipleChoicePanel(card, possibleAnswers, element, practiceField);
    }

    private void putChoicesOnMultipleChoicePanel(View answerView, String[] possibleAnswers, Element element, CoreField practiceField) {

        LinearLayout multipleAnswersPanel = (LinearLayout) answerView.findViewById(getDecisionModuleId());
        // Clearing first keeps a refilled card from stacking new choices beneath the old ones.
        multipleAnswersPanel.removeAllViews();

        LinearLayout row;
        TextView button;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int answersPanelWidth = displayMetrics.widthPixels;

        // In landscape only half the width is given to the answers; for example, a 1280x720
        // display gives 640 px.
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            answersPanelWidth /= 2;
        }

        int answersPerRowCount;
        int rowAnswers;

        int choiceCount = possibleAnswers.length;
        answersPerRowCount = getAnswerPerRowCount(possibleAnswers, answersPanelWidth, choiceCount);

        LinearLayout.LayoutParams buttonParams = getChoiceElementLayoutParams();
        LinearLayout.LayoutParams rowParams = getChoiceRowLayoutParams();

        int i = 0;
        while (i < choiceCount) {
            row = new LinearLayout(this);
            rowAnswers = 0;

            // The check on i lets the last row hold fewer buttons than answersPerRowCount.
            while (rowAnswers < answersPerRowCount && i < choiceCount) {
                // Inflated without a parent; the layout params come from buttonParams in addView.
                button = (TextView) inflater.inflate(getMultipleChoiceButtonLayout(practiceField), null);
                String value = possibleAnswers[i++];
                rowAnswers++;
                button.setTag(value);
                button.setText(value);
                button.setOnClickListener(choiceClickListener);

                row.addView(button, buttonParams);
            }

            multipleAnswersPanel.addView(row, rowParams);
        }

    }

    protected LinearLayout.LayoutParams getChoiceRowLayoutParams() {
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Equal weights split the panel's height evenly among the rows.
        rowParams.weight = 1;
        return rowParams;
    }

    protected LinearLayout.LayoutParams getChoiceElementLayoutParams() {
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Equal weights split each row evenly among its buttons.
        buttonParams.weight = 1;
        buttonParams.setMargins(1, 1, 1, 1);
        return buttonParams;
    }

    protected int getAnswerPerRowCount(String[] possibleAnswers, int answersPanelWidth, int choiceCount) {
        int maxAnswerWidth;
        int answersPerRowCount;
        maxAnswerWidth = computeMaxAnswerWidth(possibleAnswers);
        // For example, a 640 px panel with a 130 px widest answer fits 4 per row; an answer wider
        // than the panel gives 0, which is raised to 1.
        answersPerRowCount = answersPanelWidth / maxAnswerWidth;

        if (answersPerRowCount == 0) {
            answersPerRowCount = 1;
        }

        // If the choices would leave a partial row but one fewer per row divides them evenly, one
        // fewer is used, so 4 choices at 3 per row become 2 rows of 2. At 1 per row the first test
        // is false, so the modulo by zero is never evaluated.
        if (choiceCount % answersPerRowCount != 0 &&
                choiceCount % (answersPerRowCount - 1) == 0) {
            answersPerRowCount--;
        }
        return answersPerRowCount;
    }

    private int getDecisionModuleId() {
        return R.id.multiple_choice_decision_module;
    }

    protected int getMultipleChoiceButtonLayout(CoreField practiceField) {
        return R.layout.multiple_choice_button;
    }

    private int getChoiceCount() {
        // At most 4 choices, and fewer when the session is smaller.
        return Math.min(4, getSessionData().getSize());
    }

    private String[] getPossibleAnswers(Element currentElement, CoreField currentField) {
        final int choiceCount = getChoiceCount();

        final String[] possibleAnswers = new String[choiceCount];

        // Slot 0 holds the correct answer until the final shuffle.
        possibleAnswers[0] = getCoreApp().getFormattedFieldValue(currentField, currentElement, false).toString();

        final HashSet<String> selected = new HashSet<String>();
        selected.add(possibleAnswers[0]);

        // Shuffling a copy leaves the array returned by getAllPossibleAnswersIds in its own order.
        final int[] elementIds = getAllPossibleAnswersIds(currentElement).clone();
        final int idsLength = elementIds.length;
        // Each id is tried once, in random order, so the search ends when no new value is left.
        Utils.shuffleArray(elementIds);
        int tried = 0;
        int i = 1;

        Element element;
        String wrongAnswer;
        boolean answerSelected;

        // Only as many wrong answers as there are distinct values; the array is cut to the
        // choices filled.
        for (; i < Math.min(choiceCount, idsLength); i++) {
            // Starting true makes the inner loop draw at least one id; it stays true only when
            // every remaining id yields a value already chosen.
            answerSelected = true;
            wrongAnswer = null;

            while (answerSelected && tried < idsLength) {
                element = dataSource.getElement(elementIds[tried++]);
                wrongAnswer = getCoreApp().getFormattedFieldValue(currentField, element, false).toString();
                // The pool can include the current element, but its value is already in selected,
                // so it is skipped like any duplicate.
                answerSelected = selected.contains(wrongAnswer);
            }
            // No unused value is left, so the loop stops early and i holds the number of filled
            // slots.
            if (answerSelected) {
                break;
            }

            possibleAnswers[i] = wrongAnswer;
            selected.add(wrongAnswer);
        }

        // For example, if only 2 distinct values exist, choices has 2 entries with the correct one
        // among them, and shuffling keeps it from always being first.
        final String[] choices = Arrays.copyOf(possibleAnswers, i);
        Utils.shuffleArray(choices);
        return choices;
    }

    protected int[] getAllPossibleAnswersIds(Element currentElement) {
        return getSessionData().getData();
    }

    private int computeMaxAnswerWidth(String[] answers) {
        // The answer with the most characters is chosen and only that one is measured.
        String longestAnswer = "";

        for (final String answer : answers) {
            if (longestAnswer.length() < answer.length()) {
                longestAnswer = answer;
            }
        }

        final TextPaint textBox = new TextPaint();
        // Text size 18 is set in pixels on a fresh paint, so the result only estimates the button
        // width.
        textBox.setTextSize(18);

        final Rect textRect = new Rect();
        textBox.getTextBounds(longestAnswer, 0, longestAnswer.length(), textRect);

        // Adds 30 px padding, so text 100 px wide gives 130.
        return textRect.width() + 30;
    }
}
