/*
 * Shows a finished session's elapsed time and percentage of correct answers, read from the
 * BaseSessionData passed in the launching intent's "data" extra. It then offers two follow-ups:
 * restarting the quiz, or opening a data view limited to the elements answered wrongly. onCreate
 * must run before tryAgain or review, because review reads the sessionData field that onCreate
 * fills. Both follow-ups finish this screen after starting the next one.
 */
package com.torrevio.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrevio.mobile.Action;
import com.torrevio.mobile.Answer;
import com.torrevio.mobile.CoreActivity;
import com.torrevio.mobile.R;
import com.torrevio.mobile.datasource.BaseSessionData;
import com.torrevio.mobile.datasource.SessionData;
import com.torrevio.mobile.strict.Utils;

import java.nio.IntBuffer;
import java.util.Set;

public class PracticeResultsActivity extends CoreActivity {
    protected BaseSessionData sessionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quiz_results);
        TextView timerView = (TextView) findViewById(R.id.time_elapsed);

        // The launching intent must carry a "data" extra that holds a BaseSessionData, or the cast
        // fails.
        sessionData = (BaseSessionData) getIntent().getExtras().get("data");
        final int correctCount = sessionData.getCorrectAnswers();
        final int incorrectCount = sessionData.getWrongAnswers();
        // Dividing by 1000 gives whole seconds, so the time is printed as zero-padded minutes and
        // seconds. For example, 125000 ms gives 125 s, then 125/60 = 2 becomes "02" and 125%60 = 5
        // becomes "05", so the text reads "02:05".
        long examTime = sessionData.getTimeRequired() / 1000;
        timerView.setText(new StringBuilder()
                .append(getString(R.string.time_elapsed)).append(" ")
                .append(examTime / 60 > 9 ? "" : "0").append(examTime / 60)
                .append(":")
                .append(examTime % 60 > 9 ? "" : "0").append(examTime % 60)
                .toString());

        // Integer division truncates, e.g. 2 of 3 correct gives 66, not 67. A session with no
        // answers shows 0.
        String text = (correctCount * 100 / Math.max(1, correctCount + incorrectCount) +
                getString(R.string.correct_percent_postfix));

        ((TextView) findViewById(R.id.correct_percentage)).setText(text);
    }

    /**
     * Takes a View so it can serve as a layout click handler; finishing here keeps the results
     * screen out of the back stack.
     */
    public void tryAgain(View v) {
        startActivity(Action.START_QUIZ);
        finish();
    }

    public void review(View v) {
        // filter out only the questions that were answered
        // incorrectly
        Set<Answer> answers = sessionData.getAnswers();
        // The buffer is sized to hold every answer, which is an upper bound; only wrong answers
        // are written into it.
        IntBuffer filtered = IntBuffer.allocate(answers.size());
        for (Answer answer : answers) {
            if (!answer.isRight()) {
                filtered.put(answer.getElementId());
            }
        }

        // The position equals the number of wrong answers written, so it is read before rewinding
        // to 0 for the copy. With 5 answers and 2 wrong, the array gets 2 ids.
        int position = filtered.position();
        filtered.position(0);
        int[] dataIds = new int[position];
        filtered.get(dataIds, 0, dataIds.length);

        // The new session covers only the wrongly answered element ids and is passed under the
        // same "data" key this screen received.
        SessionData review = getCoreApp()
                .createSessionData(dataIds);
        Intent intent = new Intent(Utils.getAction(this, Action.SHOW_DATA));
        intent.putExtra("data", review);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
