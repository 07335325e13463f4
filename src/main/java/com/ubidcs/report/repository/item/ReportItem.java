package com.ubidcs.report.repository.item;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * A design item: COLUMN, USERCOLUMN, IMAGECOLUMN, COMMONTEXT, COMMONIMAGE, ARGUMENT, LINE,
 * RECTANGLE or CIRCLE. Its place is relative to the component (x) and to its row (y). A column
 * item shows the value of its column, an ARGUMENT the parameter numbered by its column name
 * (1-based), an image item the image file named by its value.
 */
public class ReportItem implements Cloneable {

	private String type;

	private Point startPoint;

	private int width;

	private int height;

	private String columnName;

	private String value;

	private boolean visible = true;

	private boolean autosize = false;

	/**
	 * Smallest font size for autofont; 0 turns it off.
	 */
	private int autofont = 0; // smallest font size for autofont, 0 = off

	private boolean htmlCodeProc = false;

	private boolean load = false;

	private String fontName = "Dialog";

	private int fontStyle = Font.PLAIN;

	private int fontSize = 10;

	private int lineThickness = 0;

	private int margin = 2;

	private Vector valueHtml; // laid out lines of an HTML value

	private Vector valueTable;

	private Color bodybgcolor;

	/**
	 * 100 means no scaling.
	 */
	protected int textWidth = 100; // horizontal text scale, percent

	public ReportItem(String type, int x, int y, int width, int height,
			String columnName, String value) {
		this.type = type;
		this.startPoint = new Point(x, y);
		this.width = width;
		this.height = height;
		// Construction turns null into "", but setValue can still store null.
		this.columnName = columnName == null ? "" : columnName;
		this.value = value == null ? "" : value;
	}

	public String getType() {
		return type;
	}

	public Point getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(int x, int y) {
		// A new Point replaces the old one, so a clone that shares it is not moved.
		startPoint = new Point(x, y);
	}

