// Stand-in for Google Maps (a renderer, not rebuilt): it keeps the markers added, the last camera
// position and the my-location flag, and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private CameraPosition cameraPosition;
	private boolean myLocationEnabled;

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	/**
	 * Returns void here, where Google Maps returns the added Marker.
	 */
	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public void clear() {
		markers.clear();
	}

	public void moveCamera(CameraUpdate update) {
		cameraPosition = update.cameraPosition;
	}

	/**
	 * Jumps at once, unlike Google Maps, which animates the move.
	 */
	public void animateCamera(CameraUpdate update) {
		cameraPosition = update.cameraPosition;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}
}
