/*
 * Holds a session of generated math tasks. The constructor creates quizSize of them through
 * createTask, which subclasses implement for a user level. The inherited index picks the current
 * task, and the question, drawable, correct answer and answer checks all read tasks[index].
 * Navigation only moves forward: previous returns -1 and hasPreviousElement returns false.
 * testAnswer updates the inherited correct and wrong counters. The id-based data methods return
 * null, 0 or nothing.
 */
package com.torrevio.mobile.realmath;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.torrevio.mobile.Answer;
import com.torrevio.mobile.CoreApplication;
import com.torrevio.mobile.datasource.BaseSessionDataImpl;
import com.torrevio.mobile.datasource.CoreField;
import com.torrevio.mobile.dictionary.UserLevel;

import java.util.Set;

public abstract class BaseRealMathSessionData extends BaseSessionDataImpl implements RealMathSessionData {
	private static final long serialVersionUID = -7573048006634707924L;
	
	private RealMathTask[] tasks;
	
	public BaseRealMathSessionData(final UserLevel userLevel, final int quizSize) {
		// All tasks are generated here, so the session's questions are fixed from construction on;
		// a quizSize of 0 gives no tasks.
		tasks = new RealMathTask[quizSize];
		for (int i = 0; i < tasks.length; i++) {
			tasks[i] = createTask(userLevel);
		}
	}
	
	@Override
	public String getCorrectAnswer() {
		return tasks[index].getAnswer();
	}

	@Override
	public boolean testAnswer(final String answer) {
		// Uses exact string equality, so "0.5" and "0.50" count as different answers; the result
		// is also counted by logResult.
		return logResult(tasks[index].getAnswer().equals(answer));
	}
	
	protected boolean logResult(final boolean correct) {
		if (correct) {
			correctAnswers++;
		} else {
			wrongAnswers++;
		}
		return correct;
	}

	@Override
	public int next() {
		// next() returns the new index but does not check bounds, so callers check hasNextElement
		// first. With 5 tasks and index 3, hasNextElement is true (4 < 5) and next returns 4,
		// after which hasNextElement is false.
		return ++index;
	}

	@Override
	public int previous() {
		// Returns -1 and leaves the index unchanged, consistent with hasPreviousElement always
		// returning false.
		return -1;
	}

	@Override
	public boolean hasNextElement() {
		return index + 1 < tasks.length;
	}

	@Override
	public boolean hasPreviousElement() {
		return false;
	}

	@Override
	public int getSize() {
		return tasks.length;
	}
	
	/**
	 * The cast is unchecked, so the caller's T must match the type createTask produced, or a
	 * ClassCastException occurs where the result is used.
	 */
	protected <T extends RealMathTask> T getCurrentTask() {
		return (T) tasks[index];
	}
	
	@Override
    public String getQuestion(final Resources res) {
        return getCurrentTask().getQuestion(res);
    }

    @Override
    public Drawable getTaskDrawable(final Resources res) {
        return getCurrentTask().renderSelf(res);
    }

    @Override
    public void trimForQuiz(int quizSize, CoreApplication<CoreField> app) {}

    protected abstract RealMathTask createTask(UserLevel userLevel);
    
    @Override
    public int[] getData() {
        return null; // not using
    }
    
    @Override
    public CoreField getPracticeField(int index) {
        return null; // not using
    }
    
    @Override
    public int getId() {
        return 0; // not using
    }

    @Override
    public int getPreviousId() {
        return 0; // not using
    }
    
    @Override
    public int getNextId() {
        return 0; // not using
    }

    @Override
    public Set<Answer> getAnswers() {
        return null; // not using
    }

    @Override
    public void addAnswer(Answer answer) {}
}
