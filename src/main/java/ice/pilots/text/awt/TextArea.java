package ice.pilots.text.awt;

import ice.pilots.text.VisualComponent;

import java.awt.Font;

/**
 * The text pilot's component for init name "awt": an AWT text area.
 */
public class TextArea extends java.awt.TextArea implements VisualComponent {

	public void setTheText(String text) {
		setText(text);
	}

	public void setTheFont(Font font) {
		setFont(font);
	}

	public Font getTheFont() {
		return getFont();
	}
}
