/*
 * Shows PDF documents in a Viewer component and looks up script drivers by a naming pattern.
 * createComponent builds and activates one Viewer on first use and returns the same one after
 * that. parse and setZoom act on that Viewer, so createComponent must run before them. parse
 * points the viewer at the loader's location and fires location and title changes. dispose clears
 * the document, deactivates the viewer and drops it.
 */
package ice.pilots.pdf;

import com.adobe.acrobat.Viewer;

import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.ScriptDriver;
import ice.storm.Scripter;

import java.awt.Component;
import java.io.IOException;

public class ThePilot extends Pilot
    {
    Viewer acrobat;
    public ScriptDriver createScriptDriver(String script, Scripter rt, String decoder)
        {
        // For example, script "JavaScript" loads ice.pilots.pdf.JavaScriptDriver. Any failure to
        // load, create, cast or init the driver returns null.
        String driverName = "ice.pilots.pdf." + script + "Driver";
        try
            {
            ScriptDriver driver = (ScriptDriver)(Class.forName(driverName).newInstance());
            driver.init(this);
            return driver;
            }
        catch(Exception e)
            {
            return null;
            }
        }
    public ThePilot()
        {
        }
        
    public Component createComponent()
        {
        if (acrobat == null)
            {
            try
                {
                // If construction throws, the trace is printed and null is returned, and the next
                // call tries again.
                acrobat = new Viewer(true);
                acrobat.activate();
                }
            catch(Exception e)
                {
                e.printStackTrace();
                }
            }
        return acrobat;
        }
        
    public void clear(String content)
        {
        }
        
    public void parse(ContentLoader loader) throws java.io.IOException
        {
        try
            {
            acrobat.setDocumentURL(loader.getLocation());
            }
        catch(Exception e)
            {
            // Any failure in setDocumentURL becomes an IOException that names the location.
            throw new IOException("Acrobat: Could not load " + loader.getLocation());
            }
        context.firePropertyChange("location", null, loader.getLocation());
        context.firePropertyChange("title",null,"Displaying " + loader.getLocation());
        }
        
    public void setZoom(int zoom)
        {
        super.setZoom(zoom);
        try
            {
            // Zoom is in 1/256 units, so 512 becomes 2.0 and 256 becomes 1.0. Viewer errors are
            // ignored.
            acrobat.zoomTo(zoom / 256.0d);
            }
        catch(Exception e)
            {
            }
        }
                
    public void dispose()
        {
        try
            {
            // With acrobat null this throws a NullPointerException, which the empty catch absorbs.
            acrobat.setDocumentInputStream(null);
            }
        catch(Exception e) {}
        super.dispose();
        if (acrobat != null)
            acrobat.deactivate();
        acrobat = null;
        }
    }
