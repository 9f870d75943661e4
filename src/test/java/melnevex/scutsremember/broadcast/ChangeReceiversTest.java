/*
 * Robolectric tests of the network and GPS change receivers. A broadcast posts a notice that opens
 * the trip screen only when its switch in the default shared preferences is on. For GPS, the
 * provider must also be enabled.
 */
package melnevex.scutsremember.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import melnevex.scutsremember.activitis.ViagemScutsRemActivity;

/** The notices, sent as the system sends them, to the receivers that the manifest registers. */
@RunWith(RobolectricTestRunner.class)
public class ChangeReceiversTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications =
			(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	private void broadcast(String action, String switchKey, boolean switchOn) {
		// commit writes synchronously, so the receiver reads the new switch value.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(switchKey, switchOn).commit();
		app.sendBroadcast(new Intent(action));
		// Broadcasts are delivered on the main looper; idling it runs onReceive before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertOpensTrip() {
		// Exactly one notice, so none of the earlier broadcasts in the test posted one.
		assertEquals(1, shadowOf(notifications).size());
		Notification notification = shadowOf(notifications).getNotification(0);
		// The notice's PendingIntent wraps an intent for the trip screen.
		assertEquals(ViagemScutsRemActivity.class.getName(), shadowOf(notification.contentIntent)
				.getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void networkNoticeOnlyWithSwitchOn() {
		// Switch off: the same broadcast posts nothing.
		broadcast(ConnectivityManager.CONNECTIVITY_ACTION, "notificacao", false);
		assertEquals(0, shadowOf(notifications).size());
		broadcast(ConnectivityManager.CONNECTIVITY_ACTION, "notificacao", true);
		assertOpensTrip();
	}

	@Test
	public void gpsNoticeOnlyWithGpsAndSwitchOn() {
		LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// GPS off: no notice, even with the switch on.
		broadcast(LocationManager.PROVIDERS_CHANGED_ACTION, "notificacaogps", true);
		assertEquals(0, shadowOf(notifications).size());
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// GPS on but switch off: still nothing.
		broadcast(LocationManager.PROVIDERS_CHANGED_ACTION, "notificacaogps", false);
		assertEquals(0, shadowOf(notifications).size());
		broadcast(LocationManager.PROVIDERS_CHANGED_ACTION, "notificacaogps", true);
		assertOpensTrip();
	}
}
