// Stand-in for Google Maps (a renderer, not rebuilt): the description of one marker. Only its title
// is kept, since nothing draws the icon, position or snippet.
package com.google.android.gms.maps.model;

public class MarkerOptions {
	private String title;

	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}

	public MarkerOptions position(LatLng position) {
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		return this;
	}

	public String getTitle() {
		return title;
	}
}
