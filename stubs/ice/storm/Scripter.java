// Stand-in for the browser host's API: only the members that the pilots call.
package ice.storm;

/**
 * The browser's script runtime, handed to a script driver.
 */
public interface Scripter {
}
