package ice.pilots.notsupported;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

/**
 * Shows the box of one not-supported pilot at the size it is laid out to; a click saves the
 * content.
 */
class MyComponent extends Component {

    private ThePilot pilot;

    MyComponent(ThePilot pilot) {
        this.pilot = pilot;
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                try {
                    pilot.doSave();
                } catch (IOException ex) {
                    // A click has no caller to take the error.
                    ex.printStackTrace();
                }
            }
        });
    }

    public void paint(Graphics g) {
        pilot.paint(g);
    }

    public Dimension getPreferredSize() {
        return new Dimension(pilot.getWidth(), pilot.getHeight());
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        pilot.setSize(width, height);
    }
}
