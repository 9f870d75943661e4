/*
 * Robolectric test of the price screen. Choosing a road on the spinner redraws the map's markers,
 * fills the price list with that road's gantries, sums their prices and moves the camera. The list
 * and map menu items switch which panel shows.
 */
package melnevex.scutsremember.activitis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScutsPriceActivityTest {

	@Test
	public void pickedRoadShowsMarkersRowsAndTotal() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.btPrices).performClick();
		ScutsPriceActivity prices = Robolectric.buildActivity(ScutsPriceActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		GoogleMap map = ((SupportMapFragment) prices.getSupportFragmentManager()
				.findFragmentById(R.id.mapPrices)).getMap();
		Spinner roads = (Spinner) prices.findViewById(R.id.spAutoEstradas);
		ListView list = (ListView) prices.findViewById(R.id.listPrices);
		TextView total = (TextView) prices.findViewById(R.id.tvTotalPrice);

		roads.setSelection(9);
		// The spinner reports a selection through a posted callback, so the main looper must be
		// idled before the map changes.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("A22", roads.getSelectedItem());
		// Ten markers, the same count that the menu's A22 list holds.
		assertEquals(10, map.getMarkers().size());

		roads.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, map.getMarkers().size());
		assertEquals("Angeiras/Modivas", map.getMarkers().get(0).getTitle());
		assertEquals(4, list.getAdapter().getCount());
		// The prices of the four A28 gantries, added up and shown with two decimals and a euro
		// sign.
		assertEquals("3.70 €", total.getText().toString());
		// A delta of zero demands the exact stored latitude.
		assertEquals(41.648601, map.getCameraPosition().target.latitude, 0);

		shadowOf(prices).clickMenuItem(R.id.lista);
		assertEquals(View.VISIBLE, prices.findViewById(R.id.llListView).getVisibility());
		assertEquals(View.GONE, prices.findViewById(R.id.llMap).getVisibility());
		shadowOf(prices).clickMenuItem(R.id.mapa);
		assertEquals(View.GONE, prices.findViewById(R.id.llListView).getVisibility());
		assertEquals(View.VISIBLE, prices.findViewById(R.id.llMap).getVisibility());
	}
}
