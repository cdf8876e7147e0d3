// Stand-in for the browser host's API: only the members that the pilots call.
package ice.storm;

import java.awt.Component;
import java.io.IOException;

/**
 * A pilot shows one kind of content in a viewport of the browser.
 */
public abstract class Pilot {

	protected PilotContext context;

	public void init(PilotContext ctx, String name) {
		context = ctx;
	}

	public PilotContext getPilotContext() {
		return context;
	}

	public abstract Component createComponent();

	public abstract void clear(String contentType);

	public abstract void parse(ContentLoader loader) throws IOException;

	// zoom factor is in 1/256 units (256 = 100%)
	public void setZoom(int zoom) {
	}

	public void dispose() {
	}

	public void firePropertyChange(String name, Object oldValue, Object newValue) {
		context.firePropertyChange(name, oldValue, newValue);
	}
}
