// Stand-in for the browser host's API: only the members that the pilots call.
package ice.storm;

import java.awt.Frame;

/**
 * The window that a pilot shows in.
 */
public class Viewport extends Frame {

	public Viewport(String name) {
		super(name);
		setName(name);
	}
}
