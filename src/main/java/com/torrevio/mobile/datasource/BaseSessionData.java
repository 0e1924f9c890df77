package com.torrevio.mobile.datasource;

import com.torrevio.mobile.Answer;
import com.torrevio.mobile.CoreApplication;

import java.io.Serializable;
import java.util.Set;

/**
 * A run through a list of elements: position, tally of answers and the time taken.
 */
public interface BaseSessionData extends Serializable {
	/**
	 * Marks the start of the session's clock.
	 */
	void start();

	/**
	 * Records the time since {@link #start()}.
	 */
	void stop();

	/**
	 * @return milliseconds between start and the last stop
	 */
	long getTimeRequired();

	/**
	 * Position in getData(), from 0.
	 */
	int getIndex();

	int getCorrectAnswers();

	int getWrongAnswers();

	/**
	 * @return the new index
	 */
	int next();

	/**
	 * @return the new index
	 */
	int previous();

	boolean hasNextElement();

	boolean hasPreviousElement();

	/**
	 * Number of element ids, 0 for an empty session.
	 */
	int getSize();

	/**
	 * Keeps at most quizSize elements.
	 */
	void trimForQuiz(int quizSize, CoreApplication<CoreField> app);

	/**
	 * @return the element ids
	 */
	int[] getData();

	/**
	 * May be null, as in BaseSessionDataImpl.
	 */
	CoreField getPracticeField(int index);

	/**
	 * @return id of the current element
	 */
	int getId();

	int getPreviousId();

	int getNextId();

	Set<Answer> getAnswers();

	void addAnswer(Answer answer);
}
