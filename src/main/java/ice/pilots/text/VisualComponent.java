package ice.pilots.text;

import java.awt.Font;

/**
 * The component that shows the text pilot's text.
 */
public interface VisualComponent {

	void setTheText(String text);

	void setTheFont(Font font);

	Font getTheFont();
}
