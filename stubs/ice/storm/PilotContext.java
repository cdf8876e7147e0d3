// Stand-in for the browser host's API: only the members that the pilots call.
package ice.storm;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * What a pilot knows of the browser: its viewport and the listeners to its property changes.
 */
public class PilotContext {

	private final Viewport viewport;
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	public PilotContext(Viewport viewport) {
		this.viewport = viewport;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void firePropertyChange(String name, Object oldValue, Object newValue) {
		listeners.firePropertyChange(name, oldValue, newValue);
	}

	public void refresh() {
		viewport.repaint();
	}

	public String getViewportId() {
		return viewport.getName();
	}

	public Viewport findViewportByName(String name) {
		return viewport.getName().equals(name) ? viewport : null;
	}
}
