/*
 * Presents one practice element as a free-text question and checks the typed answer when the
 * keyboard's Done action fires. fillPracticeLayout binds the answer input and a view already
 * filled with the correct answer for the element's practice field. handleInput compares the two
 * case-insensitively, hides the input, and shows the correct answer in a green-or-red answer
 * color. It then reports the result to the base class through answer().
 */
package com.torrevio.mobile.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torrevio.mobile.R;

/**
 * FillInTheBlankPracticeElementFragment is used to display an element in 'Fill in the Blank' way<br/>
 * This is a concrete implementation.
 */
public class FillInTheBlankPracticeElementFragment extends BasePracticeElementFragment {
    private EditText answerView;
    private TextView correctAnswerView;
    
    @Override
    protected void fillPracticeLayout(ViewGroup elementLayout) {
        answerView = (EditText) elementLayout.findViewById(R.id.answer);
        correctAnswerView = (TextView) elementLayout.findViewById(R.id.correct_answer);
        
        correctAnswerView.setText(getCorrectAnswer(element, practiceField));
        answerView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    handleInput();
                }
                // Returning false leaves the action unconsumed, so the default Done handling still
                // runs.
                return false;
            }
        });
    }
    
    protected void handleInput() {
        // Only surrounding whitespace is trimmed and case is ignored, so " Paris " matches "paris"
        // but "Pa ris" does not.
        final String answer = answerView.getText().toString().trim();
        final String correctAnswer = getCorrectAnswer(element, practiceField);
        final boolean correct = correctAnswer.toLowerCase().equals(answer.toLowerCase());
        
        answerView.setVisibility(View.GONE);
        correctAnswerView.setTextColor(getResources().getColor(correct ? 
                R.color.answer_correct : R.color.answer_incorrect));
        correctAnswerView.setVisibility(View.VISIBLE);
        answer(correct, answer);
    }

    @Override
    protected int getElementLayout() {
        return R.layout.fill_in_the_blank;
    }
}
