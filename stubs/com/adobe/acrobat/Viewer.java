// Stand-in for the PDF viewer bean: only the members that the PDF pilot calls. Apache PDFBox
// loads and renders the document.
package com.adobe.acrobat;

import java.awt.Canvas;
import java.awt.Graphics;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * Shows the first page of one PDF document at a scale.
 */
public class Viewer extends Canvas {

	private PDDocument document;
	private double scale = 1.0;

	public Viewer(boolean b) {
	}

	public void activate() {
	}

	public void deactivate() {
	}

	public void setDocumentURL(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			setDocumentInputStream(in);
		}
	}

	// null drops the document.
	public void setDocumentInputStream(InputStream in) throws IOException {
		PDDocument loaded = in == null ? null : PDDocument.load(in);
		if (document != null)
			document.close();
		document = loaded;
		repaint();
	}

	public void zoomTo(double scale) {
		this.scale = scale;
		repaint();
	}

	public void paint(Graphics g) {
		if (document == null)
			return;
		try {
			g.drawImage(new PDFRenderer(document).renderImage(0, (float) scale), 0, 0, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
