// Stand-in for Google Maps (a renderer, not rebuilt): where the camera looks. Only the target is
// kept, since nothing draws the zoom, tilt or bearing.
package com.google.android.gms.maps.model;

public class CameraPosition {
	public final LatLng target;

	private CameraPosition(LatLng target) {
		this.target = target;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private LatLng target;

		public Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		public Builder zoom(float zoom) {
			return this;
		}

		public Builder tilt(float tilt) {
			return this;
		}

		public Builder bearing(float bearing) {
			return this;
		}

		/**
		 * Builds with a null target here; Google Maps throws when no target was set.
		 */
		public CameraPosition build() {
			return new CameraPosition(target);
		}
	}
}
