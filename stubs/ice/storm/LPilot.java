// Stand-in for the browser host's API: only the members that the pilots call.
package ice.storm;

/**
 * The base of a lightweight pilot, one that paints itself.
 */
public abstract class LPilot extends Pilot {
}
