// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad service.
package com.google.android.gms.ads;

/** A banner's size in dp. */
public final class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
