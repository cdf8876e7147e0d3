/*
 * Tests the text pilot's AWT component: how parse and clear change its text, and how zoom and
 * setFont set its font size, with property changes recorded as name=value.
 */
package ice.pilots.text;

import static org.junit.Assert.assertEquals;

import ice.storm.ContentLoader;
import ice.storm.PilotContext;
import ice.storm.Viewport;

import java.awt.Font;
import java.awt.TextArea;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ThePilotTest {

	private final List<String> fired = new ArrayList<>();

	private ThePilot initedPilot() {
		PilotContext ctx = new PilotContext(new Viewport("v"));
		ctx.addPropertyChangeListener(e -> fired.add(e.getPropertyName() + "=" + e.getNewValue()));
		ThePilot pilot = new ThePilot();
		pilot.init(ctx, "awt");
		return pilot;
	}

	@Test
	public void showsTheTextWithLfLineEnds() throws Exception {
		File file = File.createTempFile("text", ".txt");
		Files.write(file.toPath(), "a\r\nb".getBytes());
		ContentLoader loader = new ContentLoader(file.toURI().toURL());
		ThePilot pilot = initedPilot();
		TextArea area = (TextArea) pilot.createComponent();
		pilot.clear("text/plain");
		pilot.parse(loader);
		// The CRLF file comes out with LF endings, and its last line gains one too.
		assertEquals("a\nb\n", area.getText());
		String at = loader.getLocation();
		assertEquals(List.of("location=" + at, "title=" + at), fired);
		pilot.clear("text/plain");
		assertEquals("", area.getText());
	}

	@Test
	public void zoomAlwaysScalesTheUnzoomedFont() {
		ThePilot pilot = initedPilot();
		VisualComponent vis = (VisualComponent) pilot.createComponent();
		assertEquals(12, vis.getTheFont().getSize());
		// Each pair is a zoom and the size expected from the default 12. At 512 the size is 24 and
		// at 256 it is 12, but at 32 it is 4, above the 1.5 that 12*32/256 gives. The final 256
		// giving 12 again shows that each zoom scales the unzoomed size, not the last one.
		int[][] zoomAndSize = { { 512, 24 }, { 256, 12 }, { 32, 4 }, { 256, 12 } };
		for (int[] step : zoomAndSize) {
			pilot.setZoom(step[0]);
			assertEquals(step[1], vis.getTheFont().getSize());
		}
		pilot.setZoom(512);
		// A new font becomes the unzoomed size: 10 shows as 20 at zoom 512 and as 10 at 256.
		pilot.setFont(new Font("Monospaced", Font.PLAIN, 10));
		assertEquals(20, vis.getTheFont().getSize());
		pilot.setZoom(256);
		assertEquals(10, vis.getTheFont().getSize());
	}
}
