// Stand-in for Google Maps (a renderer, not rebuilt): a camera move, kept as the position it leads to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdate {
	final CameraPosition cameraPosition;

	CameraUpdate(CameraPosition cameraPosition) {
		this.cameraPosition = cameraPosition;
	}
}
