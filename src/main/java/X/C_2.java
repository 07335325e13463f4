/*
 * Table item: on each draw call it copies the values by index into its cell items and, when
 * printing, draws each cell shifted by the table's position plus x and y.
 */
package X;

import com.ubidcs.report.repository.item.ReportItem;

import java.awt.Graphics2D;
import java.util.Vector;

// 테이블 아이템: 셀마다 values의 같은 인덱스 값을 보여준다 (주어진 경우).
public class C_2 extends E_2 {

	private Vector columns; // column names

	private Vector cells; // ReportItem, placed inside the table

	public C_2(int x, int y, int width, int height, Vector columns, Vector cells) {
		setBounds(x, y, width, height);
		this.columns = columns;
		this.cells = cells;
	}

	public Vector F() {
		return columns;
	}

	public Vector J() {
		return cells;
	}

	public void I(W.P_2 context, Graphics2D graphics, int y, boolean print,
			Vector values, double ratio, int x, int idx) {
		for (int k = 0; k < cells.size(); k++) {
			ReportItem cell = (ReportItem) cells.elementAt(k);
			// A null or short values vector leaves the remaining cells with their earlier values;
			// with print false, only the values are set.
			if (values != null && k < values.size())
				cell.setValue((String) values.elementAt(k));
			if (print)
				cell.drawAtPrint(graphics, x + getX(), y + getY(), ratio);
		}
	}
}
