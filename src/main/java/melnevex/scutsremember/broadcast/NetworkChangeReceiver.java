/*
 * Posts the same tap-to-open notification as GPSChangeReceiver, but only when
 * CommonFunctions.isOnline reports connectivity and the stored "notificacao" preference is true.
 * If building or posting the notification throws, a long toast is shown in its place.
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
import android.preference.PreferenceManager;
import android.widget.Toast;

import melnevex.scutsremember.activitis.R;
import melnevex.scutsremember.activitis.ViagemScutsRemActivity;
import melnevex.scutsremember.common.CommonFunctions;

@SuppressLint("NewApi")
public class NetworkChangeReceiver extends BroadcastReceiver {
	private SharedPreferences sharedPrefs;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to false, so a broadcast does nothing until the preference is stored as true.
		Boolean notification = sharedPrefs.getBoolean("notificacao", false);
		// isOnline counts a network that is still connecting as online, so the notification can
		// appear before the connection is fully up.
		if(CommonFunctions.isOnline(context) && notification){
			showNotification(context);
		}
	}
	
	 private void showNotification(Context context) {
		   try{
	    Intent intent = new Intent(context, ViagemScutsRemActivity.class);
	    // Request code 0 and no flags; the pending intent starts ViagemScutsRemActivity when the
	    // notification is tapped.
	    PendingIntent pIntent = PendingIntent.getActivity(context,0,intent,0);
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
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        // GPSChangeReceiver uses the same id 0, so only one notification from the two receivers is
        // visible at a time.
        notificationManager.notify(0, mNotification);
		   }catch(Exception e){
			   Toast.makeText(context, "Viaje com Scuts Remember para visualizar as suas Scuts...",Toast.LENGTH_LONG).show();
			   
		   }

	 }
	
}
