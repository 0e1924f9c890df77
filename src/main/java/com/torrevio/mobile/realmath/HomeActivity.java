package com.torrevio.mobile.realmath;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torrevio.mobile.Action;
import com.torrevio.mobile.CoreAction;
import com.torrevio.mobile.sound.SoundManager;
import com.torrevio.mobile.sound.SoundManagerProvider;
import com.torrevio.mobile.strict.StrictHomeActivity;

public class HomeActivity extends StrictHomeActivity {
	/**
	 * VIEWS and ACTIONS are matched by position; both arrays must keep the same length and order.
	 */
	private static final int[] VIEWS = {
		R.id.fractions, R.id.videos, R.id.arithmetic,
		R.id.counting, R.id.more_apps
	};
	public static final String ACTION = "action";
	private static final CoreAction[] ACTIONS = {
		RealMathAction.FRACTIONS, Action.SHOW_VIDEOS, 
		RealMathAction.ARITHMETIC, RealMathAction.COUNTING, Action.SHOW_MORE_APPS
	};
	
	/**
	 * Bundle key under which {@link #adShown} is saved
	 */
	private static final String AD_SHOWN = "ad-shown";

	private InterstitialAd ad;
	
	/**
	 * true if the ad was displayed and closed; used to handle configuration changes
	 */
	private boolean adShown;
	
	private SoundManager soundManager;

	private BackgroundSoundTask backgroundSound;
	
    @Override
	protected int[] getMenuViews() {
        return VIEWS;
    }
    
    @Override
	protected CoreAction[] getMenuActions() {
        return ACTIONS;
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.soundManager = ((SoundManagerProvider) getCoreApp()).getSoundManager();
        
		// The assignment inside the condition restores adShown; once the ad has been closed, no
		// new ad is loaded after a configuration change, so ad stays null.
		if ((savedInstanceState != null) && (adShown = savedInstanceState.getBoolean(AD_SHOWN))) {
			//do nothing; ad already shown and closed
		} else {
			// Create the interstitial. 
			this.ad = new InterstitialAd(this);
			this.ad.setAdUnitId(getString(R.string.ad_unit_id));
			// Create ad request. 
			final AdRequest adRequest = new AdRequest.Builder().build();
			
			// Begin loading interstitial. 
			ad.loadAd(adRequest);
		}
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        backgroundSound = BackgroundSoundTask.start(soundManager);
    }

    @Override
    protected void onPause() {
        backgroundSound.stop();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	outState.putBoolean(AD_SHOWN, adShown);
    	super.onSaveInstanceState(outState);
    }
    
    /**
     * Called as handler of onClick event; displays ad (if possible) before
     * starting a new activity
     * 
     * @param view the View, in whose tag the action will be stored
     */
    public void startWithAd(final View view) {
    	// The view tag's string must be an exact RealMathAction constant name, or valueOf throws
    	// IllegalArgumentException.
    	displayInterstitial(RealMathAction.valueOf(view.getTag().toString()));
    }

    /**
     * Invoke displayInterstitial() when the appropriate button is clicked.
     * @param action action that should be started after displaying the ad
     * 
     */
    public void displayInterstitial(final RealMathAction action) {
      // If ad is ready, show it. Otherwise start activity
      if ((ad != null) && !adShown) {
    	  // The target action starts only after the ad is closed, and adShown is then set so the
    	  // ad is not shown again in this activity.
    	  ad.setAdListener(new AdListener() {
    		  @Override
    		public void onAdClosed () {
    			adShown = true;
    			startActivity(action);
    		}
    	  });
          if (ad.isLoaded()) {
              ad.show();
          } else {
              // If the ad is not yet loaded the activity starts at once; the listener remains
              // attached, so a later ad close also starts that action.
              startActivity(action);
          }
      } else {
          startActivity(action);
      }
    }
    
    @Override
    public void onClick(final View clickedView) {
        soundManager.playSound(R.raw.select_1);
    	// Only RealMathAction tags go through the ad path; every other tag is handled by the base
    	// menu.
    	if (clickedView.getTag() instanceof RealMathAction) {
    		startWithAd(clickedView);
    	} else {
    		super.onClick(clickedView);
    	}
    }
    
    /**
     * Starts an application specific activity, with the action parameter set to the action.
     * 
     * @param action the action
     */
    public void startActivity(final RealMathAction action) {
    	// Every app action opens the SETUP screen, with the chosen action's name passed under the
    	// "action" key.
    	startActivity(RealMathAction.SETUP, ACTION, action.name());
    }
}
