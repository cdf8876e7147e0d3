/*
 * Displays a placeholder for content that has no matching handler and lets the user save the raw
 * content to a file. clear records the content type that paint prints, and setSize sets the box
 * that paint fills. parse keeps the loader and its URL, then fires location, title and hint
 * changes and refreshes the context. doSave depends on the state parse stored, so parse must run
 * first. doSave asks for a path in a save dialog, creates any missing parent folders and copies
 * the loader's stream to the file in chunks. After one completed save it sets a flag, and later
 * calls then do nothing.
 */
package ice.pilots.notsupported;

import ice.storm.ContentLoader;
import ice.storm.Hint;
import ice.storm.LPilot;
import ice.storm.Pilot;
import ice.storm.Viewport;

import java.awt.Color;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

public class ThePilot extends LPilot {

    /**
     * Start at 300 by 300 and are replaced by setSize; they bound the painted box and are what
     * getWidth and getHeight return.
     */
    private int width = 300;
    private int height = 300;

    /**
     * Size of the byte buffer and the most bytes asked for in each read in doSave.
     */
    private int BUFFERSIZE = 16384;

    private URL theURL;
    private String contentType;
    private ContentLoader theContentLoader;

    // this flag ensures that the doSave method does not retrigger
    // the save download action.
    private boolean alreadySaved = false;

    public void clear(String contentType) {
        this.contentType = contentType;
    }

    public void parse(ContentLoader theContentLoader) throws IOException {
        this.theContentLoader = theContentLoader;
        theURL = theContentLoader.getURL();
        firePropertyChange("location", null, theContentLoader.getLocation());
        firePropertyChange("title", null, theContentLoader.getLocation());
        Hint h = new Hint(this, theContentLoader);
        // For a type such as text/x-foo the description reads: The content of type "text/x-foo" is
        // not supported.
        h.setCustomDescription(new StringBuffer("The content of type \"").append(theContentLoader.getContentType()).append("\" is not supported").toString());
        firePropertyChange("hint", null, h);
        getPilotContext().refresh();
    }

    public void paint(Graphics g) {
            g.setColor(Color.lightGray);
            g.fillRect(0,0, width, height);
            g.setColor(Color.black);
            g.drawString("No pilot found for ", 10, 20);
            g.drawString(this.contentType, 10, 40);
            g.setColor(Color.black);
            // The outline uses width - 1 and height - 1 so it lands on the last pixel row and
            // column of the filled area, e.g. 299 for a 300 by 300 box.
            g.drawRect(0,0, width - 1, height - 1);
    }

    public Component createComponent() {
        return new MyComponent(this);
    }

    void doSave() throws IOException {
            String chosenPath;

            if (alreadySaved) return;

            // The suggested name is everything after the last slash of the URL's file part, which
            // includes any query, e.g. "/docs/a.bin?x=1" gives "a.bin?x=1". With no slash the
            // suggestion stays null and the dialog opens without a preset name.
            String urlPath = theURL.getFile();
            int     lastSlash = urlPath.lastIndexOf('/');
            String  suggestedSaveFilename = null;
            if (lastSlash >= 0) { // clean filename of path:
                suggestedSaveFilename = urlPath.substring(lastSlash + 1);
            }
            chosenPath = chooseFile(getPilotContext().findViewportByName(getPilotContext().getViewportId()), suggestedSaveFilename);
            // A cancelled dialog returns here before the flag is set, so a later call shows the
            // dialog again.
            if (chosenPath == null)
                return;

            File theFile;
            theFile = new File(chosenPath);
            // create parent dirs if necessary:
            if ( theFile.getParent() != null ) {
                File theFileDir = new File(theFile.getParent());
                if (!theFileDir.exists()) {
                    theFileDir.mkdirs();
                }
            }
            if (theFile != null) {
                FileOutputStream fos = new FileOutputStream(theFile);
                BufferedInputStream contentStream = null;
                try {
                BufferedOutputStream dest = new BufferedOutputStream(fos);
                contentStream = new BufferedInputStream(theContentLoader.getInputStream ());
                // count starts at 1 so the loop is entered; read returns -1 at end of stream,
                // which ends it. For example, 40000 bytes need at least three reads of up to
                // 16384.
                int count = 1;
                byte data[] = new byte[BUFFERSIZE];
                while (count > 0) {
                    count = contentStream.read(data, 0, BUFFERSIZE);
                    if (count > 0)
                        dest.write(data, 0, count);
                }
                dest.flush();
                dest.close();
                fos.flush();
                } finally {
                    // Closes the file and the content stream, also after a read or write error.
                    fos.close();
                    if (contentStream != null)
                        contentStream.close();
                }
                // Reached only when the whole copy finished without an exception; after an
                // IOException the flag stays false and a later call can retry.
                alreadySaved = true;
            }
        }

     public void setSize(int width, int height) {
         this.width = width;
         this.height = height;
     }

    public int getHeight() {
        return height;
    }
    public int getWidth() {
        return width;
    }

    private String chooseFile(Viewport parentViewport, String currentSuggestedFilename) {
            // A new hidden Frame serves as the owner of the save dialog.
            Frame owner = new Frame();
            FileDialog f= new FileDialog(owner, "Select file to Save:", FileDialog.SAVE);
            if (currentSuggestedFilename != null)
                f.setFile(currentSuggestedFilename);
            // show blocks until the user confirms or cancels, because a FileDialog is modal.
            f.show();
            // Disposing the owner frees it and its dialog; the chosen name stays readable.
            owner.dispose();

            // A null file name means the user cancelled; otherwise the directory and name are
            // joined as given.
            if ( f.getFile() == null)
                return null;
            else
                return f.getDirectory()+f.getFile();
    }

}
