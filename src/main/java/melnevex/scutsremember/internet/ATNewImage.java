/*
 * Fetches the verification image on a background thread and passes the decoded bitmap to the debt
 * screen's setScutsImage on the main thread.
 */
package melnevex.scutsremember.internet;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;

import melnevex.scutsremember.activitis.ScutsDebtActivity;

/**
 * Fetches a new verification image from the lookup server and shows it on the debt screen. A
 * failed fetch hands on null, which clears the image.
 */
public class ATNewImage extends AsyncTask<Void, Void, Bitmap> {
	private static final String IMAGE_URL = "http://www.ctt.pt/fepme/app/open/captcha.jspx";

	private ScutsDebtActivity activity;

	public ATNewImage(ScutsDebtActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			// Going through HttpSession keeps the cookie this response sets, and a later lookup
			// must send that cookie with its code.
			HttpURLConnection connection = HttpSession.open(IMAGE_URL);
			try {
				InputStream in = connection.getInputStream();
				// decodeStream gives null when the body is not an image, so that case also clears
				// the screen's image.
				return BitmapFactory.decodeStream(in);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		activity.setScutsImage(result);
	}
}
