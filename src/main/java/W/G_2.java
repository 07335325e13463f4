/*
 * Holds one design row: report items and draw items for its main line, plus mux rows that act as
 * its further lines. E selects the current line and resets the current height to that line's
 * design height, and Z can then override it (prerender sets 0 for a hidden row). clone gives the
 * copy its own report items and mux rows but shares the draw items and the once and sort vectors
 * with the original.
 */
package W;

import com.ubidcs.report.repository.item.ReportItem;

import java.util.Vector;

// Design row (DH, GHn, DA, GFn, ...): report items, drawing items and mux rows.
public class G_2 implements Cloneable {

	private String name;

	/**
	 * The main line's design height; Z never changes it, so E can restore it.
	 */
	private int height; // main line height

	private int current; // height of the current line

	/**
	 * Mux 1 is the main line and mux n (n >= 2) is muxRows element n - 2; e.g. mux 3 uses S(1).
	 */
	private int mux = 1; // 1 = main line, n = mux row n-2

	private boolean enabled = true;

	private boolean eachPage = false;

	private boolean repeat = false;

	private Vector items; // ReportItem

	private Vector drawItems; // X.E_2

	private Vector muxRows = new Vector(); // Z_2

	private Vector once = new Vector(); // column names shown once

	private Vector sort = new Vector(); // W_2

	public G_2(String name, int height, Vector items, Vector drawItems, Z_2... muxRows) {
		this.name = name;
		this.height = height;
		this.current = height;
		this.items = items;
		this.drawItems = drawItems;
		for (Z_2 row : muxRows)
			this.muxRows.addElement(row);
	}

	public String I() {
		return name;
	}

	public int M() {
		return items.size();
	}

	public ReportItem B(int k) {
		return (ReportItem) items.elementAt(k);
	}

	public int K() {
		return drawItems.size();
	}

	public X.E_2 C(int k) {
		return (X.E_2) drawItems.elementAt(k);
	}

	public X.E_2 G(int k) {
		return C(k);
	}

	public int O() {
		return muxRows.size();
	}

	public Z_2 S(int k) {
		return (Z_2) muxRows.elementAt(k);
	}

	public int Q() {
		return mux;
	}

	public void E(int mux) {
		this.mux = mux;
		// Height follows the selected line: E(3) takes S(1)'s height, and E(1) takes the main
		// height.
		current = mux > 1 ? S(mux - 2).A() : height;
	}

	public int F() {
		return current;
	}

	public void Z(int height) {
		current = height;
	}

	public int i() {
		return height;
	}

	public boolean A() {
		return enabled;
	}

	public void A(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean E() {
		return eachPage;
	}

	public boolean S() {
		return repeat;
	}

	public Vector U() {
		return once;
	}

	public Vector T() {
		return sort;
	}

	// 리포트 아이템(먹스 행 포함)을 복제한 사본.
	public Object clone() {
		try {
			G_2 copy = (G_2) super.clone();
			// The copy gets cloned items, so setting values while printing it leaves the
			// original's items untouched.
			copy.items = I(items);
			copy.muxRows = new Vector();
			// The loop reads this row's mux rows, because copy.muxRows has just been replaced by
			// an empty Vector.
			for (int k = 0; k < O(); k++)
				copy.muxRows.addElement(S(k).clone());
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	/**
	 * Also used by Z_2.clone; each element must be a ReportItem, or the cast fails.
	 */
	static Vector I(Vector items) {
		Vector copy = new Vector();
		for (int k = 0; k < items.size(); k++)
			copy.addElement(((ReportItem) items.elementAt(k)).clone());
		return copy;
	}
}
