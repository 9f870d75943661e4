/*
 * End-to-end Robolectric tests of the debt screen, run against the ctt.CttServer process. That
 * process answers the lookup URLs and prints each verification code it draws. The HTTP proxy
 * properties route the app's requests to that process, and the tests read the printed codes to
 * type them in. waitFor drives the main looper until the background tasks have delivered their
 * results.
 */
package melnevex.scutsremember.activitis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** The debt lookup through the replacement server in stubs/ctt, started as its own process. */
@RunWith(RobolectricTestRunner.class)
public class ScutsDebtActivityTest {
	private static Process server;
	private static BufferedReader serverOut;
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 makes the system pick a free port. The socket is closed again so that the server
		// process can bind that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "-cp", "target/classes", "ctt.CttServer", String.valueOf(port))
				.redirectErrorStream(true).start();
		serverOut = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
		// Blocks until the server prints its first line, so no test starts before the server
		// listens.
		assertTrue(serverOut.readLine().startsWith("CttServer on port"));
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
		// Clearing the proxy keeps later tests in this JVM from being routed to a port where
		// nothing runs.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Before
	public void pointAtServer() {
		// HttpURLConnection sends plain http URLs through this proxy, so the app's fixed lookup
		// URLs reach the local server. This is set before each test because one test moves the
		// port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		// Polls every 20 ms and fails after 15 s. Idling the main looper on each round lets an
		// AsyncTask's onPostExecute run, which the paused looper would not do on its own.
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Opens the debt screen from the menu's button and waits for its verification image. */
	private static ScutsDebtActivity openDebtScreen() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.btScutsRemembers).performClick();
		ScutsDebtActivity debt = Robolectric.buildActivity(ScutsDebtActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		ImageView image = (ImageView) debt.findViewById(R.id.ivCTTAsk);
		// A drawable appears only once ATNewImage has delivered, so by then the server has printed
		// that image's code.
		waitFor(() -> image.getDrawable() != null);
		return debt;
	}

	/** The code of the newest image: the last line that the server has printed. */
	private static String latestCode() throws Exception {
		// readLine blocks until at least one line is there. The loop then skips the lines already
		// buffered and keeps the last, so with two codes printed it returns the second.
		String code = serverOut.readLine();
		while (serverOut.ready()) {
			code = serverOut.readLine();
		}
		return code;
	}

	private static void lookUp(ScutsDebtActivity debt, String plate, String code) {
		((EditText) debt.findViewById(R.id.etMatricula)).setText(plate);
		((EditText) debt.findViewById(R.id.etImage)).setText(code);
		debt.findViewById(R.id.btVerificar).performClick();
	}

	private static ListView rows(ScutsDebtActivity debt) {
		return (ListView) debt.findViewById(R.id.lvInfos);
	}

	@Test
	public void lookupWithDrawnCodeShowsRows() throws Exception {
		ScutsDebtActivity debt = openDebtScreen();
		// Typed in capitals: the app lowercases the code.
		lookUp(debt, "12-AB-34", latestCode().toUpperCase());
		// The server answers this plate with two rows; waiting on the count covers the request's
		// round trip.
		waitFor(() -> rows(debt).getAdapter().getCount() == 2);

		View row = rows(debt).getAdapter().getView(1, null, rows(debt));
		assertEquals("12-AB-34", ((TextView) row.findViewById(R.id.tvMatricula)).getText().toString());
		assertEquals("2027-01-05", ((TextView) row.findViewById(R.id.tvValidade)).getText().toString());
		assertEquals("0,90€", ((TextView) row.findViewById(R.id.tvDivida)).getText().toString());
		assertEquals(View.GONE, debt.findViewById(R.id.tvError).getVisibility());
	}

	@Test
	public void refreshIconFetchesNewImage() throws Exception {
		ScutsDebtActivity debt = openDebtScreen();
		String first = latestCode();
		ImageView image = (ImageView) debt.findViewById(R.id.ivCTTAsk);
		// Cleared first so that the wait below ends only when the refresh's own image arrives.
		image.setImageDrawable(null);
		debt.findViewById(R.id.ivRefresh).performClick();
		waitFor(() -> image.getDrawable() != null);
		assertNotEquals(first, latestCode());
	}

