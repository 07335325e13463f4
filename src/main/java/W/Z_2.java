package W;

import com.ubidcs.report.repository.item.ReportItem;

import java.util.Vector;

// Mux row: a further line of a design row, printed in turn for each record.
public class Z_2 implements Cloneable {

	private int height;

	private Vector items; // ReportItem

	private Vector drawItems; // X.E_2

	/**
	 * The item vectors are held as passed, not copied.
	 */
	public Z_2(int height, Vector items, Vector drawItems) {
		this.height = height;
		this.items = items;
		this.drawItems = drawItems;
	}

	public int D() {
		return drawItems.size();
	}

	public X.E_2 Z(int k) {
		return (X.E_2) drawItems.elementAt(k);
	}

	/**
	 * Same as Z(k).
	 */
	public X.E_2 B(int k) {
		return Z(k);
	}

	public int S() {
		return items.size();
	}

	/**
	 * Same as S().
	 */
	public int J() {
		return S();
	}

	public ReportItem C(int k) {
		return (ReportItem) items.elementAt(k);
	}

	public int A() {
		return height;
	}

	// 리포트 아이템을 복제한 사본.
	public Object clone() {
		try {
			// Only the report items are cloned; drawItems stays shared with the original.
			Z_2 copy = (Z_2) super.clone();
			copy.items = G_2.I(items);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}
}
