package X;

import com.ubidcs.report.repository.item.CellItem;

import java.awt.Graphics2D;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A cell area of a DA row: CellItems placed inside the area. The cells that fit above the
 * component's limit are handed to it to draw at the page end; the rest go on at the top of the
 * next page, shifted up by the height already printed.
 */
public class K_2 extends E_2 {

	private Vector cells; // CellItem

	private boolean split; // may continue on the next page

	private Vector printed = new Vector(); // cells printed on earlier pages

	private int offset = 0; // y in the area where the next page's part starts

	private boolean scanned = false;

	public K_2(int x, int y, int width, int height, boolean split, Vector cells) {
		setBounds(x, y, width, height);
		this.split = split;
		this.cells = cells;
	}

	public boolean I() {
		return isVisible();
	}

	public boolean Z() {
		return split;
	}

	public Vector B() {
		return cells;
	}

	public boolean C() {
		return scanned;
	}

	public void I(W.P_2 context, Graphics2D graphics, int y, boolean print,
			H_2 comp, double ratio, int x, int idx, boolean pending,
			Hashtable cellItems) {
		// Nothing changes when print is false, including the pending state and offset.
		if (!print) // 측정 단계: 아무것도 배치하지 않는다.
			return;
		// Records whether this call continues content held back on an earlier page.
		scanned = z();
		// A fresh start forgets the cells already printed.
		if (!z()) {
			printed = new Vector();
			offset = 0;
		}
		int next = Integer.MAX_VALUE;
		for (int k = 0; k < cells.size(); k++) {
			CellItem cell = (CellItem) cells.elementAt(k);
			if (printed.contains(cell))
				continue;
			// The area's position on the page, moved up by the part already printed on earlier
			// pages.
			int top = y + getY() + cell.getStartYPos() - offset;
			// With split, a cell is held back when its bottom minus comp.K() exceeds comp.d(). The
			// smallest held-back start y is kept. Without split every cell is placed.
			if (split && top + cell.getHeight() - comp.K() > comp.d()) {
				next = Math.min(next, cell.getStartYPos());
				continue;
			}
			// A clone is placed so the design cell keeps its start point; setStartPoint makes a
			// new Point.
			CellItem placed = (CellItem) cell.clone();
			ZI.E_2.I(context, comp, placed, "DA");
			placed.setStartPoint(x + getX() + cell.getStartPoint().x, top);
			cellItems.put(placed, placed);
			printed.addElement(cell);
		}
		// Example: cells at 0, 40 and 80 with the one at 80 held back. Next page the offset is 80,
		// so that cell is drawn at the area's top.
		F(next != Integer.MAX_VALUE);
		if (z())
			offset = next;
	}
}
