/*
 * Robolectric tests of the trip screen, fed by simulated GPS fixes. A fix beside a gantry shows
 * that gantry, stores a pass, and posts a notice and a calendar event. A far fix only shows the
 * nearest gantry and its distance. The passes list shows and deletes what the database helper
 * stored.
 */
package melnevex.scutsremember.activitis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import melnevex.scutsremember.database.DatabaseViagensScutsControl;

@RunWith(RobolectricTestRunner.class)
public class ViagemScutsRemActivityTest {

	private static ViagemScutsRemActivity openTrip() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.btPlaces).performClick();
		return Robolectric.buildActivity(ViagemScutsRemActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	/** A fix through Android's location service, as the device's GPS gives it once the request's 5 s interval passed. */
	private static void fix(Context context, double latitude, double longitude, float speed) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setSpeed(speed);
		location.setTime(System.currentTimeMillis());
		// Both clocks are set to now, so the fix is as current as a real one.
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(location);
		// Delivery runs the app's listener on the main looper; idling it lets the screen update
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static GoogleMap map(ViagemScutsRemActivity trip) {
		return ((SupportMapFragment) trip.getSupportFragmentManager().findFragmentById(R.id.mapViagens)).getMap();
	}

	private static String text(ViagemScutsRemActivity trip, int id) {
		return ((TextView) trip.findViewById(id)).getText().toString();
	}

	private static int storedPasses(Context context) {
		// A fresh helper opens the same database file, so it sees the passes the screen stored.
		return new DatabaseViagensScutsControl(context).getAllPayPorticos().size();
	}

	@Test
	public void fixBesideGantryStoresOnePassPerHour() {
		ViagemScutsRemActivity trip = openTrip();
		// 96 markers: every gantry is drawn, not only one road's.
		assertEquals(96, map(trip).getMarkers().size());
		assertTrue(map(trip).isMyLocationEnabled());

		// About 80 m from the A28 gantry Angeiras/Modivas.
		fix(trip, 41.2670, -8.7020, 10f);
		assertEquals("Angeiras/Modivas", text(trip, R.id.tvPortico));
		// 10 m/s times 3.6 gives 36 km/h, shown with two decimals.
		assertEquals("36.00 Km/h", text(trip, R.id.tvVelocidade));
		assertEquals(1, storedPasses(trip));
		NotificationManager notifications = (NotificationManager) trip.getSystemService(Context.NOTIFICATION_SERVICE);
		// The pass notice is posted with id 0.
		Notification notification = shadowOf(notifications).getNotification(0);
		assertEquals("Passou em: Angeiras/Modivas", shadowOf(notification).getContentTitle().toString());
		// The pass is also written to the calendar as an event.
		assertEquals("content://com.android.calendar/events",
				shadowOf(trip.getContentResolver()).getInsertStatements().get(0).getUri().toString());

		// About 60 m from the next A28 gantry, within the hour.
		fix(trip, 41.4310, -8.7447, 10f);
		assertEquals("Póvoa de Varzim/Estela", text(trip, R.id.tvPortico));
		// Still one stored pass: the second gantry, reached within the hour, is shown but not
		// stored.
		assertEquals(1, storedPasses(trip));
	}

	@Test
	public void fixFarFromGantriesShowsNearestAndStoresNothing() {
		ViagemScutsRemActivity trip = openTrip();
		// About 2 km north of the A28 gantry Neiva/Darque.
		fix(trip, 41.6666, -8.7702, 0f);
		// The position text is the latitude, a comma and a line break, then the longitude.
		assertEquals("41.6666, \n-8.7702", text(trip, R.id.tvGPSLocation));
		assertEquals(41.6666, map(trip).getCameraPosition().target.latitude, 0);
		assertEquals("Neiva/Darque", text(trip, R.id.tvPortico));
		// About 2000 m shows as 2.00 Km.
		assertEquals("2.00 Km", text(trip, R.id.tvDistancia));
		// Nothing is stored at this distance with speed 0.
		assertEquals(0, storedPasses(trip));
	}

	@Test
	public void passesListShowsAndDeletesStoredPass() {
		ViagemScutsRemActivity trip = openTrip();
		fix(trip, 41.2670, -8.7020, 10f);

		shadowOf(trip).clickMenuItem(R.id.lista);
		// Idled so that the list's adapter loads and lays out its rows before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, trip.findViewById(R.id.llListView).getVisibility());
		ListView list = (ListView) trip.findViewById(R.id.listScuts);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getChildAt(0);
		assertEquals("Angeiras/Modivas", ((TextView) row.findViewById(R.id.tvNome)).getText().toString());

		// The row's delete icon removes the pass from the adapter and from the database alike.
		row.findViewById(R.id.ivDelete).performClick();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, storedPasses(trip));
	}
}
