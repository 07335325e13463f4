/*
 * Group level built from a named design row: each item whose type ends with COLUMN adds its
 * column, in ascending order, as a break column.
 */
package X;

import com.ubidcs.report.repository.item.ReportItem;

import java.util.Vector;

// 그룹 레벨: GH 행과 그 행이 보여주는 컬럼들(브레이크 컬럼).
public class G_2 {

	private String rowName;

	private Vector columns = new Vector(); // W.W_2

	public G_2(D_2 component, String rowName) {
		this.rowName = rowName;
		W.G_2 row = component.I(rowName);
		for (int k = 0; k < row.M(); k++) {
			ReportItem item = row.B(k);
			// endsWith matches COLUMN, USERCOLUMN and IMAGECOLUMN alike.
			if (item.getType().endsWith("COLUMN"))
				columns.addElement(new W.W_2(item.getColumnName(), "ASC"));
		}
	}

	public String I() {
		return rowName;
	}

	public Vector Z() {
		return columns;
	}

	public int C() {
		return columns.size();
	}
}
