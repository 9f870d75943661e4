/*
 * Runs a trip-tracking screen that follows the device's position, shows it on a map, and finds the
 * nearest portico among the route lists held in CommonFunctions. onResume gets the map and
 * connects the location client. onConnected then requests updates, and each onLocationChanged
 * moves the camera, refreshes the text views and runs the nearest-portico check. When a portico
 * lies under half a kilometre away, a pass is stored in the database, announced by a notification
 * (a toast if that fails) and added as a calendar event with a reminder. The options menu switches
 * between the map layout and a list of stored passes.
 */
package melnevex.scutsremember.activitis;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import melnevex.scutsremember.adapter.ListViewPorticosPayAdapter;
import melnevex.scutsremember.common.CommonFunctions;
import melnevex.scutsremember.database.DatabaseViagensScutsControl;
import melnevex.scutsremember.items.PorticosDistanceBean;

@SuppressLint("NewApi")
public class ViagemScutsRemActivity extends SherlockFragmentActivity implements GooglePlayServicesClient.ConnectionCallbacks, LocationListener, GooglePlayServicesClient.OnConnectionFailedListener {

	/**
	 * Shared request for every location update: ask every 5000 ms with high accuracy, but accept
	 * updates as often as every 16 ms if they arrive sooner.
	 */
	private static final LocationRequest REQUEST = LocationRequest.create().setInterval(5000).setFastestInterval(16).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	//*** Map variables ***/
	private LocationClient myLocationClient;
	/**
	 * Stays null until getMapReference finds a map in the fragment, and every map call checks it
	 * first.
	 */
	private GoogleMap myMap;  

	//*** Widgets ***//
	private TextView tvLocalizacao,tvDistancia,tvPortico,tvVelocidade;
	private LinearLayout llMap, llListView;
	private ListView lvScuts;
	
	/**
	 * False until the first pass in this activity instance is recorded, so the first nearby
	 * portico is always stored whatever dateInQuestion holds.
	 */
	private boolean passRecorded=false;
	//*** Others ***/
	private DatabaseViagensScutsControl databaseViagensScutsControl;
	/**
	 * Time of the last recorded pass, used to allow at most one new record per hour.
	 */
	private Date dateInQuestion;
	/**
	 * Shows the passes read from the database, both at creation and each time the list view is
	 * chosen from the menu.
	 */
	private ListViewPorticosPayAdapter listViewPorticosPayAdapter;
	/******************************************************/

