// Stand-in for the browser host's API: only the members that the pilots call.
package ice.storm;

/**
 * Runs the scripts of one pilot's content.
 */
public interface ScriptDriver {

	void init(Pilot pilot);
}
