// Stand-in for Google Play services' location API: how often fixes are wanted.
package com.google.android.gms.location;

public class LocationRequest {
	public static final int PRIORITY_HIGH_ACCURACY = 100;

	private long interval;

	public static LocationRequest create() {
		return new LocationRequest();
	}

	public LocationRequest setInterval(long millis) {
		interval = millis;
		return this;
	}

	/**
	 * Ignores its argument here, as does setPriority; Play services keeps both.
	 */
	public LocationRequest setFastestInterval(long millis) {
		return this;
	}

	public LocationRequest setPriority(int priority) {
		return this;
	}

	public long getInterval() {
		return interval;
	}
}
