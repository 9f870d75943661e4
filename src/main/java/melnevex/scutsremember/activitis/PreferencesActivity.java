/*
 * Shows the settings screen under an action bar that uses the app's bar drawable. The values saved
 * here are read elsewhere: the plate that the debt screen prefills and the switches that the
 * notice receivers check.
 */
package melnevex.scutsremember.activitis;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The settings: the plate that prefills the debt lookup ("matricula") and the switches of the
 * network ("notificacao") and GPS ("notificacaogps") notices.
 */
public class PreferencesActivity extends SherlockPreferenceActivity {
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.action_bar_main_activity));
		addPreferencesFromResource(R.xml.preferences);
	}
}
