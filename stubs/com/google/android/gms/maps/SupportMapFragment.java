// Stand-in for Google Maps (a renderer, not rebuilt): a support Fragment whose view is a plain
// placeholder and whose map draws nothing.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View placeholder = new View(inflater.getContext());
		placeholder.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
		return placeholder;
	}

	/**
	 * Never null here; Google Maps gives null until the fragment's map view is ready.
	 */
	public GoogleMap getMap() {
		return map;
	}
}
