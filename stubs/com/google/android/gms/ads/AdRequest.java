// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no ad service.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/** What a banner asks for: here only the devices that are to get test ads. */
public final class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	final Set<String> testDevices;

	private AdRequest(Set<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static final class Builder {
		private final Set<String> testDevices = new LinkedHashSet<String>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(new LinkedHashSet<String>(testDevices));
		}
	}
}
