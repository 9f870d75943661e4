/*
 * Robolectric tests of the start menu. They check its buttons, ad banner and gantry lists after
 * start-up, the path from the settings screen to the debt screen's plate field, and the about
 * item's store link. Robolectric does not launch started activities, so each test takes the intent
 * the menu recorded and builds the target activity from it.
 */
package melnevex.scutsremember.activitis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.SwitchPreference;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;


import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import melnevex.scutsremember.common.CommonFunctions;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void startShowsButtonsAdAndFillsGantries() {
		// setup drives create, start and resume and makes the views visible, so the start-up work
		// has run before the asserts.
		MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();

		assertEquals("Consultar Dívidas", ((Button) activity.findViewById(R.id.btScutsRemembers)).getText().toString());
		assertEquals("Viagem", ((Button) activity.findViewById(R.id.btPlaces)).getText().toString());
		assertEquals("Preços", ((Button) activity.findViewById(R.id.btPrices)).getText().toString());
		LinearLayout llPUB = (LinearLayout) activity.findViewById(R.id.llPUB);
		assertTrue(llPUB.getChildAt(0) instanceof AdView);
		// The menu's start-up fills CommonFunctions' static gantry lists: 4 gantries on the A28
		// and 10 on the A22.
		assertEquals(4, CommonFunctions.alA28.size());
		assertEquals(10, CommonFunctions.alA22.size());
	}

	@Test
	public void preferencesPlatePrefillsDebtScreen() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		shadowOf(menu).clickMenuItem(R.id.preferences);
		Intent prefsIntent = shadowOf(menu).getNextStartedActivity();
		assertEquals(PreferencesActivity.class.getName(), prefsIntent.getComponent().getClassName());

		PreferencesActivity prefs = Robolectric.buildActivity(PreferencesActivity.class, prefsIntent).setup().get();
		assertTrue(prefs.findPreference("matricula") instanceof EditTextPreference);
		assertTrue(prefs.findPreference("notificacao") instanceof SwitchPreference);
		assertTrue(prefs.findPreference("notificacaogps") instanceof SwitchPreference);
		// Written straight to the default shared preferences, which is the store the preference
		// screen edits. commit writes synchronously, so the debt screen reads the plate at once.
		prefs.getPreferenceManager().getSharedPreferences().edit().putString("matricula", "12-AB-34").commit();

		menu.findViewById(R.id.btScutsRemembers).performClick();
		Intent debtIntent = shadowOf(menu).getNextStartedActivity();
		ScutsDebtActivity debt = Robolectric.buildActivity(ScutsDebtActivity.class, debtIntent).setup().get();
		assertEquals("12-AB-34", ((EditText) debt.findViewById(R.id.etMatricula)).getText().toString());
	}

	@Test
	public void aboutOpensStorePage() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		shadowOf(menu).clickMenuItem(R.id.about);
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The store page is addressed by the app's package name.
		assertEquals("market://details?id=melnevex.scutsremember.activitis", intent.getDataString());
	}
}
