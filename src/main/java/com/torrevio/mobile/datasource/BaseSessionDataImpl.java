/*
 * Holds a session as an array of element ids with a cursor, right and wrong tallies, the recorded
 * answers and an elapsed-time clock. Moves, answers and stop are passed on to the registered
 * listeners, which are transient and so are not serialized. next and previous never bound the
 * cursor; the has-element checks tell whether a move stays inside the array.
 */
package com.torrevio.mobile.datasource;

import android.os.SystemClock;

import com.torrevio.mobile.Answer;
import com.torrevio.mobile.CoreApplication;
import com.torrevio.mobile.session.SessionDataListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A session over a list of element ids. Its clock runs from {@link #start()}; each
 * {@link #stop()} records the time since then, so a session restored from saved state keeps
 * counting from its first start.
 */
public class BaseSessionDataImpl implements SessionData {
	private static final long serialVersionUID = 1L;

	protected int index;
	protected int correctAnswers;
	protected int wrongAnswers;

	private int[] data;
	private long startTime;
	private long timeRequired;
	private final Set<Answer> answers = new LinkedHashSet<>();
	/**
	 * Null until the first registration and again after deserialization; getListeners treats null
	 * as no listeners. Keying by getKey lets a re-registered screen replace its earlier instance.
	 */
	private transient Map<String, SessionDataListener> listeners;

	protected BaseSessionDataImpl() {
		this(new int[0]);
	}

	public BaseSessionDataImpl(int[] data) {
		// The array is kept as given, not copied, and getData returns that same array.
		this.data = data;
	}

	@Override
	public void start() {
		startTime = SystemClock.elapsedRealtime();
	}

	@Override
	public void stop() {
		timeRequired = SystemClock.elapsedRealtime() - startTime;
		for (SessionDataListener listener : getListeners()) {
			listener.onSessionDataStop();
		}
	}

	@Override
	public long getTimeRequired() {
		return timeRequired;
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public int getCorrectAnswers() {
		return correctAnswers;
	}

	@Override
	public int getWrongAnswers() {
		return wrongAnswers;
	}

	@Override
	public int next() {
		return moveTo(index + 1);
	}

	@Override
	public int previous() {
		return moveTo(index - 1);
	}

	private int moveTo(int newIndex) {
		index = newIndex;
		for (SessionDataListener listener : getListeners()) {
			listener.onSessionDataPositionChanged(index);
		}
		return index;
	}

	@Override
	public boolean hasNextElement() {
		// With three ids, index 2 is the last one: 2 + 1 < 3 is false.
		return index + 1 < data.length;
	}

	@Override
	public boolean hasPreviousElement() {
		return index > 0;
	}

	@Override
	public int getSize() {
		return data.length;
	}

	@Override
	public void trimForQuiz(int quizSize, CoreApplication<CoreField> app) {
		if (data.length > quizSize) {
			// Keeps the first quizSize ids: 10 ids and size 3 leave the first 3, and a size at or
			// above the length changes nothing.
			data = Arrays.copyOf(data, quizSize);
		}
	}

	@Override
	public int[] getData() {
		return data;
	}

	@Override
	public CoreField getPracticeField(int index) {
		return null;
	}

	@Override
	public int getId() {
		// Reads the id under the cursor; an index outside the array, as on an empty session,
		// throws ArrayIndexOutOfBoundsException.
		return data[index];
	}

	@Override
	public int getPreviousId() {
		return data[index - 1];
	}

	@Override
	public int getNextId() {
		return data[index + 1];
	}

	@Override
	public Set<Answer> getAnswers() {
		return answers;
	}

	@Override
	public void addAnswer(Answer answer) {
		// Answer has no equals, so two answers for one element are both kept.
		answers.add(answer);
		if (answer.isRight()) {
			correctAnswers++;
		} else {
			wrongAnswers++;
		}
		for (SessionDataListener listener : getListeners()) {
			listener.onSessionDataAnswer(answer);
		}
	}

	@Override
	public void registerListener(SessionDataListener listener) {
		// Listeners are screens: they are not saved with the session.
		if (listeners == null) {
			listeners = new LinkedHashMap<>();
		}
		listeners.put(listener.getKey(), listener);
	}

	private List<SessionDataListener> getListeners() {
		// Notifications loop over a copy, so a listener may register another during a callback
		// without breaking the iteration.
		return listeners == null ? new ArrayList<SessionDataListener>() : new ArrayList<>(listeners.values());
	}
}
