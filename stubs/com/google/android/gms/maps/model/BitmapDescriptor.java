// Stand-in for Google Maps (a renderer, not rebuilt): a marker icon, which nothing draws.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
	BitmapDescriptor() {
	}
}
