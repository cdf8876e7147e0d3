import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.PilotContext;
import ice.storm.Viewport;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * Does the browser's part for one file: Browse FILE [ZOOM] shows it with the pilot for its content
 * type and prints the pilot's property changes. ZOOM is in 1/256 units (256 = 100%).
 */
public class Browse {

	public static void main(String[] args) throws Exception {
		ContentLoader loader = new ContentLoader(new File(args[0]).toURI().toURL());
		String type = loader.getContentType();
		Pilot pilot = type.equals("text/plain") ? new ice.pilots.text.ThePilot()
				: type.equals("application/pdf") ? new ice.pilots.pdf.ThePilot()
				: new ice.pilots.notsupported.ThePilot();
		Viewport viewport = new Viewport("main");
		PilotContext context = new PilotContext(viewport);
		context.addPropertyChangeListener(e -> System.out.println(e.getPropertyName() + ": " + e.getNewValue()));
		// The PDF pilot's parse needs its component, and the not-supported pilot paints the type
		// that clear sets.
		pilot.init(context, "awt");
		pilot.clear(type);
		viewport.add(pilot.createComponent());
		pilot.parse(loader);
		if (args.length > 1)
			pilot.setZoom(Integer.parseInt(args[1]));
		viewport.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				pilot.dispose();
				System.exit(0);
			}
		});
		viewport.setSize(640, 480);
		viewport.setVisible(true);
	}
}
