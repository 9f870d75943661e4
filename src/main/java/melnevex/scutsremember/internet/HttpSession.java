/*
 * Opens every connection to the lookup server through one cookie store shared by the whole
 * process, so the image fetch and the lookup share a session.
 */
package melnevex.scutsremember.internet;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the connections to the lookup server. The server ties each verification code to the
 * session that fetched its image, so its cookies are kept between requests.
 */
class HttpSession {
	static synchronized HttpURLConnection open(String url) throws IOException {
		// Installed once, on the first call. The method is synchronized so that two first calls
		// cannot each install a manager.
		if (CookieHandler.getDefault() == null) {
			CookieHandler.setDefault(new CookieManager());
		}
		return (HttpURLConnection) new URL(url).openConnection();
	}
}
