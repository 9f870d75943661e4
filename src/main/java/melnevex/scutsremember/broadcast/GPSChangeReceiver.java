/*
 * Posts a tap-to-open notification for ViagemScutsRemActivity when a broadcast arrives while the
 * GPS provider is enabled and the stored "notificacaogps" preference is true. onReceive checks
 * both conditions and hands off to showNotification, which builds and posts the notification or,
 * if anything in that step throws, shows a long toast instead.
 */
package melnevex.scutsremember.broadcast;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import melnevex.scutsremember.activitis.R;
import melnevex.scutsremember.activitis.ViagemScutsRemActivity;

@SuppressLint("NewApi")
public class GPSChangeReceiver extends BroadcastReceiver {
	private SharedPreferences sharedPrefs;

	@Override
	public void onReceive(Context context, Intent intent) {
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to false, so nothing is posted until the preference has been stored as true.
		Boolean notification = sharedPrefs.getBoolean("notificacaogps", false);
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && notification)
		      showNotification(context);
	}
	
	 private void showNotification(Context context) {
		   try{
	    Intent intent = new Intent(context, ViagemScutsRemActivity.class);
	    PendingIntent pIntent = PendingIntent.getActivity(context,0,intent,0);
	    // Android reads this as wait 0 ms, vibrate 500 ms, pause 250 ms, then vibrate 500 ms.
	    long[] vibraPattern = new long[]{0, 500, 250, 500};
        Notification mNotification = new Notification.Builder(context)
        .setVibrate(vibraPattern)
        .setDefaults(Notification.DEFAULT_SOUND)
        .setContentIntent(pIntent)
        .setContentTitle("Scuts Remember")
        .setContentText("Deseja iniciar a Aplica\u00e7\u00e3o?")
        .setSmallIcon(R.drawable.ic_launcher)
        .getNotification();
		 NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Auto-cancel removes the notification once the user taps it.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // NetworkChangeReceiver also uses id 0, so a newer post from either receiver replaces the
        // one already showing.
        notificationManager.notify(0, mNotification);
		   }catch(Exception e){
			   Toast.makeText(context, "Viaje com Scuts Remember para visualizar as suas scuts...",Toast.LENGTH_LONG).show();
			   
		   }
	 }
}
