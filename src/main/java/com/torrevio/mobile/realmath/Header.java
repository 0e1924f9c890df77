/*
 * A title bar view that inflates getLayout() into itself. It has a home button, an optional title
 * from the "title" XML attribute, and a help button. The help button is visible only while a help
 * page name is set, either through the "helpPage" attribute or through setHelpPage. Both buttons
 * play the select sound before starting their activity. The application context must implement
 * SoundManagerProvider.
 */
package com.torrevio.mobile.realmath;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrevio.mobile.Action;
import com.torrevio.mobile.sound.SoundManager;
import com.torrevio.mobile.sound.SoundManagerProvider;
import com.torrevio.mobile.strict.Utils;

public class Header extends FrameLayout {
	private TextView titleView;
	private View help;
	private String helpPageName;
	
	public Header(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		final SoundManager soundManager = ((SoundManagerProvider) context.getApplicationContext())
				.getSoundManager();
		
		// getLayout is called from the constructor, before a subclass's own fields are set, so
		// overrides must return a constant.
		LayoutInflater.from(context).inflate(getLayout(), this);
		
		findViewById(R.id.header_home).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				soundManager.playSound(R.raw.select_1);
				final Context context = getContext();
				context.startActivity(Utils.getHomeIntent(context));
			}
		});
		
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Header);
		final String title = a.getString(R.styleable.Header_title);
		this.titleView = (TextView) findViewById(R.id.title);
		// A blank or missing title attribute leaves whatever text the layout gives the title view.
		if ((titleView != null) && !Utils.isBlank(title)) {
			titleView.setText(title);
		}
		this.helpPageName = a.getString(R.styleable.Header_helpPage);
		// The TypedArray is recycled only after both attributes are read; it must not be used
		// after this.
		a.recycle();

		help = findViewById(R.id.help);
		// helpPageName is read at click time, so a later setHelpPage also changes which page
		// opens.
		help.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				soundManager.playSound(R.raw.select_1);
				final Context context = getContext();
				context.startActivity(Utils.createIntent(context, Action.SHOW_HTML, 
						"page", helpPageName));
			}
		});
		// Sets the starting visibility from the helpPage attribute.
		updateHelpButton();
	}
	
	/**
	 * @return layout to use; subclasses can overrides
	 */
	protected int getLayout() {
		return R.layout.header;
	}
	
	private void updateHelpButton() {
		if (!Utils.isBlank(helpPageName)) {
			help.setVisibility(View.VISIBLE);
		} else {
			help.setVisibility(View.GONE);
		}
	}
	
	/**
	 * titleView is null when the inflated layout has no title view, and then this call does
	 * nothing.
	 */
	public void setTitle(final CharSequence title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}
	
	public void setHelpPage(String pageName) {
		this.helpPageName = pageName;
		updateHelpButton();
	}
}
