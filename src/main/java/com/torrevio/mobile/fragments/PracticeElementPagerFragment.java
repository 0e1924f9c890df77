/*
 * Pages through practice elements with swiping turned off, so next() is the only way to advance.
 * Its adapter adds a blank Fragment before and after the session's elements. For each page in
 * between, it builds a fill-in-the-blank or multiple-choice fragment based on the current answer
 * mode. Page p shows session element p - 1 and receives that element's id and practice field as
 * arguments.
 */
package com.torrevio.mobile.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrevio.mobile.AnswerMode;
import com.torrevio.mobile.strict.Utils;

import java.io.Serializable;

public class PracticeElementPagerFragment extends ElementPagerFragment {
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Without swiping, the user moves on only when next() is called.
        viewPager.setPagingEnabled(false);
        return root;
    }
    
    @Override
    protected FragmentStatePagerAdapter createSessionDataAdater() {
        return new SessionDataAdapter(getChildFragmentManager());
    }
	
    /**
     * Called to skip to next element in answering mode
     */
	public void next() {
		viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
	}
    
    private final class SessionDataAdapter extends FragmentStatePagerAdapter {
        private SessionDataAdapter(FragmentManager fm) {
            super(fm);
        }
        
        @Override
        public int getCount() {
            // an empty page before and after the elements
            return sessionData.getSize() + 2;
        }
        
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if ((position == 0) || (position == getCount() - 1)) {
                fragment = new Fragment();
            } else {
                BasePracticeElementFragment elementFragment;
                
                Bundle args = new Bundle();
                // The answer mode is read each time a page is built, so a changed mode affects
                // only pages created afterward.
                final AnswerMode answerMode = Utils.getAnswerMode(getActivity());
                switch (answerMode) {
                case FILL_IN_THE_BLANK :
                    elementFragment = new FillInTheBlankPracticeElementFragment();
                    break;
                default:
                    elementFragment = new MultipleChoicePracticeElementFragment();
                    break;
                }
                // The cast requires the practice field object to be Serializable, or
                // putSerializable cannot be reached.
                args.putSerializable("practiceField", (Serializable) sessionData.getPracticeField(position - 1));
                // The element is passed as its id from the session's data array, using the same
                // offset of one as the practice field.
                args.putInt("element", sessionData.getData()[position - 1]);
                elementFragment.setArguments(args);
                fragment = elementFragment;
            }
            return fragment;
        }
    }
}
