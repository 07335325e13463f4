package ZI;

import com.ubidcs.report.repository.item.ReportItem;

// 출력 전 처리 (prerender): 아이템에 값을 넣고 행 높이를 정한다.
public class E_2 {

	// 현재 줄의 아이템에 값을 넣고 높이를 정한다: 비활성 행이나 보이는 것이 없는 행은 0.
	public static void I(W.P_2 context, X.D_2 comp, W.G_2 row) {
		int mux = row.Q();
		boolean shown = false;
		// On a mux line the items of mux row mux-2 are used instead of the main items.
		int count = mux > 1 ? row.S(mux - 2).S() : row.M();
		for (int k = 0; k < count; k++) {
			ReportItem item = mux > 1 ? row.S(mux - 2).C(k) : row.B(k);
			I(context, comp, item, row.I());
			shown |= item.getVisible();
		}
		count = mux > 1 ? row.S(mux - 2).D() : row.K();
		for (int k = 0; k < count; k++)
			shown |= (mux > 1 ? row.S(mux - 2).Z(k) : row.C(k)).isVisible();
		// A disabled line, or one with nothing visible, gets height 0; otherwise it gets that
		// line's design height.
		row.Z(row.A() && shown ? (mux > 1 ? row.S(mux - 2).A() : row.i()) : 0);
	}

	// COLUMN, USERCOLUMN, IMAGECOLUMN은 컬럼 값, ARGUMENT는 그 번호의 파라미터.
	public static void I(W.P_2 context, X.D_2 comp, ReportItem item, String rowName) {
		// The ARGUMENT number is 1-based: "2" reads V()[1]. A non-number or out-of-range number
		// throws, and a null parameter becomes "null".
		if (item.getType().endsWith("COLUMN"))
			item.setValue(comp.getValue(context, item.getColumnName()));
		else if (item.getType().equals("ARGUMENT"))
			item.setValue(String.valueOf(comp.V().elementAt(
					Integer.parseInt(item.getColumnName()) - 1)));
	}
}
