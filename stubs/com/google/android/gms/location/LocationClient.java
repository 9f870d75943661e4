// Stand-in for Google Play services' location client: it hands on to Android's own LocationManager
// and its GPS provider.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.HashMap;
import java.util.Map;

public class LocationClient implements GooglePlayServicesClient {
	private final LocationManager locationManager;
	private final ConnectionCallbacks callbacks;
	private final Map<LocationListener, android.location.LocationListener> listeners =
			new HashMap<LocationListener, android.location.LocationListener>();

	public LocationClient(Context context, ConnectionCallbacks callbacks,
			OnConnectionFailedListener failedListener) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.callbacks = callbacks;
	}

	public void connect() {
		// Calls onConnected at once and never reports failure, unlike the library's client, which
		// connects asynchronously.
		callbacks.onConnected(null);
	}

	public void disconnect() {
		for (android.location.LocationListener listener : listeners.values()) {
			locationManager.removeUpdates(listener);
		}
		listeners.clear();
	}

	public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
		android.location.LocationListener forward = new android.location.LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		android.location.LocationListener previous = listeners.put(listener, forward);
		if (previous != null) {
			locationManager.removeUpdates(previous);
		}
		// Only GPS and the interval are used; the library's client fuses providers and honours the
		// request's priority.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				request.getInterval(), 0, forward);
	}
}
