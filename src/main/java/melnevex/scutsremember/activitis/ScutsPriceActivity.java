/*
 * Shows toll prices for one road at a time, chosen with a spinner, both as markers on a Google map
 * and as rows in a list, with their sum in a text view. onCreate binds the views, the list adapter
 * and the map. Each spinner selection then reads one static list from CommonFunctions, rebuilds
 * the map markers from it, sums its prices, centres the camera on its last entry and hands the
 * same list to the adapter. The options menu only switches which of the two containers, list or
 * map, is visible, and the data in both stays the same. The map, the adapter and the total text
 * view are shared state that every selection overwrites.
 */
package melnevex.scutsremember.activitis;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import melnevex.scutsremember.adapter.ListViewPricesAdapter;
import melnevex.scutsremember.common.CommonFunctions;

/**
 * The activity is its own spinner listener, so onItemSelected and onNothingSelected below receive
 * every selection made in spinnerAutoEstradas.
 */
public class ScutsPriceActivity extends SherlockFragmentActivity
		implements AdapterView.OnItemSelectedListener {

	/**
	 * Stays null until setUpMapIfNeeded gets a map from the fragment; if getMap returns null it
	 * remains null, and onItemSelected then returns without drawing anything.
	 */
	private GoogleMap mapPrices;
	private Spinner spinnerAutoEstradas;
	private TextView tvTotalPrice;
	private ListView lvPrices;
	/**
	 * Holds the list of the road currently selected; onItemSelected replaces its data with
	 * setPrices and then asks the list view to redraw.
	 */
	private ListViewPricesAdapter listViewPricesAdapter;
	/**
	 * Two containers; the options menu keeps one of them visible and the other gone.
	 */
	private LinearLayout llMap, llListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The layout must be set before any findViewById call, because the views and the map
		// fragment are all looked up in it; earlier lookups would return null.
		setContentView(R.layout.activity_prices);

		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.action_bar_main_activity));

		// Get UI elements
		spinnerAutoEstradas = (Spinner) findViewById(R.id.spAutoEstradas);
		// The listener is attached before the other views and the map are looked up.
		// onItemSelected uses listViewPricesAdapter and tvTotalPrice without null checks, and
		// skips the selection while mapPrices is null, so all of them must be assigned before a
		// selection reaches it. That is why they are all set inside onCreate.
		spinnerAutoEstradas.setOnItemSelectedListener(this);
		tvTotalPrice = (TextView) findViewById(R.id.tvTotalPrice);
		lvPrices = (ListView) findViewById(R.id.listPrices);
		listViewPricesAdapter = new ListViewPricesAdapter(getApplicationContext());
		lvPrices.setAdapter(listViewPricesAdapter);		
		llMap = (LinearLayout) findViewById(R.id.llMap);
		llListView = (LinearLayout) findViewById(R.id.llListView);

		// Setup map
		setUpMapIfNeeded();
	}

	/**
	 * Assigns mapPrices once; on later calls a non-null map is kept as it is.
	 */
	private void setUpMapIfNeeded() {
		// Do a null check to confirm that we have not already instantiated the
		// map.
		if (mapPrices == null) {
			// Try to obtain the map from the SupportMapFragment.
			mapPrices = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.mapPrices)).getMap();		
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu show.
		getSupportMenuInflater().inflate(R.menu.prices_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Showing the list sets the map container to GONE rather than INVISIBLE, so the map takes
		// no layout space and the list can use it.
		case R.id.lista:
			llListView.setVisibility(View.VISIBLE);
			llMap.setVisibility(View.GONE);	
			break;
		// Mirror of the list case: the list container is removed from the layout and the map
		// container is shown.
		case R.id.mapa:
			llListView.setVisibility(View.GONE);
			llMap.setVisibility(View.VISIBLE);	
			break;
		// Any other item leaves both containers as they are.
		default:
			break;
		}
		
		// The item is not marked as handled here; the superclass also gets the item and its return
		// value is passed back.
		return super.onOptionsItemSelected(item);
	}

	// Spinner selected
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Without a map (Play services not ready) there is nothing to show the road on.
		if (mapPrices == null) return;

		// Set by whichever case runs; it stays null only on the default branch, where it is not
		// used.
		CameraPosition cameraPosition = null;
		// One zoom level for every road, so each selection frames the map at the same scale.
		float zoom = 8.5F;
		MarkerOptions markerOption;
		CameraUpdate cameraUpdate;
		// One icon descriptor is created per selection and shared by every marker of that road.
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_action_place_);
		// Starts at zero on each selection, so the total shown covers only the road just chosen.
		float totalPrice = 0.0F;

		// Case numbers follow the order of the spinner entries, from position 0 for the first
		// entry up to 9. Reordering those entries means reordering these cases. Any other position
		// falls to default and leaves the map, the list and the total as they were.
		switch (position) {
		case 0: // A28
			// Clearing first removes the previous road's markers; without it, markers from every
			// road chosen so far would pile up on the map.
			mapPrices.clear();

			// Each entry gives one marker, with its name as the title and its price text as the
			// snippet.
			for (int i = 0; i < CommonFunctions.alA28.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)
						.position(new LatLng(CommonFunctions.alA28.get(i).getLatitude(), CommonFunctions.alA28.get(
								i).getLongitude()))
						.title(CommonFunctions.alA28.get(i).getName())
						.snippet(CommonFunctions.alA28.get(i).getPrice());
				
				mapPrices.addMarker(markerOption);		
				// The price text becomes a number by removing the euro sign and swapping the
				// decimal comma for a point. For example, "1,35€" becomes "1.35" and adds 1.35 to
				// the total. A price text that still fails to parse after that makes Float.valueOf
				// throw NumberFormatException.
				totalPrice += Float.valueOf(CommonFunctions.alA28.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			// The camera centres on the last entry, at size()-1. On an empty list this get throws
			// IndexOutOfBoundsException, so every road list must hold at least one entry.
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA28.get(CommonFunctions.alA28.size()-1).getLatitude(), CommonFunctions.alA28.get(
							CommonFunctions.alA28.size()-1).getLongitude())).zoom(zoom).build();

			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			// moveCamera places the camera at once, then animateCamera receives the same update,
			// so the map ends on that target either way.
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);
			
			// The adapter receives the same list the markers were built from, so the list rows and
			// the markers show the same entries; notifyDataSetChanged makes the list view redraw
			// them.
			listViewPricesAdapter.setPrices(CommonFunctions.alA28);
			listViewPricesAdapter.notifyDataSetChanged();
			// String.format without a locale uses the device default, so the total prints with two
			// decimals and the local separator. For example, a sum of 3.45 shows as "3.45 €", or
			// as "3,45 €" under a locale that uses a decimal comma.
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");			
			break;
		case 1: // A4
			mapPrices.clear();

			// Same steps as position 0, applied to alA4A41A42: the markers, the summed total, the
			// camera target and the list rows all come from this one list.
			for (int i = 0; i < CommonFunctions.alA4A41A42.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)
						.position(new LatLng(CommonFunctions.alA4A41A42.get(i).getLatitude(), CommonFunctions.alA4A41A42.get(
								i).getLongitude()))
						.title(CommonFunctions.alA4A41A42.get(i).getName())
						.snippet(CommonFunctions.alA4A41A42.get(i).getPrice());
				
				mapPrices.addMarker(markerOption);	
				totalPrice += Float.valueOf(CommonFunctions.alA4A41A42.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA4A41A42.get(CommonFunctions.alA4A41A42.size()-1).getLatitude(), CommonFunctions.alA4A41A42.get(CommonFunctions.alA4A41A42.size()-1).getLongitude())).zoom(zoom).build();
			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);		
			
			listViewPricesAdapter.setPrices(CommonFunctions.alA4A41A42);
			listViewPricesAdapter.notifyDataSetChanged();
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");
			break;
		case 2: // A29
			mapPrices.clear();

			// alA29 feeds this position; the markers added here replace the ones cleared just
			// above.
			for (int i = 0; i < CommonFunctions.alA29.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)		
						.position(new LatLng(CommonFunctions.alA29.get(i).getLatitude(), CommonFunctions.alA29.get(
								i).getLongitude()))
						.title(CommonFunctions.alA29.get(i).getName())
						.snippet(CommonFunctions.alA29.get(i).getPrice());
				
				mapPrices.addMarker(markerOption);	
				totalPrice += Float.valueOf(CommonFunctions.alA29.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA29.get(CommonFunctions.alA29.size()-1).getLatitude(), CommonFunctions.alA29.get(
							CommonFunctions.alA29.size()-1).getLongitude())).zoom(zoom).build();
			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);	
			
			listViewPricesAdapter.setPrices(CommonFunctions.alA29);
			listViewPricesAdapter.notifyDataSetChanged();
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");
			break;
		case 3: // A17
			mapPrices.clear();

			// alA17 feeds this position; its price strings must use the same comma-and-euro format
			// for the parse below to succeed.
			for (int i = 0; i < CommonFunctions.alA17.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)
						.position(new LatLng(CommonFunctions.alA17.get(i).getLatitude(), CommonFunctions.alA17.get(
								i).getLongitude()))
						.title(CommonFunctions.alA17.get(i).getName())
						.snippet(CommonFunctions.alA17.get(i).getPrice());

				mapPrices.addMarker(markerOption);	
				totalPrice += Float.valueOf(CommonFunctions.alA17.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA17.get(CommonFunctions.alA17.size()-1).getLatitude(), CommonFunctions.alA17.get(
							CommonFunctions.alA17.size()-1).getLongitude())).zoom(zoom).build();

			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);
			
			listViewPricesAdapter.setPrices(CommonFunctions.alA17);
			listViewPricesAdapter.notifyDataSetChanged();
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");
			break;
		case 4: // A24
			mapPrices.clear();

			// alA24 feeds this position; its last entry sets the camera target below.
			for (int i = 0; i < CommonFunctions.alA24.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)
						.position(new LatLng(CommonFunctions.alA24.get(i).getLatitude(), CommonFunctions.alA24.get(
								i).getLongitude()))
						.title(CommonFunctions.alA24.get(i).getName())
						.snippet(CommonFunctions.alA24.get(i).getPrice());	
				
				mapPrices.addMarker(markerOption);	
				totalPrice += Float.valueOf(CommonFunctions.alA24.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA24.get(CommonFunctions.alA24.size()-1).getLatitude(), CommonFunctions.alA24.get(
							CommonFunctions.alA24.size()-1).getLongitude())).zoom(zoom).build();

			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);
			
			listViewPricesAdapter.setPrices(CommonFunctions.alA24);
			listViewPricesAdapter.notifyDataSetChanged();
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");
			break;
		case 5: // A25
			mapPrices.clear();

			// alA25 feeds this position, and its prices are summed into totalPrice starting from
			// zero.
			for (int i = 0; i < CommonFunctions.alA25.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)
						.position(new LatLng(CommonFunctions.alA25.get(i).getLatitude(), CommonFunctions.alA25.get(
								i).getLongitude()))
						.title(CommonFunctions.alA25.get(i).getName())
						.snippet(CommonFunctions.alA25.get(i).getPrice());		
				
				mapPrices.addMarker(markerOption);	
				totalPrice += Float.valueOf(CommonFunctions.alA25.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA25.get(CommonFunctions.alA25.size()-1).getLatitude(), CommonFunctions.alA25.get(
							CommonFunctions.alA25.size()-1).getLongitude())).zoom(zoom).build();

			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);
			
			listViewPricesAdapter.setPrices(CommonFunctions.alA25);
			listViewPricesAdapter.notifyDataSetChanged();
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");
			break;
		case 6: // A23
			mapPrices.clear();

			// alA23 feeds this position, read straight from a static field of CommonFunctions.
			for (int i = 0; i < CommonFunctions.alA23.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)
						.position(new LatLng(CommonFunctions.alA23.get(i).getLatitude(), CommonFunctions.alA23.get(
								i).getLongitude()))
						.title(CommonFunctions.alA23.get(i).getName())
						.snippet(CommonFunctions.alA23.get(i).getPrice());				
				
				mapPrices.addMarker(markerOption);	
				totalPrice += Float.valueOf(CommonFunctions.alA23.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA23.get(CommonFunctions.alA23.size()-1).getLatitude(), CommonFunctions.alA23.get(
							CommonFunctions.alA23.size()-1).getLongitude())).zoom(zoom).build();

			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);	
			
			listViewPricesAdapter.setPrices(CommonFunctions.alA23);
			listViewPricesAdapter.notifyDataSetChanged();
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");
			break;
		case 7: // A8 - A19
			mapPrices.clear();

			// Position 7 uses alA8A19 for the markers, the total, the camera and the list rows.
			for (int i = 0; i < CommonFunctions.alA8A19.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)
						.position(new LatLng(CommonFunctions.alA8A19.get(i).getLatitude(), CommonFunctions.alA8A19.get(
								i).getLongitude()))
						.title(CommonFunctions.alA8A19.get(i).getName())
						.snippet(CommonFunctions.alA8A19.get(i).getPrice());				
				
				mapPrices.addMarker(markerOption);	
				totalPrice += Float.valueOf(CommonFunctions.alA8A19.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA8A19.get(CommonFunctions.alA8A19.size()-1).getLatitude(), CommonFunctions.alA8A19.get(
							CommonFunctions.alA8A19.size()-1).getLongitude())).zoom(zoom).build();

			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);		
			
			listViewPricesAdapter.setPrices(CommonFunctions.alA8A19);
			listViewPricesAdapter.notifyDataSetChanged();
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");
			break;
		case 8: // A13
			mapPrices.clear();

			// Position 8 reads alA13, with the same steps as every case above.
			for (int i = 0; i < CommonFunctions.alA13.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)
						.position(new LatLng(CommonFunctions.alA13.get(i).getLatitude(), CommonFunctions.alA13.get(
								i).getLongitude()))
						.title(CommonFunctions.alA13.get(i).getName())
						.snippet(CommonFunctions.alA13.get(i).getPrice());				
				
				mapPrices.addMarker(markerOption);	
				totalPrice += Float.valueOf(CommonFunctions.alA13.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA13.get(CommonFunctions.alA13.size()-1).getLatitude(), CommonFunctions.alA13.get(
							CommonFunctions.alA13.size()-1).getLongitude())).zoom(zoom).build();

			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);		
			
			listViewPricesAdapter.setPrices(CommonFunctions.alA13);
			listViewPricesAdapter.notifyDataSetChanged();
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");
			break;
		case 9: // A22
			mapPrices.clear();

			// Position 9, the last one handled, reads alA22; higher positions fall to default.
			for (int i = 0; i < CommonFunctions.alA22.size(); i++) {
				markerOption = new MarkerOptions()
						.icon(bitmapDescriptor)
						.position(new LatLng(CommonFunctions.alA22.get(i).getLatitude(), CommonFunctions.alA22.get(
								i).getLongitude()))
						.title(CommonFunctions.alA22.get(i).getName())
						.snippet(CommonFunctions.alA22.get(i).getPrice());
				
				mapPrices.addMarker(markerOption);	
				totalPrice += Float.valueOf(CommonFunctions.alA22.get(i).getPrice().replaceAll("€", "").replaceAll(",", "."));
			}
			
			cameraPosition = CameraPosition.builder().target(new LatLng(
					CommonFunctions.alA22.get(CommonFunctions.alA22.size()-1).getLatitude(), CommonFunctions.alA22.get(
							CommonFunctions.alA22.size()-1).getLongitude())).zoom(zoom).build();

			cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
			mapPrices.moveCamera(cameraUpdate);
			mapPrices.animateCamera(cameraUpdate);	
			
			listViewPricesAdapter.setPrices(CommonFunctions.alA22);
			listViewPricesAdapter.notifyDataSetChanged();
			tvTotalPrice.setText(String.format("%.02f", totalPrice) + " €");
			break;
		// Positions outside 0 to 9 change nothing on screen.
		default:
			break;
		}
	}

	/**
	 * The empty body keeps the last road's markers, rows and total on screen when the selection is
	 * cleared.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
