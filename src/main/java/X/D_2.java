package X;

import com.ubidcs.report.repository.item.ReportItem;

import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.util.Vector;

import org.jdom.Element;

import ZI.AI_2;
import ZI.LI;

/**
 * The data component: its design rows (W.G_2), its SQL and settings, and the cached rows of a
 * run. A cached row is a Vector whose element 0 is its tag (BND, GHn, DA, GFn) and, for a data
 * record, whose element k is the value of the k-th column of the SQL's result.
 */
public class D_2 extends E_2 {

	/**
	 * C holds every row of the run and B the current band; D indexes into B.
	 */
	protected Vector C = new Vector(); // every cached row

	protected Vector B = new Vector(); // the rows of the current band

	protected int D = 0; // cursor in B

	protected int G = 0; // current N-up slot

	protected int H = 0; // DA rows drawn this page

	protected int S = 0; // dummy rows

	protected int J = 0; // max rows

	protected boolean K = false; // nupright

	protected int L = 0; // height kept for footers

	protected int[] M = new int[0]; // footer height per level

	protected boolean A = false; // a group header is pending

	protected Vector E; // the row after it

	protected boolean F = false; // headers/footers were drawn

	private String type;

	private String valueType;

	private int border;

	private Vector rows; // W.G_2

	private String sql = "";

	private Vector params = new Vector();

	private Vector columns = new Vector(); // column names of the SQL's result

	private int nupLines = 1;

	private boolean dummyPage = false;

	private boolean skipComp = false;

	private boolean finished = false;

	public D_2() {
		// No name or type, and an empty row list.
		this(null, null, 0, 0, 0, 0, 0, null, new Vector());
	}

	public D_2(String name, String type, int x, int y, int width, int height,
			int borderImage, String valueType, Vector rows) {
		setName(name);
		setBounds(x, y, width, height);
		this.type = type;
		this.border = borderImage;
		this.valueType = valueType;
		this.rows = rows;
	}

	public void B(int nupLines) {
		this.nupLines = nupLines;
	}

	public int F() {
		return nupLines;
	}

	public void D(int maxRows) {
		J = maxRows;
	}

	public int J() {
		return J;
	}

	public void F(int dummyRows) {
		S = dummyRows;
	}

	public int S() {
		return S;
	}

	public void Z(boolean dummyPage) {
		this.dummyPage = dummyPage;
	}

	public boolean A() {
		return dummyPage;
	}

	public void B(boolean skipComp) {
		this.skipComp = skipComp;
	}

	public boolean L() {
		return skipComp;
	}

	public void D(boolean nupRight) {
		K = nupRight;
	}

	public boolean M() {
		return K;
	}

	public int Z() {
		return rows.size();
	}

	public W.G_2 I(int k) {
		// Past the end this returns null instead of throwing.
		return k < rows.size() ? (W.G_2) rows.elementAt(k) : null;
	}

	public W.G_2 I(String name) {
		for (int k = 0; k < rows.size(); k++)
			if (I(k).I().equals(name))
				return I(k);
		return null;
	}

	public void Z(Vector params) {
		this.params = params;
	}

	public Vector V() {
		return params;
	}

	public String i() {
		return sql;
	}

	public void i(String sql) {
		this.sql = sql;
	}

	// 실행 시작: SQL 결과의 컬럼 이름을 메타데이터에서 읽어둔다.
	public void C(W.P_2 context) {
		columns = new Vector();
		// The statement is prepared only to read its metadata and is never executed. On any
		// failure columns stays empty, so every lookup returns 0.
		try (PreparedStatement statement = context.c.prepareStatement(sql)) {
			ResultSetMetaData meta = statement.getMetaData();
			for (int k = 1; k <= meta.getColumnCount(); k++)
				columns.addElement(meta.getColumnLabel(k));
		} catch (Exception e) {
			T.D_2.Z("SQL columns: " + e.getMessage());
		}
	}

	// 컬럼의 1부터 시작하는 위치 (캐시된 레코드의 인덱스), 없으면 0.
	public int I(W.P_2 context, String column) {
		// Labels match exactly. The +1 skips the tag at element 0 of a cached row, e.g. DEPT as
		// first column gives 1.
		return columns.indexOf(column) + 1;
	}

