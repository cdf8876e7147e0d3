/*
 * Tests the pilot for unsupported content against a four-byte file in a temporary folder. The
 * parse helper inits and clears the pilot and records each property change it fires as name=value.
 * clickAsked drives the component's save-on-click through the AWT file dialog from a second
 * thread. The save test depends on the order of its three clicks, because the pilot keeps what the
 * earlier clicks did.
 */
package ice.pilots.notsupported;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ice.storm.ContentLoader;
import ice.storm.PilotContext;
import ice.storm.Viewport;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ThePilotTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private final List<String> fired = new ArrayList<>();
	private final ThePilot pilot = new ThePilot();

	private ContentLoader parse() throws Exception {
		File file = dir.newFile("data.bin");
		Files.write(file.toPath(), new byte[] { 0, 1, 2, (byte) 255 });
		PilotContext ctx = new PilotContext(new Viewport("v"));
		ctx.addPropertyChangeListener(e -> fired.add(e.getPropertyName() + "=" + e.getNewValue()));
		pilot.init(ctx, "awt");
		pilot.clear("application/octet-stream");
		ContentLoader loader = new ContentLoader(file.toURI().toURL());
		pilot.parse(loader);
		return loader;
	}

	// Clicks the box and answers the save dialog with the path, or cancels it when the path is
	// null. Tells whether a dialog was shown.
	private boolean clickAsked(Component box, File path) throws InterruptedException {
		// Polls the open windows every 50 ms from another thread, because the click below runs the
		// save on this thread and the modal dialog holds this thread until the dialog is hidden.
		Thread answer = new Thread(() -> {
			try {
				while (true) {
					for (Window w : Window.getWindows())
						if (w instanceof FileDialog && w.isShowing()) {
							// show() enters its modal loop a moment after the dialog is showing; a
							// hide before that leaves show() waiting for good.
							Thread.sleep(300);
							FileDialog d = (FileDialog) w;
							d.setDirectory(path == null ? null : path.getParent() + File.separator);
							d.setFile(path == null ? null : path.getName());
							d.setVisible(false);
							return;
						}
					Thread.sleep(50);
				}
			} catch (InterruptedException e) {
			}
		});
		answer.start();
		box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		// One second is the limit: a thread still alive then never saw a dialog, and the interrupt
		// ends its polling.
		answer.join(1000);
		boolean asked = !answer.isAlive();
		answer.interrupt();
		return asked;
	}

	@Test
	public void parseHintsAtTheContentType() throws Exception {
		String at = parse().getLocation();
		assertEquals(List.of("location=" + at, "title=" + at,
				"hint=The content of type \"application/octet-stream\" is not supported"), fired);
	}

	@Test
	public void aClickSavesTheContentOnce() throws Exception {
		ContentLoader loader = parse();
		Component box = pilot.createComponent();
		File copy = new File(dir.getRoot(), "sub/copy.bin");

		// Cancelling must write nothing, not even the missing sub folder. The second click must
		// save the same four bytes the loader reads. The third click shows no dialog, so the
		// content is saved only once.
		assertTrue(clickAsked(box, null));
		assertFalse(copy.getParentFile().exists());
		assertTrue(clickAsked(box, copy));
		assertArrayEquals(loader.getInputStream().readAllBytes(), Files.readAllBytes(copy.toPath()));
		assertFalse(clickAsked(box, copy));
	}
}
