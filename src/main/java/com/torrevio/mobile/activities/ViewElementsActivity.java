package com.torrevio.mobile.activities;

import android.os.Bundle;

import com.torrevio.mobile.Answer;
import com.torrevio.mobile.CoreActivity;
import com.torrevio.mobile.R;
import com.torrevio.mobile.datasource.SessionData;
import com.torrevio.mobile.fragments.SessionDataListFragment;
import com.torrevio.mobile.session.SessionDataListener;
import com.torrevio.mobile.session.SessionDataProvider;

/**
 * ViewElementsActivity shows a page with a list of elements.<br/>
 * This activity uses {@link SessionData} to save state.
 */
public class ViewElementsActivity extends CoreActivity
        implements SessionDataProvider, SessionDataListener {
    private SessionData sessionData;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.elements_activity);
        sessionData = initSessionData(savedInstanceState);

        final SessionDataListFragment fragment = (SessionDataListFragment) 
                getSupportFragmentManager().findFragmentById(R.id.session_data_list_fragment);
        if (fragment != null) {
            fragment.setSessionData(sessionData);
        }
    }
    
    /**
     * Initializes the session data using supplied bundle (should received on
     * {@code Activity.onCreate(Bundle savedInstanceState)}).<br/>
     * If {@link SessionData} was not found, creates a new one.
     * @param savedInstanceState bundle, that was received in {@code Activity.onCreate()}
     * @return the session data
     */
    protected SessionData initSessionData(Bundle savedInstanceState) {
        SessionData result;
        // Saved state wins over the launching intent, so a restored activity keeps its progress
        // instead of restarting from the intent's data.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("data")) {
            result = (SessionData) savedInstanceState.get("data");
        } else if (getIntent().hasExtra("data")) {
            result = (SessionData) getIntent().getSerializableExtra("data");
        } else {
            result = getCoreApp().createSessionData();
        }
        // Every source path registers this activity, so a stop event from any session ends the
        // activity through onSessionDataStop.
        result.registerListener(this);
        return result;
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same "data" key that initSessionData checks first on recreation.
        outState.putSerializable("data", sessionData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public SessionData getSessionData() {
        return sessionData;
    }

    @Override
    public void onSessionDataPositionChanged(int newPosition) {
    }

    @Override
    public void onSessionDataStop() {
        finish();
    }
    
    @Override
    public void onSessionDataAnswer(Answer answer) {
    }

    @Override
    public String getKey() {
        // Fixed key identifying this activity.
        return "ViewElementsActivity";
    }
}
