// Stand-in for the browser host's API: only the members that the pilots call.
package ice.storm;

/**
 * A note from a pilot about its content, for the browser to show the user.
 */
public class Hint {

	private String description;

	public Hint(Pilot pilot, ContentLoader loader) {
	}

	public void setCustomDescription(String description) {
		this.description = description;
	}

	public String toString() {
		return description;
	}
}
