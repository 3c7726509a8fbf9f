// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad service.
package com.google.android.gms.ads;

/** What a banner asks for; with no ad service there is nothing in it to send. */
public final class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static final class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