	/**
	 * The column's value in the current record: the record at the cursor; for a group header the
	 * first record after it, for a footer the last one before it (blank padding passed over).
	 */
	public String getValue(W.P_2 context, String column) {
		int index = I(context, column);
		// The row at the cursor is taken if it is DA, even when blank. Otherwise the search walks
		// backward from a GF row and forward from any other row, skipping DA rows whose values are
		// all empty.
		for (int k = D, step = 0; k >= 0 && k < B.size(); k += step) {
			Vector row = (Vector) B.elementAt(k);
			String tag = (String) row.elementAt(0);
			if (tag.equals("DA") && (step == 0
					|| String.join("", row.subList(1, row.size())).length() > 0))
				return index > 0 && index < row.size() ? (String) row.elementAt(index) : "";
			if (step == 0)
				step = tag.startsWith("GF") ? -1 : 1;
		}
		return "";
	}

	// 실행을 위해 디자인 행을 준비한다: 첫 줄(메인)부터.
	public void I(W.P_2 context, W.G_2 row) {
		// Each run starts on the main line, which also resets the current height.
		row.E(1);
	}

	// 먹스 행은 실행 상태를 갖지 않는다.
	public void I(W.P_2 context, W.Z_2 row) {
	}

	public void I(boolean finished) {
		this.finished = finished;
	}

	public boolean I() {
		return finished;
	}

	// 행의 아이템 중 아직 출력되지 않은 내용이 남은 것이 있는지.
	public boolean O() {
		// True if any draw item of any row, main line or mux row, still has content pending.
		for (int k = 0; k < Z(); k++) {
			W.G_2 row = I(k);
			for (int l = 0; l < row.K(); l++)
				if (row.C(l).z())
					return true;
			for (int l = 0; l < row.O(); l++)
				for (int m = 0; m < row.S(l).D(); m++)
					if (row.S(l).Z(m).z())
						return true;
		}
		return false;
	}

	public int R() {
		return getWidth();
	}

	public int X() {
		return getHeight();
	}

	public int B() {
		return getX();
	}

	// 오른쪽에 너비 R()/F()의 N-up 칸이 더 남았는지.
	public boolean Z(int x, int startX) {
		// The slot width is integer R()/F(), e.g. 555/3 = 185. An offset of 200 is slot 1, which
		// is below 2, so a slot remains.
		return F() > 1 && (x - B() - startX) / (R() / F()) < F() - 1;
	}

	// 다음 N-up 칸으로 (0으로 돌아감); N-up이 켜져 있는 동안 true.
	public boolean P() {
		// With F() = 3 the slot cycles 0, 1, 2, 0.
		if (F() <= 1)
			return false;
		G = (G + 1) % F();
		return true;
	}

	// 같은 페이지에서 바로 위에 출력된 레코드와 값이 같으면 한 번만 보이도록 비운다.
	public void I(ReportItem item) {
		// This applies only from the second DA row drawn on the page and when the band row right
		// above is a DA record. Values are compared as strings.
		if (H > 1 && D > 0) {
			Vector above = (Vector) B.elementAt(D - 1);
			int index = I(null, item.getColumnName());
			if (above.elementAt(0).equals("DA") && index > 0 && index < above.size()
					&& item.getValue().equals(above.elementAt(index)))
				item.setValue("");
		}
	}

	public Element I(Element parent, Element child) {
		// The string attributes are always written, with null as "". Numbers are written only when
		// nonzero.
		child.setAttribute("name", AI_2.Z(getName()));
		child.setAttribute("type", AI_2.Z(type));
		LI.I(child, "x", getX(), 0);
		LI.I(child, "y", getY(), 0);
		LI.I(child, "width", getWidth(), 0);
		LI.I(child, "height", getHeight(), 0);
		LI.I(child, "border", border, 0);
		child.setAttribute("valuetype", AI_2.Z(valueType));
		child.setAttribute("sql", AI_2.Z(sql));
		parent.addContent(child);
		return child;
	}
}
