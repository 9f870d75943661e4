/*
 * Lets the user look up amounts owed for a vehicle registration and turn the results into calendar
 * reminders. On creation and on refresh it starts ATNewImage to load a verification picture, which
 * setScutsImage shows in ivCTTAsk. The check button builds a query URL from the registration and
 * the typed code and starts ATNewRequest, and setScutsValues updates the list with results. The
 * list adapter is the shared store: setScutsValues fills it and pushAppointmentsToCalendar reads
 * it back, so reminders follow the last list passed in.
 */
package melnevex.scutsremember.activitis;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import melnevex.scutsremember.adapter.ListViewInfoAdapter;
import melnevex.scutsremember.common.CommonFunctions;
import melnevex.scutsremember.internet.ATNewImage;
import melnevex.scutsremember.internet.ATNewRequest;
import melnevex.scutsremember.items.BeanItem;

/**
 * The lint warning is suppressed because SimpleDateFormat is built without a locale; dates are
 * parsed in UTC, as all-day calendar events need.
 */
@SuppressLint("SimpleDateFormat")
public class ScutsDebtActivity extends SherlockActivity implements
		View.OnClickListener {
	private EditText etMatricula;
	private EditText etImage;
	private ImageView ivCTTAsk;
	private ImageView ivRefresh;

	private Button btVerificar;
	private Button btLembrar;

	private ListViewInfoAdapter lvInfoAdapter;
	private TextView tvError;
	private ListView lvInfo;

	private SharedPreferences sharedPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.action_bar_main_activity));
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		sharedPrefs.getBoolean("notificacao", false);

		etMatricula = (EditText) findViewById(R.id.etMatricula);
		// Prefills the registration from the "matricula" preference, empty if unset.
		etMatricula.setText(sharedPrefs.getString("matricula", ""));

		etImage = (EditText) findViewById(R.id.etImage);

		btVerificar = (Button) findViewById(R.id.btVerificar);
		btVerificar.setOnClickListener(this);
		btLembrar = (Button) findViewById(R.id.btLembrar);
		btLembrar.setOnClickListener(this);

		lvInfo = (ListView) findViewById(R.id.lvInfos);
		lvInfoAdapter = new ListViewInfoAdapter(this);
		lvInfo.setAdapter(lvInfoAdapter);
		tvError = (TextView) findViewById(R.id.tvError);
		ivCTTAsk = (ImageView) findViewById(R.id.ivCTTAsk);
		ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
		ivRefresh.setOnClickListener(this);
		// With no connection the picture is not requested and the error line is shown instead.
		if (CommonFunctions.isOnline(ScutsDebtActivity.this)) {
			ATNewImage atNewImage = new ATNewImage(this);
			atNewImage.execute();
		} else {
			tvError.setText("Erro na conexão");
			tvError.setVisibility(View.VISIBLE);
		}
	}

	public void setScutsImage(Bitmap result) {
		ivCTTAsk.setImageBitmap(result);
	}

	/**
	 * ok selects the outcome: -1 shows the fixed connection error, 1 hides the error line, 2 shows
	 * the given message. Any other value changes nothing, not even the list. In the three handled
	 * cases the list is replaced with alBeanItems and redrawn, so an error still replaces earlier
	 * results.
	 */
	public void setScutsValues(int ok, ArrayList<BeanItem> alBeanItems,
			String message) {
		if (ok == -1) {
			tvError.setText("Erro na conexão");
			lvInfoAdapter.setInformation(alBeanItems);
			lvInfoAdapter.notifyDataSetChanged();
			tvError.setVisibility(View.VISIBLE);
		} else if (ok == 1) {
			lvInfoAdapter.setInformation(alBeanItems);
			lvInfoAdapter.notifyDataSetChanged();
			tvError.setVisibility(View.GONE);
		} else if (ok == 2) {
			tvError.setText(message);
			lvInfoAdapter.setInformation(alBeanItems);
			lvInfoAdapter.notifyDataSetChanged();
			tvError.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ivRefresh:
			if (CommonFunctions.isOnline(ScutsDebtActivity.this)) {
				ATNewImage atNewImage = new ATNewImage(this);
				atNewImage.execute();
			} else {
				tvError.setText("Erro na conexão");
				tvError.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btVerificar:
			if (CommonFunctions.isOnline(ScutsDebtActivity.this)) {
				try {
					// The registration goes in as typed and the code is lower-cased with an
					// English locale, so the result does not vary with device language. Only
					// spaces and newlines are then encoded, e.g. "12 AB 34" becomes
					// "12%20AB%2034".
					String URL = "http://www.ctt.pt/fepme/app/open/getRegistrationPaymentInfo.jspx?request_locale=pt&registrations="
							+ etMatricula.getText().toString()
							+ "&code="
							+ etImage.getText().toString()
									.toLowerCase(Locale.ENGLISH);
					ATNewRequest atNewRequest = new ATNewRequest(this, URL
							.replaceAll(" ", "%20").replaceAll("\n", "%20"));
					atNewRequest.execute();
					// Fetch a new verification image, the current one is used up
					ATNewImage atNewImage = new ATNewImage(this);
					atNewImage.execute();
				} catch (Exception e) {
					tvError.setText("Erro...");
					tvError.setVisibility(View.VISIBLE);
				}
			} else {
				tvError.setText("Erro na conexão");
				tvError.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btLembrar:
			pushAppointmentsToCalendar();
			break;
		}
	}

	public void pushAppointmentsToCalendar() {
		// Reads the list back from the adapter, so reminders match what is currently displayed.
		ArrayList<BeanItem> allBeans = lvInfoAdapter.getInformation();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// A null list shows a message, while an empty one does nothing at all.
		if (allBeans != null) {
			if (allBeans.size() > 0) {
				try {
					for (int i = 0; i < allBeans.size(); i++) {
						ContentValues values = new ContentValues();
						// Every event goes to calendar id 1.
						values.put(Events.CALENDAR_ID, 1);
						values.put(Events.TITLE, "Aplicação: Scuts Remember");
						values.put(Events.DESCRIPTION,
								"Pagar a Scut Relativa à matricula "
										+ allBeans.get(i).getMatricula()
										+ "\n" + "Valor: "
										+ allBeans.get(i).getDivida());
						// Validade must start with yyyy-MM-dd or a ParseException ends the loop;
						// it parses to UTC midnight of that day.
						Date d = dateFormat.parse(allBeans.get(i).getValidade());

						long startDate = d.getTime();
						// End is one hour after start: for a parsed date, start is midnight UTC
						// and end is start + 3,600,000 ms, 01:00 UTC of the same day.
						long endDate = d.getTime() + 3600000;

						values.put(Events.DTSTART, startDate);
						values.put(Events.DTEND, endDate);
						// Marked all-day with a UTC zone, which is why the format parses in UTC:
						// the start lands exactly on midnight.
						values.put(Events.ALL_DAY, 1);
						values.put(Events.STATUS, Events.STATUS_CONFIRMED);
						values.put(Events.HAS_ALARM, 1);
						values.put(Events.EVENT_TIMEZONE, "UTC");
						String uriString = "content://com.android.calendar/events";
						ContentValues reminders = new ContentValues();
						// The last path segment of the inserted event's URI is its numeric id,
						// which the reminder row needs, so this insert must come before the
						// reminder insert.
						long eventID = Long.parseLong(getApplicationContext()
								.getContentResolver()
								.insert(Uri.parse(uriString), values)
								.getLastPathSegment());

						uriString = "content://com.android.calendar/reminders";
						reminders.put(Reminders.EVENT_ID, eventID);
						// Alert 5 minutes before the event start.
						reminders.put(Reminders.MINUTES, 5);
						reminders.put(Reminders.METHOD, Reminders.METHOD_ALERT);

						getApplicationContext().getContentResolver().insert(
								Uri.parse(uriString), reminders);
						// One toast appears per saved item, so n results give n toasts.
						Toast.makeText(getApplicationContext(),
								"Lembrança Activada", Toast.LENGTH_SHORT)
								.show();
					}
				} catch (ParseException e) {
					// Both catches show the same toast; events saved for earlier items stay in the
					// calendar, since nothing is rolled back.
					Toast.makeText(getApplicationContext(),
							"Erro ao Gravar Lembrança", Toast.LENGTH_SHORT)
							.show();
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Erro ao Gravar Lembrança", Toast.LENGTH_SHORT)
							.show();
				}
			}
		} else {
			tvError.setText("Nenhuma Scut Para Gravar");
			tvError.setVisibility(View.VISIBLE);
		}
	}
}
