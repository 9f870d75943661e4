// Stand-in for the AdMob SDK's banner sizes (ads are not rebuilt).
package com.google.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
