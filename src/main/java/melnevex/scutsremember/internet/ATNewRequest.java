/*
 * Runs one GET for a debt lookup off the main thread and reads the whole body. It parses the body
 * as JSON and fills either the row list or the message. It then passes the code, the rows and the
 * message to setScutsValues on the main thread.
 */
package melnevex.scutsremember.internet;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import melnevex.scutsremember.activitis.ScutsDebtActivity;
import melnevex.scutsremember.items.BeanItem;

/**
 * Sends one toll-debt lookup and hands the answer to the debt screen: 1 with the rows, 2 with the
 * server's message, -1 when the connection or the answer fails. The answer is JSON, either
 * {"rows":[{"matricula":..,"validade":..,"divida":..}]} or {"message":..}.
 */
public class ATNewRequest extends AsyncTask<Void, Void, Integer> {
	private ScutsDebtActivity activity;
	private String url;
	/**
	 * Filled only in doInBackground and read in onPostExecute; AsyncTask makes the background
	 * writes visible to the main thread.
	 */
	private ArrayList<BeanItem> alBeanItems = new ArrayList<BeanItem>();
	private String message;

	public ATNewRequest(ScutsDebtActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			HttpURLConnection connection = HttpSession.open(url);
			try {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					body.write(buffer, 0, n);
				}
				JSONObject answer = new JSONObject(body.toString("UTF-8"));
				// Checked first, so an answer that has both a message and rows counts as a message
				// and its rows are ignored.
				if (answer.has("message")) {
					message = answer.getString("message");
					return 2;
				}
				// A missing rows key, or a row missing one of the three fields, throws, and the
				// catch turns that into -1.
				JSONArray rows = answer.getJSONArray("rows");
				for (int i = 0; i < rows.length(); i++) {
					JSONObject row = rows.getJSONObject(i);
					alBeanItems.add(new BeanItem(row.getString("matricula"),
							row.getString("validade"), row.getString("divida")));
				}
				return 1;
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			// Rows parsed before the failure are dropped, so a -1 always arrives with an empty
			// list.
			alBeanItems.clear();
			return -1;
		}
	}

	@Override
	protected void onPostExecute(Integer ok) {
		// message stays null except with code 2.
		activity.setScutsValues(ok, alBeanItems, message);
	}
}
