package com.ubidcs.report.repository.item;

import java.awt.Graphics2D;

/**
 * A cell of a cell area. With autofit its text is fitted on one line in its box: the text width
 * shrinks a percent at a time down to the minimum, then the font a point.
 */
public class CellItem extends ReportItem {

	private boolean autoFit = false;

	/**
	 * A percentage of the normal text width.
	 */
	private int minTextWidth = 50;

	public CellItem(String type, int x, int y, int width, int height,
			String columnName, String value) {
		super(type, x, y, width, height, columnName, value);
	}

	public boolean getAutoFit() {
		return autoFit;
	}

	public void setAutoFit(boolean autoFit) {
		this.autoFit = autoFit;
	}

	public int getTextWidth() {
		return textWidth;
	}

	public void setTextWidth(int textWidth) {
		this.textWidth = textWidth;
	}

	public int getMinTextWidth() {
		return minTextWidth;
	}

	// The largest font size, up to size, whose line height fits the box.
	public int getAutofitFontSize(Graphics2D graphics, int size) {
		// The available height excludes the margins, e.g. 20-2-2 = 16. The size never drops below
		// 1.
		while (size > 1 && lineHeight(graphics, size) > getHeight() - getTopMargin() - getBottomMargin())
			size--;
		return size;
	}

	// True when the text lies on one line in the box at fontSize; always true at the smallest font.
	public boolean getAutofit(Graphics2D graphics, int width, int height,
			int fontSize, boolean oneLine) {
		// The size check uses the height argument, not getHeight().
		return fontSize <= 1 || (fits(graphics, fontSize)
				&& lineHeight(graphics, fontSize) <= height - getTopMargin() - getBottomMargin());
	}
}
