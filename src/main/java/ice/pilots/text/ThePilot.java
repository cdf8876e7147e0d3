/*
 * Shows plain text in a text component chosen by name and scales that component's font with the
 * zoom. init loads the component class and gives it the shared default font, so it must run before
 * the other methods. parse reads the whole stream line by line and hands the joined text to the
 * component. setZoom and setFont both compute the displayed size from unzoomedFont and zoomFactor,
 * so each keeps the other's value.
 */
package ice.pilots.text;

import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.PilotContext;

import java.awt.Component;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class ThePilot extends Pilot {

	private URL theURL;
	private VisualComponent vis;
	/**
	 * 256 means 100%; setZoom does nothing when it is asked for the zoom already stored.
	 */
	private int zoomFactor = 256;
	private Font unzoomedFont;
	/**
	 * Created lazily as 12 point Monospaced and shared by all instances. init reads it when it
	 * runs, so setDefaultFont affects only components set up afterwards.
	 */
	private static Font defaultFont;
	
	public static Font getDefaultFont() {
		if (defaultFont == null) {
			defaultFont = new Font("Monospaced", Font.PLAIN, 12);
		}
		return defaultFont;
	}
	public static void setDefaultFont(Font defaultFont) {
		ThePilot.defaultFont = defaultFont;
	}
 	
	public ThePilot()
	{
	}
	
	public void init(PilotContext ctx, String name)
	{
		context = ctx;
    	// For example, name "awt" loads ice.pilots.text.awt.TextArea. Any failure prints its trace
    	// and leaves vis null.
    	String vcName = "ice.pilots.text." + name + ".TextArea";
		try
		{
			vis = (VisualComponent)Class.forName(vcName).newInstance();
			vis.setTheFont(unzoomedFont = getDefaultFont());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public URL getBaseLocation() {
		return theURL;
	}
	
	public Component createComponent()
	{
		return (Component)vis;
	}
	
	public void clear(String content)
	{
		vis.setTheText("");
	}
	
	public void parse(ContentLoader loader) throws java.io.IOException
	{
		theURL = loader.getURL();
		firePropertyChange("location", null, loader.getLocation());
		firePropertyChange("title", null, loader.getLocation());
		StringBuffer sb = new StringBuffer();
		// No charset is given, so bytes are decoded with the platform default charset.
		BufferedReader rdr = new BufferedReader(new InputStreamReader(loader.getInputStream()));
		try
		{
		String line = rdr.readLine();
		while(line != null)
		{
			sb.append(line);
			// Every line, including a last one without a terminator, ends in '\n' whatever its
			// original line ending.
			sb.append('\n');
			line = rdr.readLine();
		}
		}
		finally
		{
		// A read error still closes the reader and the content stream.
		rdr.close();
		}
		vis.setTheText(sb.toString());
	}
	
	// zoom factor is in 1/256 units (256 = 100%)
	public void setZoom(int zoom)
	{
		if ( zoom != zoomFactor)
		{
			zoomFactor = zoom;
			Font f = unzoomedFont;
			if (f != null)
			{
				int size = f.getSize();
				// The unzoomed size is scaled by zoom/256 with a floor of 4, e.g. 12 at 512 gives
				// 24 and at 256 again 12.
				size = ((size * zoomFactor) >> 8);
				// Small zooms are floored, e.g. 12 at 64 gives 3, which is raised to 4.
				if (size < 4)
					size = 4;
				// When the rounded size is unchanged, e.g. 12 at 260 gives 12, the font is left
				// alone.
				if (size != vis.getTheFont().getSize())
				{
					vis.setTheFont(new Font(f.getName(), f.getStyle(), size));
				}
			}
		}
	}
		
	public void setFont(Font font)
	{
		unzoomedFont = font;
		// The new font becomes the unzoomed base and the current zoom applies at once, e.g. 10 at
		// 384 gives 15.
		int size = ((font.getSize() * zoomFactor) >> 8);
		if (size < 4)
			size = 4;
		Font f = new Font(font.getName(), font.getStyle(), size);
		if (!f.equals(vis.getTheFont()))
			vis.setTheFont(f);
	}

}
