// Stand-in for Google Maps (a renderer, not rebuilt): makes marker icons from drawable resources.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
	/**
	 * Ignores resourceId, which Google Maps loads as the icon image.
	 */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}
}
