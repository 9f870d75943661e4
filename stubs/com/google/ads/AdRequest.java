// Stand-in for the AdMob SDK's ad request (ads are not rebuilt): it requests nothing.
package com.google.ads;

public class AdRequest {
	/**
	 * addTestDevice drops the id, unlike the SDK, which adds it to the request's test devices.
	 */
	public AdRequest addTestDevice(String deviceId) {
		return this;
	}
}
