// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner view that reaches no ad service: loading an ad fills the banner's size with a plain
 * grey placeholder that names the ad unit.
 */
public class AdView extends TextView {

	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		float density = getResources().getDisplayMetrics().density;
		setMinWidth((int) (adSize.width * density));
		setMinHeight((int) (adSize.height * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setText("Ad " + adUnitId);
	}

	/** Nothing to release here: the stand-in holds no web view, so only the placeholder goes. */
	public void destroy() {
		setText(null);
	}
}