	/**********  	METHODS 	*****************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viagens);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_main_activity));
		/* Lists Scuts */
		lvScuts=(ListView) findViewById(R.id.listScuts);
		listViewPorticosPayAdapter=new ListViewPorticosPayAdapter(getApplicationContext());
		lvScuts.setAdapter(listViewPorticosPayAdapter);
		/* Layouts */
		llMap=(LinearLayout) findViewById(R.id.llMap);
		llListView=(LinearLayout) findViewById(R.id.llListView);
		/* TextViews */
		tvLocalizacao=(TextView) findViewById(R.id.tvGPSLocation);
		tvPortico=(TextView) findViewById(R.id.tvPortico);
		tvDistancia=(TextView) findViewById(R.id.tvDistancia);
		tvVelocidade=(TextView) findViewById(R.id.tvVelocidade);
		/* Database Manager */
		databaseViagensScutsControl=new DatabaseViagensScutsControl(this);
		// Starts at the epoch, so one hour after it is always in the past and the hourly check
		// cannot block the first pass.
		dateInQuestion=new Date(0);
		/* Actualiza lista Scuts */
		listViewPorticosPayAdapter.setAlPorticoDatabaseBean(databaseViagensScutsControl.getAllPayPorticos());
		listViewPorticosPayAdapter.notifyDataSetChanged();
		/* Inicializando Porticos */
		CommonFunctions.initializePorticos();
		/* Load the map, add all Porticos to it and make first usable */
		getMapReference();
	}
	
	/**
	 * Adds one marker per portico from each of the ten route lists, with the portico's name as
	 * title and its price as snippet. It is called only once, when getMapReference first obtains a
	 * map.
	 */
	private void setAllPorticos(){
		int i=0;
		// One descriptor is built once and reused for every marker.
		BitmapDescriptor bt=BitmapDescriptorFactory.fromResource(R.drawable.ic_action_place_);

		for(i=0;i<CommonFunctions.alA28.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA28.get(i).getLatitude(),CommonFunctions.alA28.get(i).getLongitude())).title(CommonFunctions.alA28.get(i).getName()).snippet(CommonFunctions.alA28.get(i).getPrice()));
		}
		for(i=0;i<CommonFunctions.alA4A41A42.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA4A41A42.get(i).getLatitude(),CommonFunctions.alA4A41A42.get(i).getLongitude())).title(CommonFunctions.alA4A41A42.get(i).getName()).snippet(CommonFunctions.alA4A41A42.get(i).getPrice()));
		}
		for(i=0;i<CommonFunctions.alA29.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA29.get(i).getLatitude(),CommonFunctions.alA29.get(i).getLongitude())).title(CommonFunctions.alA29.get(i).getName()).snippet(CommonFunctions.alA29.get(i).getPrice()));
		}
		for(i=0;i<CommonFunctions.alA17.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA17.get(i).getLatitude(),CommonFunctions.alA17.get(i).getLongitude())).title(CommonFunctions.alA17.get(i).getName()).snippet(CommonFunctions.alA17.get(i).getPrice()));
		}
		for(i=0;i<CommonFunctions.alA24.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA24.get(i).getLatitude(),CommonFunctions.alA24.get(i).getLongitude())).title(CommonFunctions.alA24.get(i).getName()).snippet(CommonFunctions.alA24.get(i).getPrice()));
		}
		for(i=0;i<CommonFunctions.alA25.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA25.get(i).getLatitude(),CommonFunctions.alA25.get(i).getLongitude())).title(CommonFunctions.alA25.get(i).getName()).snippet(CommonFunctions.alA25.get(i).getPrice()));
		}
		for(i=0;i<CommonFunctions.alA23.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA23.get(i).getLatitude(),CommonFunctions.alA23.get(i).getLongitude())).title(CommonFunctions.alA23.get(i).getName()).snippet(CommonFunctions.alA23.get(i).getPrice()));
		}
		for(i=0;i<CommonFunctions.alA8A19.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA8A19.get(i).getLatitude(),CommonFunctions.alA8A19.get(i).getLongitude())).title(CommonFunctions.alA8A19.get(i).getName()).snippet(CommonFunctions.alA8A19.get(i).getPrice()));
		}
		for(i=0;i<CommonFunctions.alA13.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA13.get(i).getLatitude(),CommonFunctions.alA13.get(i).getLongitude())).title(CommonFunctions.alA13.get(i).getName()).snippet(CommonFunctions.alA13.get(i).getPrice()));
		}
		for(i=0;i<CommonFunctions.alA22.size();i++){
			myMap.addMarker(new MarkerOptions()
			.icon(bt).position(new LatLng(CommonFunctions.alA22.get(i).getLatitude(),CommonFunctions.alA22.get(i).getLongitude())).title(CommonFunctions.alA22.get(i).getName()).snippet(CommonFunctions.alA22.get(i).getPrice()));
		}
		
	}

	/**
	 * Centres the camera on the given point at zoom 15.5, with north up and a 25 degree tilt. The
	 * callback does nothing, and changeCamera does not use it.
	 */
	private void gotoMyLocation(double lat, double ln){
		changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(lat, ln)).zoom(15.5f).bearing(0).tilt( 25 ).build()), new GoogleMap.CancelableCallback() {
			@Override 
			public void onFinish() {}

			@Override
			public void onCancel() {}
		});
	}

	/**
	 * Shows latitude and longitude on two lines.
	 */
	private void setLocalizacao(double lat, double lg){
		tvLocalizacao.setText(Double.toString(lat)+", \n"+Double.toString(lg));
	}
	private void setVelocidade(double vel){
		// Location speed is in metres per second, so multiplying by 3.6 gives km/h; for example 25
		// m/s becomes 90.00 Km/h.
		double velKMH=vel*3.6;
		tvVelocidade.setText(String.format("%.02f", velKMH)+" Km/h");
	}

	/**
	 * Measures the distance from the given point to every portico in all ten route lists and sorts
	 * the results so the nearest comes first. If that nearest one is under 0.5 km away, a pass may
	 * be recorded. Either way the nearest name and distance are shown. At least one portico must
	 * exist in the lists, or get(0) below throws.
	 */
	private void setPorticoMaisProximo(double lat, double lg){
		List<PorticosDistanceBean> alResults=new ArrayList<PorticosDistanceBean>();
		int i=0;

		for(i=0;i<CommonFunctions.alA28.size();i++){
			// Location.distanceBetween writes the distance in metres into results[0]; a
			// one-element array is enough because only the distance is read, not the bearings.
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA28.get(i).getLatitude(), CommonFunctions.alA28.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA28.get(i)));
		}
		for(i=0;i<CommonFunctions.alA4A41A42.size();i++){
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA4A41A42.get(i).getLatitude(), CommonFunctions.alA4A41A42.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA4A41A42.get(i)));
		}
		for(i=0;i<CommonFunctions.alA29.size();i++){
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA29.get(i).getLatitude(), CommonFunctions.alA29.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA29.get(i)));
		}
		for(i=0;i<CommonFunctions.alA17.size();i++){
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA17.get(i).getLatitude(), CommonFunctions.alA17.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA17.get(i)));
		}
		for(i=0;i<CommonFunctions.alA24.size();i++){
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA24.get(i).getLatitude(), CommonFunctions.alA24.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA24.get(i)));
		}
		for(i=0;i<CommonFunctions.alA25.size();i++){
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA25.get(i).getLatitude(), CommonFunctions.alA25.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA25.get(i)));
		}
		for(i=0;i<CommonFunctions.alA23.size();i++){
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA23.get(i).getLatitude(), CommonFunctions.alA23.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA23.get(i)));
		}
		for(i=0;i<CommonFunctions.alA8A19.size();i++){
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA8A19.get(i).getLatitude(), CommonFunctions.alA8A19.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA8A19.get(i)));
		}
		for(i=0;i<CommonFunctions.alA13.size();i++){
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA13.get(i).getLatitude(), CommonFunctions.alA13.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA13.get(i)));
		}
		for(i=0;i<CommonFunctions.alA22.size();i++){
			float[] results = new float[1];
			Location.distanceBetween(
					lat, lg, CommonFunctions.alA22.get(i).getLatitude(), CommonFunctions.alA22.get(i).getLongitude(), results); 
			alResults.add(new PorticosDistanceBean(results[0], CommonFunctions.alA22.get(i)));
		}

		// Ascending by distance, so index 0 is the nearest portico; ties keep their list order
		// because the sort is stable.
		Collections.sort(alResults, new Comparator<PorticosDistanceBean>()
		{
			@Override
			public int compare(PorticosDistanceBean portico1, PorticosDistanceBean portico2)
			{
				return Double.compare(portico1.getDistance() , portico2.getDistance());
			}
		});

		// Distance is in metres, so it is divided by 1000 before comparing with 0.5 km; for
		// example 420 m gives 0.42 and counts as a pass, while exactly 500 m does not.
		if((alResults.get(0).getDistance()/1000.0)<0.5){
			
			// Builds the end of the blocking window as last pass plus one hour. For a pass stored
			// at 10:00, a second portico reached at 10:40 is ignored once passRecorded is true,
			// but one reached at 11:05 is recorded.
			Calendar cal = Calendar.getInstance(); 
			cal.setTime(dateInQuestion);
			cal.add(Calendar.HOUR, 1);
			Date myDate=cal.getTime();
			
			// Record a new pass only once per hour
			if(Calendar.getInstance().getTime().after(myDate) || !passRecorded){
				// Timestamp and flag are updated before the database write and the notification,
				// so a failure in either later step still starts a new hour window.
				dateInQuestion=Calendar.getInstance().getTime();
				passRecorded=true;
				// Stores the nearest portico with its distance; the list shown by the adapter only
				// sees it after the next menu refresh.
				databaseViagensScutsControl.createPayPortico(alResults.get(0));
				try
				{    
					// Vibration pattern in milliseconds: no delay, vibrate 500, pause 250, vibrate
					// 500.
					long[] vibraPattern = new long[ 4 ];
					vibraPattern[ 0 ] = 0;
					vibraPattern[ 1 ] = 500;
					vibraPattern[ 2 ] = 250;
					vibraPattern[ 3 ] = 500;
					

					// Title and text show the nearest portico's name and price; default sound is
					// added to the custom vibration.
					Notification mNotification = new Notification.Builder(getApplicationContext())
					.setVibrate(vibraPattern)
					.setDefaults(Notification.DEFAULT_SOUND)
					.setContentTitle("Passou em: "+alResults.get(0).getPorticosBean().getName())
					.setContentText("Preço a pagar: "+alResults.get(0).getPorticosBean().getPrice())
					.setSmallIcon(R.drawable.ic_action_place)
					.getNotification();

					NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					// Auto-cancel makes the notification disappear when the user taps it.
					mNotification.flags|= Notification.FLAG_AUTO_CANCEL;
					// The fixed id 0 means each new pass replaces the previous notification
					// instead of stacking.
					notificationManager.notify( 0, mNotification);
				}
				catch( Exception e )
				{
					// Any exception while building or posting the notification falls back to a
					// long toast with the same name and price.
					Toast.makeText(getApplicationContext(), "Passou em: "+alResults.get(0).getPorticosBean().getName()+"\n\nPreço a pagar: "+alResults.get(0).getPorticosBean().getPrice(), Toast.LENGTH_LONG).show();
				}
				// A failure in the calendar insert is printed and otherwise ignored, so the
				// on-screen update below still runs.
				try {
					pushAppointmentsToCalendar(alResults.get(0).getPorticosBean().getName(), alResults.get(0).getPorticosBean().getPrice());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Runs on every location update, whether or not a pass was recorded.
		tvPortico.setText(alResults.get(0).getPorticosBean().getName());
		// Metres divided by 1000 with two decimals; 1234 m shows as 1.23 Km.
		tvDistancia.setText(String.format("%.02f", alResults.get(0).getDistance()/1000.0)+" Km");
	}

	/**
	 * Inserts a calendar event for the given portico name and price, then a reminder linked to it
	 * through the new event's id. Both inserts go through the content resolver. Any failure, such
	 * as a missing calendar provider or a null insert result, reaches the caller as an exception.
	 */
	public void pushAppointmentsToCalendar(String name, String preco) throws Exception {
		String eventUriString = "content://com.android.calendar/events";
		ContentValues eventValues = new ContentValues();

		eventValues.put("calendar_id", 1); // sync to the first calendar
		eventValues.put("title", "Aplicação: Scuts Remember");
		eventValues.put("description", "Pagar a Scut: "+name+"\nValor: "+preco);
		Date d=Calendar.getInstance().getTime();
		// 21600000 ms is 6 hours, so the event ends six hours after the current time, four hours
		// after its start.
		long endDate=d.getTime()+21600000;
		// 7200000 ms is 2 hours after the current time.
		eventValues.put("dtstart", d.getTime()+7200000);//Start after 2 hour of being payed
		eventValues.put("dtend", endDate);//end 6 hours later
		eventValues.put("allDay", 1);
		eventValues.put("eventStatus", Events.STATUS_CONFIRMED);
		eventValues.put("hasAlarm", 1);
		eventValues.put("eventTimezone", TimeZone.getDefault().getID());

		Uri eventUri = getApplicationContext().getContentResolver().insert(Uri.parse(eventUriString), eventValues);
		// The inserted event's id is the last path segment of the returned URI; the reminder must
		// reference it, so the event insert has to happen first.
		long eventID = Long.parseLong(eventUri.getLastPathSegment());

		String reminderUriString = "content://com.android.calendar/reminders";

		ContentValues reminderValues = new ContentValues();

		reminderValues.put("event_id", eventID);
		// Alert fires 5 minutes before the event start.
		reminderValues.put("minutes", 5);
		reminderValues.put("method", Reminders.METHOD_ALERT);

		getApplicationContext().getContentResolver().insert(Uri.parse(reminderUriString), reminderValues);
		Toast.makeText(getApplicationContext(), "Lembrança Activada para amanhã\nPagar a Scut: "+name+"\nValor: "+preco, Toast.LENGTH_LONG).show();
	}


	/**********  	GPS  	 		*****************************/
	/*
	 * Initialize the variable "myLocationClient" if it was null (by System).
	 */
	private void wakeUpLocationClient(){
		// Creates the client only once; this activity is both its connection callback and its
		// failure listener, so onConnected starts the updates.
		if(myLocationClient==null){
			myLocationClient = new LocationClient(this, this, this);
		}
	}

	/*
	 * Initialize the variable "myMap" if it was null, and then adds the Porticos to it.
	 * Enables the my-location layer on the map.
	 */
	private void getMapReference(){
		// The map is looked up and the markers are added only while myMap is null. Repeated calls
		// from onResume therefore do not add duplicate markers.
		if(myMap == null) {
			SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapViagens);
			// getMap can return null when the map is not ready; then no markers are added and the
			// next onResume tries again.
			myMap = mapFragment.getMap();
			/* Add All Porticos to Map, once it is there */
			if (myMap != null) setAllPorticos();
		}	

		// Turns on the map's own location layer each time a map is present.
		if (myMap != null) {
			// The myMap is now guaranteed to be not null.
			myMap.setMyLocationEnabled(true); 
		}
	}

	/**********  	LOCATION DATA 	 		*****************************/
	@Override
	public void onConnected(Bundle bundle) {
		// Updates are only requested here, after connect succeeds, since a location client cannot
		// request updates before it is connected.
		myLocationClient.requestLocationUpdates(REQUEST, this);  // LocationListener
	}

	@Override
	public void onDisconnected() {

	}
	
	@Override
	public void onLocationChanged(Location location) {
		// Order per update: move camera, show coordinates, run the nearest-portico check (which
		// may record a pass), then show speed.
		gotoMyLocation(location.getLatitude(),location.getLongitude());
		setLocalizacao(location.getLatitude(),location.getLongitude());
		setPorticoMaisProximo(location.getLatitude(),location.getLongitude());
		setVelocidade(location.getSpeed());
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}

	/**
	 * Moves the camera to the given CameraUpdate without animation, once there is a map.
	 * @param update the change that should be applied to the camera. See CameraUpdateFactory.
	 */
	private void changeCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
		// Uses moveCamera, so the change is immediate; with no map yet the update is dropped.
		if (myMap != null) myMap.moveCamera(update);
	}

	/*********************************************************************/
	/*
	 * Called when the Activity becomes visible.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getMapReference();
		wakeUpLocationClient();
		// Connects on every resume; the matching disconnect happens only in onDestroy.
		myLocationClient.connect();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null check covers an activity destroyed before onResume created the client.
		if (myLocationClient != null) {
			myLocationClient.disconnect();
		}
	}


	/*************************************
	 * 			Options Menu  			 *
	 ************************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.prices_menu, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only one of the two layouts is visible at a time; choosing the list also reloads all
		// stored passes from the database so passes recorded while on the map appear.
		switch (item.getItemId()) {
		case R.id.lista:
			llListView.setVisibility(View.VISIBLE);
			llMap.setVisibility(View.GONE);
			/* Actualiza lista Scuts */
			listViewPorticosPayAdapter.setAlPorticoDatabaseBean(databaseViagensScutsControl.getAllPayPorticos());
			listViewPorticosPayAdapter.notifyDataSetChanged();
			break;
		case R.id.mapa:
			llListView.setVisibility(View.GONE);
			llMap.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		// Handled items fall through to the superclass result instead of returning true.
		return super.onOptionsItemSelected(item);
	}
}
