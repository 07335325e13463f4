/*
 * Parses an HTML string with Swing's parser into words, each tagged with a font that adds bold or
 * italic to a base font, then packs them into lines that fit the box's inner width. It also
 * collects the text of table cells row by row and reads the body's bgcolor. The static packer is
 * shared with ReportItem's plain-text layout, and Z measures a packed line for drawing. Words
 * travel as {text, font} arrays, with null marking a line break.
 */
package CI;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import javax.swing.text.html.parser.ParserDelegator;

// HTML 텍스트를 박스 안에 줄 단위로 배치한다.
public class J_2 {

	/**
	 * Returns {Vector lines, Vector tables, Color background}: each line a Vector of runs
	 * {String text, Font font} that fits the inner width of the box, each table a Vector of rows
	 * of cell texts, and the body's bgcolor (or null).
	 */
	public Vector I(Graphics2D graphics, String html, double x, int y, int w, int h,
			int thickTop, int thickBottom, int thickLeft, int thickRight,
			int topMargin, int bottomMargin, int leftMargin, int rightMargin,
			double ratio, String fontName, int fontStyle, int fontSize) {
		// Every word's font is derived from this font, so its own style is kept and bold or italic
		// is added on top.
		Font base = new Font(fontName, fontStyle, fontSize);
		Vector words = new Vector(); // {text, font}, null = line break
		Vector tables = new Vector();
		// A one-element array, so the anonymous callback can set the colour even though captured
		// locals must be effectively final.
		Color[] background = new Color[1];
		HTMLEditorKit.ParserCallback reader = new HTMLEditorKit.ParserCallback() {
			// These are counters, so nested bold or italic tags turn the style off only when the
			// outermost one closes.
			int bold = 0, italic = 0;

			// True from a TD or TH start tag until its end tag; text seen meanwhile is also stored
			// in the current table row.
			boolean cell = false;

			public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
				if (t == HTML.Tag.B || t == HTML.Tag.STRONG)
					bold++;
				else if (t == HTML.Tag.I || t == HTML.Tag.EM)
					italic++;
				else if (t == HTML.Tag.BODY && a.getAttribute(HTML.Attribute.BGCOLOR) != null)
					background[0] = new StyleSheet().stringToColor(
							a.getAttribute(HTML.Attribute.BGCOLOR).toString());
				else if (t == HTML.Tag.TABLE)
					tables.addElement(new Vector());
				else if (t == HTML.Tag.TR && tables.size() > 0)
					((Vector) tables.lastElement()).addElement(new Vector());
				// The |= means that other start tags inside a cell never clear the flag; only the
				// cell's end tag does.
				cell |= t == HTML.Tag.TD || t == HTML.Tag.TH;
				// Block tags such as P, DIV, TR and TD start a new line on both their start and
				// end tags.
				if (t.breaksFlow())
					lineBreak();
			}

			public void handleEndTag(HTML.Tag t, int pos) {
				if (t == HTML.Tag.B || t == HTML.Tag.STRONG)
					bold--;
				else if (t == HTML.Tag.I || t == HTML.Tag.EM)
					italic--;
				else if (t == HTML.Tag.TD || t == HTML.Tag.TH)
					cell = false;
				if (t.breaksFlow())
					lineBreak();
			}

			// BR always adds a break, even right after another one, so two BRs give an empty line;
			// lineBreak never does this.
			public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
				if (t == HTML.Tag.BR)
					words.addElement(null);
			}

			public void handleText(char[] data, int pos) {
				String text = new String(data);
				Font font = base.deriveFont(base.getStyle() | (bold > 0 ? Font.BOLD : 0)
						| (italic > 0 ? Font.ITALIC : 0));
				// Trimming and splitting on whitespace collapses spaces; whitespace-only text
				// yields just "", which the length check drops.
				for (String word : text.trim().split("\\s+"))
					if (word.length() > 0)
						words.addElement(new Object[] { word, font });
				// The raw, untrimmed text goes into the last row of the last table; it is skipped
				// while that table has no TR yet.
				if (cell && tables.size() > 0 && ((Vector) tables.lastElement()).size() > 0)
					((Vector) ((Vector) tables.lastElement()).lastElement()).addElement(text);
			}

			private void lineBreak() {
				// Skips a break at the very start or right after another break, so adjacent block
				// tags give only one line break.
				if (words.size() > 0 && words.lastElement() != null)
					words.addElement(null);
			}
		};
		try {
			// The true argument tells the parser to ignore any charset declared in the HTML.
			new ParserDelegator().parse(new StringReader(html), reader, true);
		} catch (Exception e) {
			// A parse error is only logged; whatever was collected before it is still laid out
			// below.
			T.D_2.Z("HTML: " + e.getMessage());
		}
		Vector result = new Vector();
		// Inner width is the box width minus both borders and both margins, e.g. 200 - 1 - 1 - 2 -
		// 2 = 194.
		result.addElement(I(graphics, words, w - thickLeft - thickRight - leftMargin - rightMargin));
		result.addElement(tables);
		result.addElement(background[0]);
		return result;
	}

	// Packs words {text, font} into lines no wider than width; null ends a line.
	public static Vector I(Graphics2D graphics, Vector words, int width) {
		Vector lines = new Vector();
		Vector line = new Vector();
		int used = 0;
		for (int k = 0; k < words.size(); k++) {
			Object[] word = (Object[]) words.elementAt(k);
			// A break closes the current line even when it is empty, so consecutive breaks give
			// empty lines.
			if (word == null) {
				lines.addElement(line);
				line = new Vector();
				used = 0;
				continue;
			}
			// A space is prepended only when the word is not first on its line, and it is measured
			// in the word's own font.
			String text = (line.size() > 0 ? " " : "") + word[0];
			int advance = graphics.getFontMetrics((Font) word[1]).stringWidth(text);
			// Wrapping needs a non-empty line, so a single word wider than the width stays alone
			// on an overflowing line.
			if (line.size() > 0 && used + advance > width) {
				lines.addElement(line);
				line = new Vector();
				// The word starts the new line, so it is measured again without the leading space.
				text = (String) word[0];
				advance = graphics.getFontMetrics((Font) word[1]).stringWidth(text);
				used = 0;
			}
			Object[] last = line.size() > 0 ? (Object[]) line.lastElement() : null;
			// Consecutive words with an equal font are merged into one run; e.g. "a" then " b"
			// become the run "a b".
			if (last != null && last[1].equals(word[1]))
				last[0] = last[0] + text; // 같은 폰트는 한 run으로
			else
				line.addElement(new Object[] { text, word[1] });
			used += advance;
		}
		// A trailing null leaves an empty line here, which is dropped, so text ending with a break
		// adds no blank line.
		if (line.size() > 0)
			lines.addElement(line);
		return lines;
	}

	// {ascent, height, width} of a line of runs.
	public static int[] Z(Graphics2D graphics, Vector line) {
		// Ascent and height are the largest among the runs, and width is their sum; a 10pt run
		// next to a 14pt run takes the 14pt height.
		int[] metrics = new int[3];
		for (int k = 0; k < line.size(); k++) {
			Object[] run = (Object[]) line.elementAt(k);
			FontMetrics fm = graphics.getFontMetrics((Font) run[1]);
			metrics[0] = Math.max(metrics[0], fm.getAscent());
			metrics[1] = Math.max(metrics[1], fm.getHeight());
			metrics[2] += fm.stringWidth((String) run[0]);
		}
		return metrics;
	}
}
