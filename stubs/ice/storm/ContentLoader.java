// Stand-in for the browser host's API: only the members that the pilots call.
package ice.storm;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads the content of one URL for a pilot.
 */
public class ContentLoader {

	private final URL url;

	public ContentLoader(URL url) {
		this.url = url;
	}

	public URL getURL() {
		return url;
	}

	public String getLocation() {
		return url.toString();
	}

	public String getContentType() throws IOException {
		return url.openConnection().getContentType();
	}

	// A new stream on each call, so that the content can be read again.
	public InputStream getInputStream() throws IOException {
		return url.openStream();
	}
}