	public int getStartYPos() {
		return startPoint.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public boolean getVisible() {
		return visible;
	}

	public boolean getAutosize() {
		return autosize;
	}

	public void setAutosize(boolean autosize) {
		this.autosize = autosize;
	}

	public int getAutofont() {
		return autofont;
	}

	public void setAutofont(int autofont) {
		this.autofont = autofont;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean getHtmlCodeProc() {
		return htmlCodeProc;
	}

	public void setHtmlCodeProc(boolean htmlCodeProc) {
		this.htmlCodeProc = htmlCodeProc;
	}

	public boolean getLoad() {
		return load;
	}

	public void setLoad(boolean load) {
		this.load = load;
	}

	public int getLineThickness(String side) {
		// Every side has the same thickness.
		return lineThickness;
	}

	public int getTopMargin() {
		return margin;
	}

	public int getBottomMargin() {
		return margin;
	}

	public int getLeftMargin() {
		return margin;
	}

	public int getRightMargin() {
		return margin;
	}

	public String getFontName() {
		return fontName;
	}

	public int getFontStyle() {
		return fontStyle;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setValueHtml(Vector valueHtml) {
		this.valueHtml = valueHtml;
	}

	public void setValueTable(Vector valueTable) {
		this.valueTable = valueTable;
	}

	public void setBodybgcolor(Color bodybgcolor) {
		this.bodybgcolor = bodybgcolor;
	}

	public Object clone() {
		try {
			// The copy is shallow: startPoint, valueHtml and valueTable are shared until a setter
			// replaces them.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	// The font at the given size, scaled horizontally by the text width.
	protected Font font(int size) {
		Font font = new Font(fontName, fontStyle, size);
		// Scales only x, e.g. textWidth 80 gives 0.8.
		return textWidth == 100 ? font : font.deriveFont(AffineTransform
				.getScaleInstance(textWidth / 100.0, 1));
	}

	protected int inner() {
		// E.g. width 100 with margins 2+2 and no line leaves 96.
		return width - getLeftMargin() - getRightMargin() - 2 * lineThickness;
	}

	// The value laid out at the font size in lines of runs {text, font} that fit the inner width.
	protected Vector lines(Graphics2D graphics, int size) {
		// Pre-laid-out HTML is returned as is at every size, so a font change does not reflow it.
		if (htmlCodeProc && valueHtml != null)
			return valueHtml;
		Vector words = new Vector();
		// Every "\n" line ends with a break, so "a\n\nb" gives three lines. Trailing newlines are
		// dropped by split, and "" gives one empty line.
		for (String line : value.split("\n")) {
			for (String word : line.trim().split("\\s+"))
				if (word.length() > 0)
					words.addElement(new Object[] { word, font(size) });
			words.addElement(null);
		}
		return CI.J_2.I(graphics, words, inner());
	}

	private int linesHeight(Graphics2D graphics) {
		int total = 0;
		// Measured at the design font size.
		Vector lines = lines(graphics, fontSize);
		for (int k = 0; k < lines.size(); k++)
			total += CI.J_2.Z(graphics, (Vector) lines.elementAt(k))[1];
		return total;
	}

	// 줄바꿈된 텍스트가 더 필요로 하는 높이 (맞으면 0).
	public int getExpandspace(Graphics2D graphics) {
		// E.g. two 12-high lines plus margins 2+2 need 28; in a box of 18 that is 10 more.
		int need = linesHeight(graphics) + getTopMargin() + getBottomMargin()
				+ 2 * lineThickness;
		return Math.max(0, need - height);
	}

	// autofont까지 줄여가며 텍스트가 너비에 맞는 가장 큰 폰트 크기.
	public int getAdjustFontSize(Graphics2D graphics, int autofont) {
		int size = fontSize;
		// Shrinks until the text fits, stopping at autofont even if it still does not fit.
		while (size > autofont && !fits(graphics, size))
			size--;
		return size;
	}

	public void drawAtPrint(Graphics2D graphics, int x, int y, double ratio) {
		if (!visible)
			return;
		// Drawing works on a copy, so the scale, clip and colour don't leak to the caller.
		Graphics2D g = (Graphics2D) graphics.create();
		// Scaling comes first, so x, y and the item's box are in unscaled units.
		g.scale(ratio, ratio);
		g.setColor(Color.black);
		int left = x + startPoint.x, top = y + startPoint.y;
		if (type.equals("LINE")) {
			// Drawn from the start point to start + (width, height), so height 0 gives a
			// horizontal line.
			g.drawLine(left, top, left + width, top + height);
		} else if (type.equals("RECTANGLE")) {
			g.drawRect(left, top, width, height);
		} else if (type.equals("CIRCLE")) {
			g.drawOval(left, top, width, height);
		} else if (type.equals("IMAGECOLUMN") || type.equals("COMMONIMAGE")) {
			try {
				// The file is read on every draw; a failure is logged and drawing goes on.
				g.drawImage(ImageIO.read(new File(value)), left, top, width, height, null);
			} catch (Exception e) {
				T.D_2.Z("image " + value + ": " + e.getMessage());
			}
		} else {
			// Text past the box is clipped.
			g.clipRect(left, top, width, height);
			if (bodybgcolor != null) {
				g.setColor(bodybgcolor);
				g.fillRect(left, top, width, height);
				g.setColor(Color.black);
			}
			int lineTop = top + getTopMargin() + lineThickness;
			Vector lines = lines(g, fontSize);
			for (int k = 0; k < lines.size(); k++) {
				Vector line = (Vector) lines.elementAt(k);
				int[] metrics = CI.J_2.Z(g, line);
				float lineX = left + getLeftMargin() + lineThickness;
				for (int l = 0; l < line.size(); l++) {
					Object[] run = (Object[]) line.elementAt(l);
					g.setFont((Font) run[1]);
					// The baseline sits the line's largest ascent below its top.
					g.drawString((String) run[0], lineX, lineTop + metrics[0]);
					lineX += g.getFontMetrics().stringWidth((String) run[0]);
				}
				// An empty line advances by 0.
				lineTop += metrics[1];
			}
		}
		g.dispose();
	}

	// 늘어난 높이 위에 줄바꿈된 텍스트를 그린다 (print가 false면 그리지 않는다).
	public void drawAtPrintChained(Graphics2D graphics, int x, int y,
			boolean print, double ratio) {
		if (print)
			drawAtPrint(graphics, x, y, ratio);
	}

	// The text lies on one line no wider than the box at the font size.
	protected boolean fits(Graphics2D graphics, int size) {
		Vector lines = lines(graphics, size);
		// No lines counts as fitting; wrapped text never fits.
		return lines.size() == 0 || (lines.size() == 1
				&& CI.J_2.Z(graphics, (Vector) lines.elementAt(0))[2] <= inner());
	}

	protected int lineHeight(Graphics2D graphics, int size) {
		// The height of the horizontally scaled font.
		return graphics.getFontMetrics(font(size)).getHeight();
	}
}