	@Test
	public void wrongCodeShowsServerMessage() throws Exception {
		ScutsDebtActivity debt = openDebtScreen();
		TextView error = (TextView) debt.findViewById(R.id.tvError);
		// Prefixing the latest code makes it wrong, so the server answers with a message instead
		// of rows.
		lookUp(debt, "12-AB-34", "wrong" + latestCode());
		waitFor(() -> error.getVisibility() == View.VISIBLE);
		assertEquals("O código de verificação está errado.", error.getText().toString());
		assertEquals(0, rows(debt).getAdapter().getCount());
	}

	@Test
	public void offlineShowsConnectionError() throws Exception {
		ScutsDebtActivity debt = openDebtScreen();
		ConnectivityManager cm = (ConnectivityManager) debt.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the screen shows the error without sending a request, which is
		// why the asserts below run without waiting.
		shadowOf(cm).setActiveNetworkInfo(null);
		lookUp(debt, "12-AB-34", latestCode());
		TextView error = (TextView) debt.findViewById(R.id.tvError);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals("Erro na conexão", error.getText().toString());
	}

	@Test
	public void unreachableServerShowsConnectionError() throws Exception {
		ScutsDebtActivity debt = openDebtScreen();
		// Consumes the code line printed for this screen's image, keeping the shared server output
		// drained.
		latestCode();
		try (ServerSocket closed = new ServerSocket(0)) {
			// Nothing listens on a port whose socket was just closed, so the lookup's connection
			// is refused and ATNewRequest reports -1.
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		TextView error = (TextView) debt.findViewById(R.id.tvError);
		lookUp(debt, "12-AB-34", "abcde");
		waitFor(() -> error.getVisibility() == View.VISIBLE);
		assertEquals("Erro na conexão", error.getText().toString());
	}

	@Test
	public void lembrarPutsOneEventAndReminderPerRow() throws Exception {
		ScutsDebtActivity debt = openDebtScreen();
		// Typed with spaces. The assert on the description below expects the dashed plate that the
		// server's row carries.
		lookUp(debt, "12 AB 34", latestCode());
		waitFor(() -> rows(debt).getAdapter().getCount() == 2);

		// A zone ahead of UTC: the all-day event still starts at UTC midnight of the row's date.
		TimeZone zone = TimeZone.getDefault();
		// The default zone is restored in finally so that the change cannot leak into later tests.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		try {
			debt.findViewById(R.id.btLembrar).performClick();
		} finally {
			TimeZone.setDefault(zone);
		}
		ContentResolver resolver = debt.getApplicationContext().getContentResolver();
		List<InsertStatement> inserts = shadowOf(resolver).getInsertStatements();
		// Two rows give four inserts, each event followed by its reminder.
		assertEquals(4, inserts.size());
		// 1797724800000 ms is exactly 20807 days of 86400000 ms, so the start lies on a UTC
		// midnight even with the Paris default zone.
		assertEquals(1797724800000L, (long) inserts.get(0).getContentValues().getAsLong(Events.DTSTART)); // 2026-12-20
		assertEquals("UTC", inserts.get(0).getContentValues().getAsString(Events.EVENT_TIMEZONE));
		for (int i = 0; i < 4; i += 2) {
			assertEquals("content://com.android.calendar/events", inserts.get(i).getUri().toString());
			assertTrue(inserts.get(i).getContentValues().getAsString(Events.DESCRIPTION).contains("12-AB-34"));
			assertEquals("content://com.android.calendar/reminders", inserts.get(i + 1).getUri().toString());
			// Each reminder fires 5 minutes before its event.
			assertEquals(5, (int) inserts.get(i + 1).getContentValues().getAsInteger(Reminders.MINUTES));
		}
	}
}
