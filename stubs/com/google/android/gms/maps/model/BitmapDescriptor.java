// Stand-in for Google Maps (a renderer, not rebuilt): a marker icon, kept as its drawable resource id.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
