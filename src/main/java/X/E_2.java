package X;

import java.awt.Container;
import java.awt.Graphics2D;
import java.util.Arrays;
import java.util.Vector;

/**
 * An item of a design row that draws itself (tables, cell areas), and the base of D_2. Its x is
 * in the component's space and its y inside its row; a top-level area's y is its page y.
 */
public class E_2 extends Container {

	private boolean pending = false; // content not yet printed

	private boolean scan = false;

	// 파라미터를 받는다 (기본 아이템은 쓰지 않는다).
	public void I(Vector params) {
	}

	// 실행 준비.
	public void I(W.P_2 context) {
		// Preparing a run always clears the pending flag first.
		Z(context);
	}

	// 초기화.
	public void Z(W.P_2 context) {
		F(false);
	}

	public void F(boolean pending) {
		this.pending = pending;
	}

	public boolean z() {
		return pending;
	}

	public void J(boolean scan) {
		this.scan = scan;
	}

	public boolean c() {
		return scan;
	}

	// 엑셀 컬럼 경계: x, x + width (xPos만큼 이동).
	public int[] I(W.P_2 context, int rowStart, int xPos, int[] bounds) {
		// Works on a copy, leaving bounds untouched. E.g. bounds {0,100}, x 20, width 50, xPos 10
		// gives {0,100,30,80}.
		int[] out = Arrays.copyOf(bounds, bounds.length + 2);
		out[bounds.length] = getX() + xPos;
		out[bounds.length + 1] = getX() + getWidth() + xPos;
		return out;
	}

	// 그리기 (기본 아이템은 그릴 것이 없다).
	public void I(W.P_2 context, Graphics2D graphics, int y, boolean print,
			double ratio, int x, int idx) {
	}

	/**
	 * Y() and W() both return getY().
	 */
	public int Y() {
		return getY();
	}

	public int W() {
		return getY();
	}
}
