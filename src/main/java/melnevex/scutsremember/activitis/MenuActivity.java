/*
 * Shows the main menu: three buttons that each open another screen, a banner ad added at startup,
 * and an options menu. onCreate wires every button to this class's onClick, which dispatches on
 * view id. The second and third buttons open their screens only when Google Play services report
 * success; otherwise the library's error dialog for that status appears instead. onDestroy
 * releases the ad view created in onCreate.
 */
package melnevex.scutsremember.activitis;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import melnevex.scutsremember.common.CommonFunctions;

public class MenuActivity extends SherlockActivity implements
		View.OnClickListener {
	private Button btScutsRemember;
	private Button btViagemScutsRemember;
	private LinearLayout llAd;
	private Button btPrices;
	protected AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_menu);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.action_bar_main_activity));
		btScutsRemember = (Button) findViewById(R.id.btScutsRemembers);
		btScutsRemember.setOnClickListener(this);
		btViagemScutsRemember = (Button) findViewById(R.id.btPlaces);
		btViagemScutsRemember.setOnClickListener(this);
		btPrices = (Button) findViewById(R.id.btPrices);
		btPrices.setOnClickListener(this);
		llAd = (LinearLayout) findViewById(R.id.llPUB);
		// The ad view is built in code and appended to the llPUB layout, so the layout need not
		// declare it; onDestroy relies on this field to release it.
		adView = new AdView(this, AdSize.SMART_BANNER,
				"YOUR_AD_UNIT_ID");
		llAd.addView(adView);
		AdRequest newAdReq = new AdRequest()
				.addTestDevice("YOUR_TEST_DEVICE_ID");
		adView.loadAd(newAdReq);
		CommonFunctions.initializePorticos();
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Availability is checked on every click, even for the first button, whose case ignores
		// the result.
		int status = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getApplicationContext());
		switch (v.getId()) {
		case R.id.btScutsRemembers:
			Intent i = new Intent(this, ScutsDebtActivity.class);
			startActivity(i);
			break;
		case R.id.btPlaces:
			if (status == ConnectionResult.SUCCESS) {
				i = new Intent(this, ViagemScutsRemActivity.class);
				startActivity(i);
			} else {
				// The dialog is built from the status itself, so the library picks the message for
				// that failure; requestCode is the value handed back to this activity when the
				// dialog's action returns.
				int requestCode = 10;
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status,
						this, requestCode);
				dialog.show();
			}
			break;
		case R.id.btPrices:
			if (status == ConnectionResult.SUCCESS) {
				i = new Intent(this, ScutsPriceActivity.class);
				startActivity(i);
			} else {
				int requestCode = 10;
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status,
						this, requestCode);
				dialog.show();
			}
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.preferences:
			Intent i = new Intent(this, PreferencesActivity.class);
			startActivity(i);
			break;
		case R.id.about:
			// The market: URI opens this package's store page; startActivity throws if no
			// installed app handles it.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id=melnevex.scutsremember.activitis"));
			startActivity(intent);
			break;
		}
		// Both handled items still reach the superclass call, so its return value is what gets
		// reported, not true.
		return super.onOptionsItemSelected(item);
	}
}
