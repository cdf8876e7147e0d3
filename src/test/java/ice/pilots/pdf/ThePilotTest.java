/*
 * Tests the PDF pilot with files made on the spot: a one-page document from PDFBox, a file holding
 * plain text, and a pilot that never parses. The parse helper creates the component before
 * parsing, as the pilot's parse needs it, and records each fired property change as name=value.
 */
package ice.pilots.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import ice.storm.ContentLoader;
import ice.storm.PilotContext;
import ice.storm.Viewport;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;

public class ThePilotTest {

	private final List<String> fired = new ArrayList<>();
	private final ThePilot pilot = new ThePilot();

	private ContentLoader parse(File file) throws IOException {
		PilotContext ctx = new PilotContext(new Viewport("v"));
		ctx.addPropertyChangeListener(e -> fired.add(e.getPropertyName() + "=" + e.getNewValue()));
		pilot.init(ctx, "awt");
		pilot.createComponent();
		ContentLoader loader = new ContentLoader(file.toURI().toURL());
		pilot.parse(loader);
		return loader;
	}

	@Test
	public void parseLoadsThePdf() throws Exception {
		File file = File.createTempFile("doc", ".pdf");
		try (PDDocument doc = new PDDocument()) {
			doc.addPage(new PDPage());
			doc.save(file);
		}
		String at = parse(file).getLocation();
		// Unlike the other pilots, the PDF pilot starts its title with "Displaying".
		assertEquals(List.of("location=" + at, "title=Displaying " + at), fired);
	}

	@Test
	public void aFileThatIsNoPdfCannotLoad() throws Exception {
		File file = File.createTempFile("bad", ".pdf");
		Files.write(file.toPath(), "no pdf".getBytes());
		try {
			parse(file);
			fail();
		} catch (IOException e) {
			assertEquals("Acrobat: Could not load " + file.toURI().toURL(), e.getMessage());
		}
		// A failed load fires neither location nor title.
		assertEquals(List.of(), fired);
	}

	@Test
	public void disposeDropsTheViewer() {
		Component viewer = pilot.createComponent();
		pilot.dispose();
		// After dispose the pilot builds a new viewer instead of handing back the old one.
		assertNotSame(viewer, pilot.createComponent());
	}
}
