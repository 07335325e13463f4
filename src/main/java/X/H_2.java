package X;

import W.W_2;

import ZI.AI_2;
import ZI.LI;
import ZI.V_2;

import org.jdom.Element;
import com.ubidcs.report.repository.item.CellItem;
import com.ubidcs.report.repository.item.ReportItem;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class H_2 extends D_2 {

	/**
	 * Only returned by T() and written as MdcColumn elements when saving; the layout code here
	 * does not read it.
	 */
	private Vector masterColumns;

	/**
	 * Band key column names: they lead the sort order, a change in any of them starts a new BND
	 * band in C(context), and contains() matches them position by position against the requested
	 * key values.
	 */
	private Vector subColumns;

	/**
	 * Rebuilt by every C(context) call, with one G_2 for each template row whose name starts with
	 * "GH", in template order.
	 */
	private Vector groupHeaders; // Index -> Index + 1 = GH Level

	/**
	 * Handed to every K_2 draw call, which adds CellItem objects to it; they are drawn after the
	 * row loop when printing, and the table is replaced with a new one at the start of each page
	 * layout.
	 */
	private Hashtable cellItems = new Hashtable();

	/**
	 * Running y offset inside the component for the page being laid out; rows are drawn at rowTop
	 * + yPos, and the layout returns how far it has passed X().
	 */
	private int yPos = 0;

	/**
	 * N() reports this instead of yPos in N-up mode when it is larger, because moving to another
	 * column sets yPos back to the top.
	 */
	private int printYPos = 0; // 현재 Y 좌표값(Nup 출력모드에서의 필요)

	private int baseXPos = 0; // xPos의 기준값

	private int xPos = 0; // 현재 x좌표값(Nup 출력모드에서의 필요)

	private int rowTop = 0; // cmpLoc.Y + mdcPos.Y + 헤더 높이

	/**
	 * Width of the query result, taken from its first row; contains() uses it to size the blank DA
	 * rows it makes up.
	 */
	private int columnCount = 0;

	/**
	 * Set when the growth of the first DA row on a page had to be capped at the space left; the
	 * next pass then skips the value scan and takes the capped drawing path.
	 */
	boolean fontSizeAdjusted = false;

	/**
	 * When true, non-autosize items get fresh values and are prerendered before drawing; it is
	 * false for the pass right after one that set fontSizeAdjusted.
	 */
	boolean autofontEnabled = true;

	/**
	 * Set at the end of each layout call; while true, the next call skips contains() and so keeps
	 * B and the row cursor from the previous page.
	 */
	boolean autosizeActive = false;

	/**
	 * Recomputed for every row from X() or the printing area, then reduced by the footer
	 * reservation L except for footer rows.
	 */
	int bottomLimit; // 각 row별로 Y 최대한계값

	/**
	 * Copy of the first bottomLimit of a page, taken before the footer reservation; group footers
	 * are drawn only while yPos + L stays within it.
	 */
	int expandLimit; // 각 row별로 Y 최대한계값

	/**
	 * Holds rowTop of the last layout call; returned by f().
	 */
	int rowStart; // 각 row별로 Y 시작값

	/**
	 * Set at the first DA row on a page; drawRowItems and drawCellItems clear it, and set daDone,
	 * once a K_2 item reports C() as true.
	 */
	boolean daPending = false; // DA 아이템에 대한 SCAN SET 여부.

	/**
	 * Keeps daPending from being set again for the rest of the page.
	 */
	boolean daDone = false;

	public H_2() {
		super();
	}

	/**
	 * Base geometry goes to the superclass and the remaining options go through its setters; both
	 * column lists are kept by reference, so later changes by the caller are seen here.
	 */
	public H_2(String componentName, String componentType,
							int xPos, int yPos, int width, int height,
							int borderImage, String valueType, Vector reportItemTable,
							Vector masterColumns, Vector subColumns, 
							int nupLines, int maxRows, int dummyRows,boolean dummyPage, 
							boolean skipComp,  boolean nupRight) {
		super(componentName, componentType, xPos, yPos, width, height,
				borderImage, valueType, reportItemTable);
		this.masterColumns = masterColumns;
		this.subColumns = subColumns;
		B(nupLines);
		D(maxRows);
		F(dummyRows);
		Z(dummyPage);
		B(skipComp);
		D(nupRight);
	}

	public final Vector T() {
		return masterColumns;
	}

	public final Vector b() {
		return subColumns;
	}
	
	/**
	 * Z(vecParam) is applied to the component, then the same vector is handed to every item of
	 * every template row 0..Z()-1, both the row's own items and the items of each of its mux rows.
	 */
	public final void I(Vector vecParam) {
		Z(vecParam);
		for (int k = 0; k < Z(); k++) {
			W.G_2 row = I(k);
			for (int l = 0; l < row.K(); l++)
				row.C(l).I(vecParam);
			for (int l = 0; l < row.O(); l++) {
				W.Z_2 muxedRow = row.S(l);
				for (int m = 0; m < muxedRow.D(); m++) {
					muxedRow.Z(m).I(vecParam);
				}
			}
		}
	}

	/**
	 * Same traversal as the vector version: C(context) for the component itself, then I(context,
	 * row) for each template row and each mux row, and I(context) for every item in them.
	 */
	public final void I(W.P_2 context) {
		C(context);
		for (int k = 0; k < Z(); k++) {
			W.G_2 row = I(k);
			I(context, row);
			for (int l = 0; l < row.K(); l++)
				row.C(l).I(context);
			for (int l = 0; l < row.O(); l++) {
				W.Z_2 muxedRow = row.S(l);
				I(context, muxedRow);
				for (int m = 0; m < muxedRow.D(); m++) {
					muxedRow.Z(m).I(context);
				}
			}
		}
	}

	/**
	 * resetFlags runs first, so the cursors are cleared before each item's Z(context) call.
	 */
	public final void Z(W.P_2 context) {
		resetFlags(context);
		for (int k = 0; k < Z(); k++) {
			W.G_2 row = I(k);
			for (int l = 0; l < row.K(); l++)
				row.C(l).Z(context);
			for (int l = 0; l < row.O(); l++) {
				W.Z_2 muxedRow = row.S(l);
				for (int m = 0; m < muxedRow.D(); m++) {
					muxedRow.Z(m).Z(context);
				}
			}
			// E(1) is the same call the layout loop makes when a row has been through all its mux
			// rows, so each row starts its mux cycle afresh.
			row.E(1);
		}
	}

	// MIS의 Prerender()와 같은 기능의 메서드.
	// 실제 출력영역이 Display되기 전에 출력될 영역의 너비와 높이를 계산해야 할 필요가 있기 때문에
	// 컨트롤 정보중 DATA를 읽어서 필요한 부분들을 계산하여 저장해둔다.
	// 컴포넌트 출력시 이 저장된 DATA를 이용하여 출력영역을 관리하게 된다.
	public final void C(W.P_2 context) {
		super.C(context);
		// Both lists are rebuilt on every call, so rows from an earlier run never mix with this
		// one.
		groupHeaders = new Vector();
		C = new Vector();
		String SQL = i();
		// With no SQL nothing more happens and C stays empty, so contains() and the layout have no
		// rows to work with.
		if (SQL != null && !SQL.equals("")) {
			for (int k = 0; k < Z(); k++) {
				// context.P is checked throughout; returning here leaves C holding only the rows
				// built so far.
				if (context.P)
					return;
				W.G_2 hdrRow = I(k);
				if (hdrRow.I().substring(0, 2).equals("GH")) {
					if (context.P)
						return;
					G_2 groupHdr = new G_2(this, hdrRow.I());
					groupHeaders.addElement(groupHdr);
				}
			}
			// Sort keys are every band column in ascending order, then each DA sort item not
			// already present, with its own direction. Example: band columns at positions 2 and 5
			// and DA items (5 DESC, 3 ASC) give (2 ASC), (5 ASC), (3 ASC); the DESC on 5 is
			// dropped because selectedColumns already holds 5.
			Vector sortOptions = new Vector();
			Vector selectedColumns = new Vector();
			for (int k = 0; k < subColumns.size(); k++) {
				int returnColumnIndex = I(context, (String) subColumns.elementAt(k));
				selectedColumns.addElement(new Integer(returnColumnIndex));
				String direction = "ASC";
				sortOptions.addElement(new String[] { returnColumnIndex + "",
						direction });
			}
			for (int k = 0; k < I("DA").T().size(); k++) {
				W_2 sq = (W_2) I("DA").T().elementAt(k);
				int jj = I(context, sq.I());
				if (!selectedColumns.contains(new Integer(jj))) {
					String direction = sq.Z();
					sortOptions.addElement(new String[] { jj + "", direction });
					selectedColumns.addElement(new Integer(jj));
				}
			}
			try {
				F_2 sqlExec = new F_2();
				String[][] res = sqlExec.I(V(), context,
						SQL, sortOptions);
				// A leading BND row is written only when there are band columns; after it come
				// GH1..GHn, so C always opens with every group header.
				if (subColumns.size() > 0) {
					Vector row = new Vector();
					row.addElement("BND");
					C.addElement(row);
				}
				for (int k = 0; k < groupHeaders.size(); k++) {
					if (context.P)
						return;
					Vector row = new Vector();
					row.addElement("GH" + (k + 1));
					C.addElement(row);
				}
				int dataCnt = 0; // break를 위한 row수 count값. filter를 바꿀때
									// 사용
				int recCnt = 0; // 전체 row수 count값. DA의 size와 같다
				// One blank DA vector is shared by every padding row, so all padding entries in C
				// are the same object.
				Vector daRow = new Vector();
				daRow.addElement("DA");
				// An empty result still gives a complete structure: the headers above, S blank DA
				// rows when S is positive, then GFn..GF1.
				if (res == null || res.length < 1){
					if (S > 0) { // 빈 데이타에 대해서는 null value
						for (int k = 0; k < S; k++)
							C.addElement(daRow);
					}
					for (int k = groupHeaders.size(); k > 0; k--) {
						Vector row = new Vector();
						row.addElement("GF" + k);
						C.addElement(row);
					}
				}else{
					columnCount = res[0].length;
					for (int k = 0; k < columnCount; k++)
						daRow.addElement("");
					for (int i = 0; i < res.length; i++) {
						if (context.P)
							return;
						dataCnt++;
						recCnt++;
						// Slot 0 stays empty so that positions from I(context, name), which the
						// comparisons below use as indexes, line up with the stored rows, whose
						// element 0 is the tag.
						String[] record = new String[columnCount + 1];
						for (int k = 0; k < columnCount; k++) {
							record[k + 1] = V_2.getString(res[i][k]);
						}
						int bndLevel = -1;
						boolean ii_isBnd = false;
						// Only when the last entry of C has data width (tag plus columnCount
						// values) is the record compared; right after a header or footer tag row
						// no break can be detected.
						if (C.size() > 0) {
							Vector lastRecord = (Vector) C.lastElement();
							if (lastRecord.size() == columnCount + 1) {
								for (int k = 0; k < subColumns.size(); k++) {
									String subColumn = (String) subColumns
											.elementAt(k);
									if (!record[I(context, subColumn)]
											.equals(lastRecord.elementAt(I(
													context, subColumn)))) {
										ii_isBnd = true;
										break;
									}
								}
								// A band change pads the finished band up to S rows. recCnt
								// already counts the incoming record: after 3 rows it is 4, so
								// with S = 5 the loop from 4 to 5 adds 2 blanks. With A() true and
								// 7 rows, recCnt is 8 and fillCnt is 5 * ceil(7/5) = 10, so the
								// loop adds 3 blanks to reach 10.
								if (ii_isBnd) {
									if (S > 0) {
										int fillCnt = S;
										if (A()) {
											if ((recCnt - 1) == S) {
												fillCnt = 0;
											} else {
												fillCnt = S
														* (int) Math
																.ceil((double) (recCnt - 1)
																		/ (double) S);
											}
										}
										for (int k = recCnt; k <= fillCnt; k++)
											C.addElement(daRow);
									}
									// The counters restart at 1 because the incoming record is the
									// first row of the new band.
									recCnt = 1;
									dataCnt = 1;
									// Every group is closed (GFn..GF1), a BND marker is written,
									// and every group is reopened (GH1..GHn) before the record is
									// added below.
									for (int k = groupHeaders.size(); k > 0; k--) {
										Vector row = new Vector();
										row.addElement("GF" + k);
										C.addElement(row);
									}
									Vector row = new Vector();
									row.addElement("BND");
									C.addElement(row);
									for (int k = 0; k < groupHeaders.size(); k++) {
										Vector row1 = new Vector();
										row1.addElement("GH" + (k + 1));
										C.addElement(row1);
									}
								} else {
									// Within one band, the outermost group level whose key columns
									// changed is found; bndLevel is its 0-based index, and null
									// values count as "".
									for (int k = 0; k < groupHeaders.size(); k++) {
										G_2 row = (G_2) groupHeaders.elementAt(k);
										for (int l = 0; l < row.C(); l++) {
											String columnName = ((W_2) row.Z()
													.elementAt(l)).I();
											String value = record[I(context, columnName)];
											if (value == null)
												value = "";
											if (!value.equals(lastRecord
													.elementAt(I(context,
															columnName)))) {
												bndLevel = k;
												break;
											}
										}
										if (bndLevel != -1)
											break;
									}
								}
							}
						}
						// A group change at 0-based level k closes only the inner groups and
						// reopens them. Example: with 3 levels and a change at k = 1, GF3 and GF2
						// are written, then GH2 and GH3.
						if (bndLevel != -1) {
							if (S > 0) {
								int fillCnt = S;
								if (A()) {
									// recCnt == S + 1 means the group already holds exactly S
									// rows, so no padding is added.
									if (recCnt == (S + 1)) {
										fillCnt = 0;
									} else {
										// As on the band-break path above, recCnt - 1 leaves the
										// incoming record out of the rounded-up multiple.
										fillCnt = S
												* (int) Math.ceil((double) (recCnt - 1)
														/ (double) S);
									}
								}
								for (int k = recCnt; k <= fillCnt; k++)
									C.addElement(daRow);
							}
							recCnt = 1;
							dataCnt = 1;
							for (int k = groupHeaders.size(); k > bndLevel; k--) {
								Vector row = new Vector();
								row.addElement("GF" + k);
								C.addElement(row);
							}
							for (int k = bndLevel; k < groupHeaders.size(); k++) {
								Vector row = new Vector();
								row.addElement("GH" + (k + 1));
								C.addElement(row);
							}
						} else {
							// With groups or bands and J positive, records past J in the current
							// group are skipped, and recCnt is pinned to J so padding counts J
							// rows. Without groups, J caps the whole result: with J = 3, the
							// fourth record drops recCnt back to 3 and ends the loop.
							if (groupHeaders.size() > 0
									|| subColumns.size() > 0) {
								if (J > 0) {
									if (dataCnt > J) {
										recCnt = J;
										continue;
									}
								}
							} else if (J > 0 && dataCnt > J) {
								recCnt--;
								break;
							}
						}
						// Each kept record becomes a DA row of tag plus values, with null values
						// stored as "".
						Vector daDataRow = new Vector();
						daDataRow.addElement("DA");
						for (int k = 0; k < columnCount; k++) {
							String value = record[k + 1];
							if (value == null)
								value = "";
							daDataRow.addElement(value);
						}
						C.addElement(daDataRow);
					}
					// The last group is padded with < and without the -1, since no incoming record
					// is counted. Example: S = 5 and 3 rows gives the loop 3, 4, adding 2 blanks;
					// with A() and 7 rows, fillCnt 10 adds 3.
					if (S > 0) {
						int fillCnt = S;
						if (A()) {
							if (recCnt == S) {
								fillCnt = 0;
							} else {
								fillCnt = S
										* (int) Math.ceil((double) recCnt
												/ (double) S);
							}
						}
						for (int k = recCnt; k < fillCnt; k++)
							C.addElement(daRow);
					}
					for (int k = groupHeaders.size(); k > 0; k--) {
						Vector row = new Vector();
						row.addElement("GF" + k);
						C.addElement(row);
					}
				}
			} catch (Exception e) {
				// Any failure in the query or the build is logged, and C is left with the rows
				// already added.
				T.D_2.Z("SubDataComponent: " + e.getMessage());
				return;
			}
		}
	}
	
	/**
	 * Clears the cursors and the three autosize flags, then puts every K_2 item, in rows and mux
	 * rows alike, back to F(false) and J(true); it stops part way when context.P is set.
	 */
	private void resetFlags(W.P_2 context) {
		I(false);
		D = 0;
		G = 0;
		fontSizeAdjusted = false;
		autofontEnabled = true;
		autosizeActive = false;
		for (int k = 0; k < Z(); k++) {
			if (context.P)
				return;
			W.G_2 row = I(k);
			for (int l = 0; l < row.K(); l++) {
				if (context.P)
					return;
				E_2 item = row.C(l);
				if( item instanceof K_2 ){
					item.F(false);
					item.J(true);
				}
			}
			for (int l = 0; l < row.O(); l++) {
				if (context.P)
					return;
				W.Z_2 muxedRow = row.S(l);
				for (int m = 0; m < muxedRow.D(); m++) {
					if (context.P)
						return;
					E_2 item = muxedRow.Z(m);
					if( item instanceof K_2 ){
						item.F(false);
						item.J(true);
					}
				}
			}
		}
	}

	/**
	 * Fallback used when reading a column value throws during drawing; it returns "" whatever the
	 * column.
	 */
	private String defaultValue(String columnName) {
		return "";
	}

	// 이 컴포넌트가 가지는 최종 Y좌표값을 반환한다.(Nup 출력모드에서는 최종 위치값이 갱신되지 않기
	// 때문에 페이지 수에 따라 보정된 값을 따로 반환한다.)
	public final int N() {
		// Example: F() = 2, yPos 300 after the last column reset and printYPos 520 returns 520.
		if ((F() > 1) && (printYPos > this.yPos))
			return printYPos;
		return this.yPos;
	}

	/**
	 * Both values are set so that N() reports the new position in N-up mode too.
	 */
	public final void C(int yPos) {
		this.yPos = yPos;
		printYPos = this.yPos;
	}

	// 이 컴포넌트가 출력되기 위한 임의의 최대 페이지 위치를 지정해준다.
	public final int d() {
		return expandLimit;
	}

	public final int f() {
		return rowStart;
	}

	// 이 컴포넌트 출력을 위한 한페이지 내의 영역을 계산한뒤 해당 영역에 컨트롤들을 출력한다.
	public final int I(W.P_2 context,
			Graphics2D graphics, int rowStart, boolean isPrinting,
			Vector macroColumnArgument1, double printRatio, int startXPos,
			int startYPos, boolean isPrintingAreaSet, int prentCLoc) {
		
		// The flag is set back to true at the end only when all of B has been used and O() is
		// false.
		I(false);
		
		// The band slice is reselected, and D reset, only when the previous call did not leave
		// autosizeActive set; otherwise the layout carries on where the last page stopped.
		if (!autosizeActive)
			contains(context, macroColumnArgument1, false);
		// clone(context) fills M with the height of each footer level and returns their total,
		// which is the footer space kept free below the rows.
		L = clone(context);
		this.yPos = startYPos;
		printYPos = this.yPos;
		rowTop = rowStart + Y();
		// Without a printing area the limit is X(). With one, it is prentCLoc less the distance of
		// rowTop below the parent's W(): prentCLoc 1000, rowTop 250 and W() 50 give 800. A page
		// title reduces it when U.D_2.I is set, and a page header taller than 1 replaces it with
		// prentCLoc + py - rowTop.
		if (!isPrintingAreaSet) {
			bottomLimit = X();
		} else {
			bottomLimit = (prentCLoc - (rowTop - ((E_2) getParent()).W()));
			if(U.D_2.I){
				W.G_2 pageTitle = context.L().I(0) ;
				bottomLimit -= pageTitle.F();
			}
			W.G_2 pageHeader = context.L().I(1) ;
			if(pageHeader != null && pageHeader.E() ) {
				int level = pageHeader.Q() , height = 0 , py = 0 ;
				
				if(level > 1)
					height = pageHeader.S(level - 2).A() ;
				else
					height = pageHeader.i() ;
				
				if(height > 1) {
				
					// Y 상단 여백 .
					if(level > 1)
						py = pageHeader.S(level - 2).B(0).Y() ;
					else
						py = pageHeader.G(0).Y() ;
					
					bottomLimit = (prentCLoc + py - rowTop);
				}
			}
		}
		expandLimit = bottomLimit;
		this.rowStart = rowTop;
		// baseXPos keeps the start column so N-up moves can be measured from it.
		xPos = B() + startXPos;
		G = 0;
		baseXPos = xPos;
		// When L() holds and B has exactly twice as many rows as there are group levels, nothing
		// is drawn; only the completion flags are set and the distance past X() is returned, which
		// can be negative here.
		if (L() && B.size() == groupHeaders.size() * 2) {
			// NUPLINES 기능이 활성화되는 경우에는 여기서 만들어 두었던 헤더 Row을 다시 출력 처리루틴으로
			// 넘겨준다.
			if (!O()) {
				I(true);
				this.autosizeActive = false;
			} else {
				if (!isPrintingAreaSet)
					this.autosizeActive = false;
				else
					this.autosizeActive = true;
			}
			if ((F() > 1) && (printYPos > this.yPos))
				return (printYPos - X());
			return (this.yPos - X());
		} else if (B.size() == 0) {
			addGroupHeaders(context, graphics, 1, isPrinting, printRatio);
		}
		// Per-page state: H counts DA rows placed on this page, and the cell collection starts
		// empty.
		H = 0;
		daPending = false;
		daDone = false;
		int nup_maxYend = 0;
		cellItems = new Hashtable();
		// Each pass handles the tag row at B[D]. D moves on only when a row has been through all
		// its mux rows, is hidden by prerender, or closes a page after a footer, so leaving the
		// loop keeps the unfinished row for the next call.
		while (D < B.size()) {
			String currentRow = (String) ((Vector) B.elementAt(D))
					.elementAt(0);
			if ((!daPending) && (!daDone)) {
				if (currentRow.equals("DA"))
					daPending = true;
			}
			// n + 1 means the row is not a group header; a matching GH row gets its 1-based level
			// below.
			int newGHLevel = groupHeaders.size() + 1;
			W.G_2 row = (W.G_2) I(currentRow).clone();
			if (!isPrintingAreaSet) {
				bottomLimit = X();
			} else {
				bottomLimit = (prentCLoc - (rowTop - ((E_2) getParent()).W()));
				if(U.D_2.I){
					W.G_2 pageTitle = context.L().I(0) ;
					bottomLimit -= pageTitle.F();
				}
				W.G_2 pageHeader = context.L().I(1) ;
				if(pageHeader != null && pageHeader.E() ) {
					int level = pageHeader.Q() , height = 0 , py = 0 ;
					
					if(level > 1)
						height = pageHeader.S(level - 2).A() ;
					else
						height = pageHeader.i() ;
					
					if(height > 1) {
					
						// Y 상단 여백 .
						if(level > 1)
							py = pageHeader.S(level - 2).B(0).Y() ;
						else
							py = pageHeader.G(0).Y() ;
						
						bottomLimit = (prentCLoc + py - rowTop);
					}
				}
			}
			// Each row starts from the whole footer reservation; a footer row releases its part below.
			L = java.util.Arrays.stream(M).sum();
			int maxYEnd = 0;
			if (row.A()
					&& (row.I().length() > 2 && row.I().substring(0, 2)
							.equals("GF"))) {
				maxYEnd = X();
				int gfIndex = (new Integer(row.I().substring(2)).intValue() - 1);
				for (int k = gfIndex; k < M.length; k++) {
					L -= M[k];
				}
			} else {
				maxYEnd = X() - L;
				bottomLimit -= L;
			}
			int muxRowIndex = row.Q();
			int bfLevel = 0;
			// A group header sets A and keeps in E a copy of the next tag row in B, or an empty
			// vector when the header is the last row.
			if (row.I().substring(0, 2).equals("GH")) {
				Vector nextRow = null;
				try {
					nextRow = (Vector) B.elementAt(D + 1);
				} catch (Exception e) {
					nextRow = new Vector();
				}
				A = true;
				E = (Vector) nextRow.clone();
			}
			for (int k = 0; k < groupHeaders.size(); k++) {
				if (currentRow.equals(((G_2) groupHeaders.elementAt(k)).I())) {
					newGHLevel = k + 1;
				}
			}
			// 새로운 GHlevel에 의해 prerender를 한번 더해 주었음
			int oldYSize = row.F();
			ZI.E_2.I(context, this, row);// 최초 prerender
			// A clone is prerendered first. A positive height switches to the template row itself
			// with that height. A zero height on a row that had height hides the row: D moves on,
			// and after the deepest group header DH is still placed, or the page or column ends if
			// DH does not fit.
			if (row.F() > 0) {
				int width = row.F();
				row = I(currentRow);
				row.Z(width);
			} else if (oldYSize > 0) {
				D++;
				if (newGHLevel == groupHeaders.size()) {
					W.G_2 dh = I("DH");
					if ((yPos + dh.F()) > this.bottomLimit) {
						if ((this.K) || (!Z(this.xPos, startXPos))) {
							break;
						} else {
							xPos += this.R() / this.F();
							printYPos = yPos;
							yPos = startYPos;
						}
						continue;
					}
					if( dh.Q() == 1 ){
						addGroupHeaders(context, graphics, -1, isPrinting, printRatio);
					}
				}
				continue;
			}
			if (currentRow.equals("DA"))
				H++;
			// At the top of a page or column, or on B's first row at mux 1, the headers above the
			// row are redrawn, but only if the row, and DH for a DA row, fit. Example with 3
			// levels: GH3 gets GH1 and GH2 above it, and a DA row gets GH1 to GH3 plus DH.
			if ((yPos == 0) || (D == 0 && row.Q() == 1)) {
				if ((yPos + row.F() > bottomLimit)
						|| (currentRow.equals("DA") && (yPos + I("DH").F() > bottomLimit))) {
					break;
				}
				addGroupHeaders(context, graphics, newGHLevel, isPrinting,
						printRatio);
			}
			// Heights are changed in place below, so the backup is used to put every item back
			// after drawing.
			W.G_2 originalRow = (W.G_2) row.clone(); // row를 나중에 원복
			// 시키기 위한 backup
			int rowHeightEx = row.F();
			int BiggestEx = 0;
			int columnCount = 0;
			// First scan: autosize column items get their current value and are prerendered, and
			// HTML items are marked for loading so the next loop parses them; this is skipped
			// while a capped row is being redrawn.
			if (!fontSizeAdjusted) { // font 조정이 필요없는 경우는 이 loop를
										// 패스해도 된다.
				// font adjust,autosize가 가능한 데이타가 있는지 scan한다.(첫번째
				// loop)
				if (muxRowIndex > 1)
					columnCount = row.S(muxRowIndex - 2).S();
				else
					columnCount = row.M();
				for (int k = 0; k < columnCount; k++) {
					ReportItem compo;
					if (muxRowIndex > 1)
						compo = row.S(muxRowIndex - 2).C(k);
					else
						compo = row.B(k);
					if (compo.getAutosize()
							&& (compo.getType().equals("COLUMN")
									|| compo.getType().equals("USERCOLUMN") || compo
									.getType().equals("IMAGECOLUMN"))) {
						if( compo.getHtmlCodeProc() )
							compo.setLoad(true);
						compo.setValue(this.getValue(context,
								compo.getColumnName()));
						ZI.E_2.I(context, this, compo, row.I());
					}
				}
			}
			if (fontSizeAdjusted) {
				autofontEnabled = false;
			} else {
				autofontEnabled = true;
			}
			fontSizeAdjusted = false;
			boolean isExist = false;
			// RHeight is the lowest item bottom (start y plus height) in the row, the base to
			// which the growth is added.
			int RHeight = 0;
			if (muxRowIndex > 1)
				columnCount = row.S(muxRowIndex - 2).S();
			else
				columnCount = row.M();
			for (int k = 0; k < columnCount; k++) {
				ReportItem compo;
				if (muxRowIndex > 1)
					compo = row.S(muxRowIndex - 2).C(k);
				else
					compo = row.B(k);
				RHeight = Math.max(compo.getStartYPos() + compo.getHeight(),
						RHeight);
				if (compo.getAutosize() && compo.getVisible()) {
					isExist = true;
					// Load 설정에 의한 Html 파싱.
					if( compo.getLoad() && compo.getHtmlCodeProc() ){
						compo.setLoad(false);
						CI.J_2 hp = new CI.J_2();
						int thickTop    = compo.getLineThickness("T");
						int thickBottom = compo.getLineThickness("B");
						int thickLeft   = compo.getLineThickness("L");
						int thickRight  = compo.getLineThickness("R");
						Vector tmpGrid = hp.I(graphics, compo.getValue(),
								(compo.getStartPoint().x+xPos)/printRatio, yPos, 
								compo.getWidth(), compo.getHeight(),
								thickTop, thickBottom, thickLeft, thickRight,
								compo.getTopMargin(), compo.getBottomMargin(), 
				 				compo.getLeftMargin(), compo.getRightMargin(),
				 				printRatio, compo.getFontName(), 
				 				compo.getFontStyle(), compo.getFontSize());
						compo.setValueHtml((Vector)tmpGrid.elementAt(0));
						compo.setValueTable((Vector)tmpGrid.elementAt(1));
						compo.setBodybgcolor((Color)tmpGrid.elementAt(2));
					}

					// 2. expandable을 받아서 비교 & autosize.
					int expandPadd = compo.getExpandspace(graphics);
					if (expandPadd > BiggestEx) {
						BiggestEx = expandPadd;
						// If growing the row would pass the bottom limit, the first DA row of the
						// page (H == 1) has its growth capped at the remaining space, which can be
						// negative; fontSizeAdjusted then makes the next pass shrink fonts instead.
						// A later row keeps its growth and goes whole to the next page.
						if (H == 1 && (yPos + rowHeightEx) + BiggestEx > bottomLimit) { // 넘치면
																				// font
																				// 조정
							BiggestEx = bottomLimit - yPos - rowHeightEx;
							fontSizeAdjusted = true;
						}
					}
					compo.setHeight(compo.getHeight() + BiggestEx);
				}
			}
			if (isExist) {
				// expandspace가 +값이어서 row를 expand해 주어야할 경우.
				if (RHeight + BiggestEx + this.yPos > maxYEnd) {
					// row를 expand해야할 경우
				}
				// The row's height becomes its lowest item bottom plus the largest growth.
				row.Z(RHeight + BiggestEx);
			}
			
			// pagebreak가 일어나기 전에 DA를 페이지 마지막에 출력하기 위해서임
			boolean existDA = false;
			// A row whose only item is a K_2 with I(), Z() and a non-empty B() is drawn in scan
			// mode here. existDA stays true only if the row then crosses bottomLimit while yPos is
			// still above it, which lets the row be drawn on this page instead of ending it; if
			// the only item is not a K_2, the cast throws and existDA is cleared.
			try {
				if (muxRowIndex > 1) {
					W.Z_2 da = row.S(muxRowIndex - 2);
					if (da.D() == 1) {
						K_2 daItem = (K_2) da.Z(0);
						if (daItem.I()
								&& daItem.Z()
								&& daItem.B().size() > 0)
							existDA = true;
					}
				} else {
					if (row.K() == 1) {
						K_2 daItem = (K_2) row.C(0);
						if (daItem.I()
								&& daItem.Z()
								&& daItem.B().size() > 0)
							existDA = true;
					}
				}
				if (existDA) {
					// DA가 존재한다면 forward scan의 중단
					drawCellItems(context, graphics, row, false, printRatio, xPos-B(), 0);
					if ((yPos + row.F() > bottomLimit) && (this.yPos < bottomLimit)) {
						existDA = true;
					} else {
						existDA = false;
					}
				}
			} catch (Exception e) {
				existDA = false;
			}
			
			if (((yPos + row.F() > bottomLimit) && !existDA)
					|| (BiggestEx < 0)) {
				// A negative growth means even the base row overflows, a positive one that the grown
				// row does not fit. Heights are restored before moving to the next N-up column or
				// ending the page.
				if (BiggestEx != 0) { // 늘어나거나 줄어든 경우
					row.Z(originalRow.F()); // row를 백업본으로 restore
					if (muxRowIndex > 1)
						columnCount = originalRow.S(muxRowIndex - 2).S();
					else
						columnCount = originalRow.M();
					for (int k = 0; k < columnCount; k++) {
						ReportItem tmpcompo;
						if (muxRowIndex > 1)
							tmpcompo = originalRow.S(muxRowIndex - 2).C(k);
						else
							tmpcompo = originalRow.B(k);
						if (muxRowIndex > 1)
							row.S(muxRowIndex - 2).C(k).setHeight(
									tmpcompo.getHeight()); // original 높이로 환원
						else
							row.B(k).setHeight(tmpcompo.getHeight());
					}
				}
				// Right Apply를 처리해야 할 경우.
				if (!existDA) {
					// In N-up mode with room for another column, x moves by R() / F(), for example
					// 800 / 2 = 400, y goes back to 0 and the same row is tried again there.
					if ((K == false) && Z(xPos, startXPos)) {
						xPos += R() / F();
						printYPos = yPos;
						yPos = 0;
						continue;
					}

					// GF 출력시 높이를 고려한 처리 (페이지 넘김의 경우를 고려한다.)
					if( (yPos + L) <= expandLimit ){
						// The footers are drawn with D and H one step back, then both are
						// restored, so the row that did not fit is handled again on the next page.
						D--;
						H--;
						addGroupFooters(context, graphics, isPrinting,printRatio);
						D++;
						H++;
					}
					break;
				}
			}
			// Items are drawn when printing, when the row was capped, and always for group header
			// rows.
			if (isPrinting || fontSizeAdjusted
					|| (row.I().length() > 2 && row.I().substring(0, 2)
							.equals("GH"))) {
				Vector compoVector = new Vector();
				if (muxRowIndex > 1)
					columnCount = row.S(muxRowIndex - 2).S();
				else
					columnCount = row.M();
				for (int k = 0; k < columnCount; k++) {
					ReportItem compo;
					if (muxRowIndex > 1)
						compo = row.S(muxRowIndex - 2).C(k);
					else
						compo = row.B(k);
					// Non-autosize COLUMN items get their value read again, falling back to "" on
					// failure, and are prerendered; shared text, image and argument items are
					// prerendered later on a clone.
					if (autofontEnabled && !compo.getAutosize()) {
						if (compo.getType().equals("COLUMN")) {
							try {
								compo.setValue(this.getValue(context,
										compo.getColumnName()));
							} catch (Exception e) {
								T.D_2.Z("MasterDataComponent: "
												+ e.getMessage());
								compo.setValue(defaultValue(compo
										.getColumnName()));
							}
						}
						if (!(compo.getType().equals("COMMONTEXT") || compo
								.getType().equals("COMMONIMAGE") || compo.getType()
								.equals("ARGUMENT")))
							ZI.E_2.I(context, this, compo, row.I());
					}
					compoVector.addElement(compo);
				}
				// When printing a DA row, each column name in U() is looked up among the row's
				// items, and matching COLUMN or USERCOLUMN items are passed to I(compo).
				if (currentRow.equals("DA") && row.M() > 0) {
					if (isPrinting) {
						Vector daInfo = row.U();
						for (int k = 0; k < daInfo.size(); k++) {
							ReportItem compo = (ReportItem) compoVector
									.elementAt(0);
							if (muxRowIndex > 1)
								columnCount = row.S(muxRowIndex - 2).S();
							else
								columnCount = row.M();
							for (int j = 0; j < columnCount; j++) {
								if (muxRowIndex > 1)
									compo = row.S(muxRowIndex - 2).C(j);
								else
									compo = row.B(j);
								if (compo.getColumnName().equals(
										(String) daInfo.elementAt(k)))
									break;
							}
							if (compo.getType().equals("COLUMN")
									|| compo.getType().equals("USERCOLUMN")) {
								I(compo);
							}
						}
					}
				}
				if (muxRowIndex > 1)
					columnCount = row.S(muxRowIndex - 2).S();
				else
					columnCount = row.M();
				// Autosize items draw in chained mode in both modes, with the printing flag passed
				// on. Other items are drawn only when printing: shared items and autofont items
				// are drawn from clones, so the template item keeps its value and font size.
				for (int k = 0; k < columnCount; k++) {
					ReportItem compo;
					if (muxRowIndex > 1)
						compo = row.S(muxRowIndex - 2).C(k);
					else
						compo = row.B(k);
					if (compo.getAutosize()) {
						if (isPrinting) {
							compo.drawAtPrintChained(graphics, xPos, rowTop
									+ yPos, true, printRatio);
						} else {
							compo.drawAtPrintChained(graphics, xPos, rowTop
									+ yPos, false, printRatio);
						}
					} else {
						if (isPrinting) {
							boolean cloned = false;
							if (compo.getType().equals("COMMONTEXT")
									|| (compo.getType().equals("COMMONIMAGE") || compo
											.getType().equals("ARGUMENT"))) {
								cloned = true;
								compo = (ReportItem) compo.clone();
								ZI.E_2.I(context, this, compo,
										row.I());
							}
							if (compo.getAutofont() > 0) {
								if (!cloned)
									compo = (ReportItem) compo.clone();
								compo.setFontSize(compo.getAdjustFontSize(
										graphics, compo.getAutofont()));
							}
							compo.drawAtPrint(graphics, xPos, rowTop + yPos,
									printRatio);
						}
					}
				}
			}
			// Sub-items are drawn at an x measured from B(), the same offset added to xPos when
			// the page started.
			drawCellItems(context, graphics, row, isPrinting, printRatio, xPos-B(), 0);
			// In N-up line mode, G == 0 moves down a full row, back to the first column and at
			// least to the lowest column bottom seen. Otherwise only printYPos and nup_maxYend
			// follow this row, and x moves to column G: G = 2, R() = 900 and F() = 3 give baseXPos
			// + 600.
			if (this.K && (row.F() > 0) && (this.P())) {
				if (G == 0) {
					this.yPos += row.F();
					xPos = baseXPos;
					this.yPos = Math.max(this.yPos, nup_maxYend);
					printYPos = this.yPos;
					nup_maxYend = 0;
				} else {
					printYPos = (this.yPos + row.F());
					nup_maxYend = Math.max(printYPos, nup_maxYend);
					xPos = baseXPos + G * (R() / F());
				}
			} else {
				this.yPos += row.F();
			}
			// Row and item heights go back to the backup so the next row or pass starts from
			// template sizes.
			row.Z(originalRow.F()); // row를 백업본으로 restore
			if (muxRowIndex > 1)
				columnCount = originalRow.S(muxRowIndex - 2).S();
			else
				columnCount = originalRow.M();
			for (int k = 0; k < columnCount; k++) {
				ReportItem orgcompo;
				if (muxRowIndex > 1)
					orgcompo = originalRow.S(muxRowIndex - 2).C(k);
				else
					orgcompo = originalRow.B(k);
				if (muxRowIndex > 1)
					row.S(muxRowIndex - 2).C(k).setHeight(
							orgcompo.getHeight()); // original 높이로 환원
				else
					row.B(k).setHeight(orgcompo.getHeight());
			}

			if (!fontSizeAdjusted) {
				// Re-scan scenario그것은 련속된 DA를 출력할때 윗줄 DA의 높이값이 영향을 끼치는것을 방지하기
				// 위해 제거한다.
				boolean available = false;
				// Any item reporting z() ends the column or page after this row, with footers
				// first if they still fit.
				if (muxRowIndex > 1)
					columnCount = row.S(muxRowIndex - 2).D();
				else
					columnCount = row.K();
				for (int k = 0; k < columnCount; k++) {
					E_2 compo;
					if (muxRowIndex > 1)
						compo = row.S(muxRowIndex - 2).Z(k);
					else
						compo = row.C(k);
					if (compo.z()) {
						available = true;
						break;
					}
				}
				if (available) {
					if ((K == false)
							&& Z(xPos, startXPos)) {
						xPos += R() / F();
						printYPos = this.yPos;
						this.yPos = 0;
						continue;
					}
					// GF 출력시 높이를 고려한 처리 (페이지 넘김의 경우를 고려한다.)
					if( (yPos + L) <= expandLimit )
						addGroupFooters(context, graphics, isPrinting,printRatio);
					break;
				} else if (newGHLevel == groupHeaders.size()) {
					row = I("DH");
					if ((yPos + row.F()) > bottomLimit) {
						if ((K) || (!Z(xPos, startXPos))) {
							break;
						} else {
							xPos += R() / F();
							printYPos = yPos;
							yPos = startYPos;
							continue;
						}
					}
					if (row.Q() == 1)
						addGroupHeaders(context, graphics, -1, isPrinting,  printRatio);
				}
				// After a group footer that is not the last row in B, whose matching header has
				// S() set and when context.u is not 5, 6 or 8, the page ends. For level 1 this
				// always happens; for deeper levels only when the next row is not another footer.
				// The cursor is advanced first, so the next page starts after the footer.
				if (currentRow.length() > 2
						&& currentRow.substring(0, 2).equals("GF")
						&& D < B.size() - 1) {
					row = I("GH" + currentRow.substring(2, 3));
					if (row.S()
							&& (context.u != 6 && context.u != 5
									&& context.u != 8)) {
						if (new Integer(currentRow.substring(2, 3))
								.intValue() == 1) {
							if ((row.Q() - 1) < row.O())
								row.E(row.Q() + 1);
							else {
								row.E(1);
								D++;
							}
							if( (yPos + L) <= expandLimit )
								addGroupFooters(context, graphics, isPrinting,  printRatio);
							break;
						}
						String nextRow = (String) ((Vector) B.elementAt(D + 1))
								.elementAt(0);
						if (nextRow.length() > 2
								&& nextRow.substring(0, 2).equals("GF")) {

						} else {
							if ((row.Q() - 1) < row.O())
								row.E(row.Q() + 1);
							else {
								row.E(1);
								D++;
							}
							if( (yPos + L) <= expandLimit )
								addGroupFooters(context, graphics, isPrinting,  printRatio);
							break;
						}
					}
				}
				// Cursor step: Q() is raised by E(Q() + 1) until Q() - 1 reaches O(), then E(1)
				// and D moves on. As Q() values above 1 select mux row Q() - 2, a row with O() = 2
				// is laid out 3 times: base, mux 0, mux 1.
				if (!fontSizeAdjusted) {
					row = I(currentRow);
					if ((row.Q() - 1) < row.O())
						row.E(row.Q() + 1);
					else {
						row.E(1);
						D++;
					}
				}
				// The group header state set in A and E is cleared once the deepest footer has
				// been laid out.
				if (row.I().substring(0, 2).equals("GF")
						&& newGHLevel == groupHeaders.size()) {
					A = false;
					E = null;
				}
			} else {
				// A capped row ends the column or page, with D unchanged, so the next call handles
				// the same row again with the value scan skipped.
				if ((K == false)
						&& Z(xPos, startXPos)) {
					xPos += R() / F();
					printYPos = this.yPos;
					this.yPos = 0;
					continue;
				}
				// GF 출력시 높이를 고려한 처리 (페이지 넘김의 경우를 고려한다.)
				if( (yPos + L) <= expandLimit )
					addGroupFooters(context, graphics, isPrinting,  printRatio);
				break;
			}
		}
		// Cells collected during the page are drawn last when printing. Autofont cells without
		// autofit get a smaller font. Autofit cells narrow their text width one percent at a time
		// down to the minimum, then lose one font point and go back to 100 percent: with a minimum
		// of 90, widths 100 to 90 are tried at each size until one fits.
		if( isPrinting ){
			if (cellItems != null && cellItems.size() > 0) {
				Object dmyObj = null;
				Enumeration enm = cellItems.elements();
				while (enm.hasMoreElements()) {
					dmyObj = enm.nextElement();
					if (dmyObj != null) {
						CellItem cell = (CellItem) dmyObj;
						boolean autofit = cell.getAutoFit();
						if (cell.getAutofont()>0 && !autofit) {
							cell.setFontSize(cell.getAdjustFontSize(
									graphics, cell.getAutofont()));
						}
						if (autofit) {
							int origFontSize = cell.getAutofitFontSize( 
									graphics, cell.getFontSize());
							cell.setFontSize(origFontSize);
							int widthPercent = cell.getTextWidth();
							int minPercent   = cell.getMinTextWidth();
							boolean valuefit = false;
							while(!valuefit){
								valuefit = cell.getAutofit(graphics, 
													cell.getWidth(), 
													cell.getHeight(), 
													origFontSize,true);
								if( !valuefit ){
									if( widthPercent <= minPercent ){
										origFontSize--;
										cell.setTextWidth(100);
										widthPercent = 100;
									}else{
										widthPercent--;
										cell.setTextWidth(widthPercent);
									}
								}
							}
							cell.setFontSize(origFontSize);
						}
						
						cell.drawAtPrint(graphics, 0, 0, printRatio);
					}
				}
			}
		}
		// All of B used with O() false marks the component finished. Otherwise autosizeActive
		// follows isPrintingAreaSet, which decides whether the next call keeps B and D.
		if( D >= B.size() && !O() ) {
			I(true);
			this.autosizeActive = false;
		}
		else {
			if( !isPrintingAreaSet )
				this.autosizeActive = false;
			else
				this.autosizeActive = true;
		}
		// The result is how far the reached y passed X(), or 0: X() = 600 and yPos 650 give 50.
		if ((F() > 1) && (printYPos > this.yPos)){
			if( printYPos > X() )
				return (printYPos - X());
			else 
				return 0;
		}else{
			if( this.yPos > X() )
				return (this.yPos - X());
			else
				return 0;
		}
	}

	/**
	 * Draws GH1..GH(level-1), then DH when level is -1 or n + 1, so level 1 draws no group header.
	 * Rows hidden by prerender are skipped, only A() group rows are drawn and take height, items
	 * are drawn only in print mode, and F is set true at the end.
	 */
	private void addGroupHeaders(W.P_2 context,
			Graphics2D graphics, int level, boolean isPrintMode, double ratioMode) {
		for (int i = 1; i < level; i++) {
			int muxRowIndex, BiggestEx;
			W.G_2 row = (W.G_2) I("GH" + i)
					.clone();
			int oldYSize = row.F();
			ZI.E_2.I(context, this, row);// 최초 prerender
			if( row.F() > 0 ){
				int width = row.F();
				row = I("GH"+i);
				row.Z(width);
			}else if( oldYSize > 0 ){
				continue;
			}
			muxRowIndex = row.Q();
			int columnCount = 0;
			BiggestEx = 0;
			if (row.A()) {
				if (isPrintMode) {
					if (muxRowIndex > 1)
						columnCount = row.S(muxRowIndex - 2).S();
					else
						columnCount = row.M();
					for (int j = 0; j < columnCount; j++) {
						ReportItem compo;
						if (muxRowIndex > 1)
							compo = row.S(muxRowIndex - 2).C(j);
						else
							compo = row.B(j);
						if (compo.getType().equals("COMMONTEXT")
								|| (compo.getType().equals("COMMONIMAGE") || compo
										.getType().equals("ARGUMENT"))) {
							compo = (ReportItem) compo.clone();
						}
						{
							ZI.E_2.I(context, this, compo,
									row.I());
							compo.drawAtPrint(graphics, xPos, rowTop
									+ yPos, ratioMode);
						}
					}
					drawRowItems(context, graphics, row, isPrintMode, ratioMode, xPos-B(), 0);
				}
				if (this.K && (row.F() > 0) && (this.P())) {
					if (G == 0) {
						this.yPos += row.F();
						printYPos = this.yPos;
						xPos = baseXPos;
					} else {
						printYPos = (this.yPos + row.F());
						xPos = baseXPos + G * (R() / F());
					}
				} else {
					this.yPos += row.F();
				}
			}
		}
		if (level == -1 || level == (groupHeaders.size() + 1)) {
			int muxRowIndex, BiggestEx;
			W.G_2 row = (W.G_2) I("DH")
					.clone();
			ZI.E_2.I(context, this, row);// 최초 prerender
			if( row.F() > 0 ){
				int width = row.F();
				row = I("DH");
				row.Z(width);
			}
			muxRowIndex = row.Q();
			int columnCount = 0;
			BiggestEx = 0;
			if (isPrintMode) {
				if (muxRowIndex > 1)
					columnCount = row.S(muxRowIndex - 2).S();
				else
					columnCount = row.M();
				for (int j = 0; j < columnCount; j++) {
					ReportItem compo;
					if (muxRowIndex > 1)
						compo = row.S(muxRowIndex - 2).C(j);
					else
						compo = row.B(j);
					if (compo.getType().equals("COMMONTEXT")
							|| (compo.getType().equals("COMMONIMAGE") || compo
									.getType().equals("ARGUMENT"))) {
						compo = (ReportItem) compo.clone();
					}
					{
						ZI.E_2.I(context, this, compo, row
								.I());
						compo.drawAtPrint(graphics, xPos, rowTop + yPos,
								ratioMode);
					}
				}
				drawRowItems(context, graphics, row, isPrintMode, ratioMode, xPos-B(), 0);
			}
			if (this.K && (row.F() > 0) && (this.P())) {
				if (G == 0) {
					this.yPos += row.F();
					printYPos = this.yPos;
					xPos = baseXPos;
				} else {
					printYPos = (this.yPos + row.F());
					xPos = baseXPos + G * (R() / F());
				}
			} else {
				this.yPos += row.F();
			}
		}
		F = true;
	}

	/**
	 * Draws GFn down to GF1, the innermost first, each prerendered on a clone and skipped when
	 * hidden. Only A() rows are drawn and take height, and column items take their current values
	 * before drawing.
	 */
	private void addGroupFooters(W.P_2 context,
			Graphics2D graphics, boolean isPrintMode, double ratioMode) {
		for (int i = groupHeaders.size(); i > 0; i--) {
			int muxRowIndex, BiggestEx;
			W.G_2 row = (W.G_2) I(
					"GF" + i).clone();
			int oldYSize = row.F();
			ZI.E_2.I(context, this, row);// 최초 prerender
			if( row.F() > 0 ){
				int width = row.F();
				row = I("GF"+i);
				row.Z(width);
			}else if( oldYSize > 0 ){
				continue;
			}
			muxRowIndex = row.Q();
			int columnCount = 0;
			BiggestEx = 0;
			if (row.A()) {
				if (isPrintMode) {
					if (muxRowIndex > 1)
						columnCount = row.S(muxRowIndex - 2).S();
					else
						columnCount = row.M();
					for (int j = 0; j < columnCount; j++) {
						ReportItem compo;
						if (muxRowIndex > 1)
							compo = row.S(muxRowIndex - 2).C(j);
						else
							compo = row.B(j);
						if (compo.getType().equals("COMMONTEXT")
								|| (compo.getType().equals("COMMONIMAGE") || compo
										.getType().equals("ARGUMENT"))) {
							compo = (ReportItem) compo.clone();
						}
						if (compo.getType().equals("COLUMN")
								|| compo.getType().equals("USERCOLUMN")
								|| compo.getType().equals("IMAGECOLUMN")) {
							compo.setValue(this.getValue(context,
									compo.getColumnName()));
						}
						{
							ZI.E_2.I(context, this, compo, row
									.I());
							compo.drawAtPrint(graphics, xPos, rowTop + yPos,
									ratioMode);
						}
					}
					drawRowItems(context, graphics, row, isPrintMode, ratioMode, xPos-B(), 0);
				}
				if (this.K && (row.F() > 0) && (this.P())) {
					if (G == 0) {
						this.yPos += row.F();
						printYPos = this.yPos;
						xPos = baseXPos;
					} else {
						printYPos = (this.yPos + row.F());
						xPos = baseXPos + G * (R() / F());
					}
				} else {
					this.yPos += row.F();
				}
			}
		}
		F = true;
	}

	/**
	 * Draws the sub-items of the row's current mux row. Tables get the values of their F() columns
	 * as arguments, and each K_2 is drawn with the DA scan state and the cell collection, which
	 * can end the pending DA scan.
	 */
	private void drawRowItems(W.P_2 context,
			Graphics2D graphics, W.G_2 row, boolean isPrintMode, double ratioMode, int xPos, int idx) {
		int muxRowIndex = row.Q();
		int columnCount = 0;
		if (muxRowIndex > 1)
			columnCount = row.S(muxRowIndex - 2).D();
		else
			columnCount = row.K();
		for (int j = 0; j < columnCount; j++) {
			E_2 compo;
			if (muxRowIndex > 1)
				compo = row.S(muxRowIndex - 2).Z(j);
			else
				compo = row.C(j);
			if (compo instanceof C_2) {
				C_2 table = (C_2) compo;
				if (table.F().size() > 0) {
					Vector userTableColumns = new Vector();
					for (int k = 0; k < table.F().size(); k++)
						userTableColumns.addElement(this.getValue(context,
								(String) table.F().elementAt(k)));
					table.I(context, graphics, rowTop + yPos, isPrintMode,
							userTableColumns, ratioMode,xPos,idx);
				} else {
					table.I(context, graphics, rowTop + yPos, isPrintMode,null,
							ratioMode,xPos,idx);
				}
			} else if( compo instanceof K_2 ){
				K_2 daItem = (K_2)compo;
				daItem.I(context, graphics, rowTop + yPos,
						isPrintMode, this, ratioMode, xPos, idx, daPending, cellItems);
				if( daPending && daItem.C() ){
					daDone = true;
					daPending = false;
				}
				// 초기 상태처럼 스캔할때의 설정값으로 원복한다.
				compo.F(daItem.z());
				compo.J(daItem.c());
			}else {
				compo.I(context, graphics, rowTop + yPos,
						isPrintMode, ratioMode, 0, 0);
			}
		}
	}

	/**
	 * Like drawRowItems, but in scan mode it stops at the first item that is not a K_2, and a
	 * table gets argument values only when its J() list is non-empty.
	 */
	private void drawCellItems(W.P_2 context,
			Graphics2D graphics, W.G_2 row, boolean isPrintMode, double ratioMode, int xPos, int idx ) {
		int muxRowIndex = row.Q();
		int columnCount = 0;
		if (muxRowIndex > 1)
			columnCount = row.S(muxRowIndex - 2).D();
		else
			columnCount = row.K();
		for (int j = 0; j < columnCount; j++) {
			E_2 compo;
			if (muxRowIndex > 1)
				compo = row.S(muxRowIndex - 2).Z(j);
			else
				compo = row.C(j);
			if (!isPrintMode && !(compo instanceof K_2) )
				return;
			if (compo instanceof C_2) {
				C_2 table = (C_2) compo;
				if ((table.J()).size() > 0) {
					Vector userTableColumns = new Vector();
					for (int k = 0; k < table.F().size(); k++) {
						userTableColumns.addElement(this.getValue(context,
								(String) table.F().elementAt(k)));
					}
					table.I(context, graphics, rowTop + yPos, isPrintMode,
							userTableColumns, ratioMode, xPos, idx);
				} else {
					table.I(context, graphics, rowTop + yPos, isPrintMode, null,
							ratioMode, xPos, idx);
				}
			} else if( compo instanceof K_2 ) {
				K_2 daItem = (K_2)compo;
				daItem.I(context, graphics, rowTop + yPos,
						isPrintMode, this, ratioMode, xPos, idx, daPending, cellItems);
				if( daPending && daItem.C() ){
					daDone = true;
					daPending = false;
				}
				// 초기 상태처럼 스캔할때의 설정값으로 원복한다.
				compo.F(daItem.z());
				compo.J(daItem.c());
			} else {
				compo.I(context, graphics, rowTop + yPos,
						isPrintMode, ratioMode, 0, 0);
			}
		}
	}

	public final int K() {
		return rowTop;
	}

	/**
	 * Returns the total reserved height, with M[level - 1] holding each footer's own height.
	 * Footers that are not A(), or that prerender to zero, get 0. Example: GF1 of 20 and a hidden
	 * GF2 give M = {20, 0} and a result of 20.
	 */
	public final int clone(W.P_2 context) {
		int output = 0;
		M = new int[groupHeaders.size()];
		for (int i = 1; i < groupHeaders.size() + 1; i++) {
			W.G_2 row = I(
					"GF" + i);
			if (row.A()) {
				W.G_2 tmpRow = (W.G_2) row.clone();
				ZI.E_2.I(context, this, tmpRow);// autofont때문에 일단 해본다(font decrease기능은
											// 의미없음)
				if (tmpRow.F() > 0) {
					int width = tmpRow.F();
					W.G_2 tmpRow2 = I(
							"GF" + i);
					tmpRow2.Z(width);
					M[i - 1] = width;
					output += tmpRow2.F();
				} else
					M[i - 1] = 0;
			} else {
				M[i - 1] = 0;
			}
		}
		return output;
	}

	/**
	 * A null key list copies all of C into B. An empty list only resets D and G and leaves B as it
	 * was. Otherwise B gets the rows of the band whose key columns equal the keys, without BND
	 * markers. FirstData true copies from the start of C up to the first BND.
	 */
	public final void contains(W.P_2 context,
			Vector keyValues, boolean FirstData) {
		if (keyValues != null) {
			D = 0;
			G = 0;
			if (keyValues.size() > 0) {
				fontSizeAdjusted = false;
				B = new Vector();
				for (int i = 0; i < C.size(); i++) {
					Vector row = (Vector) C.elementAt(i);
					if (((String) row.elementAt(0)).equals("BND")) {
						if (FirstData) {
							break;
						}
						int j = i;
						try {
							// The first row with values after the marker is the band's first data
							// row; running off the end of C throws, which is logged and ends the
							// search.
							while (((Vector) C.elementAt(j)).size() <= 1) {
								j++;
							}
						} catch (Exception ex) {
							T.D_2.I("sub exception occur");
							break;
						}
						Vector dmyData = (Vector) C.elementAt(j);
						boolean matched = true;
						// Every key is compared with the band column at the same position; all
						// must match for the band to be taken.
						for (int k = 0; k < keyValues.size(); k++) {
							if (!((String) keyValues.elementAt(k))
									.equals((String) dmyData
											.elementAt(I(context,
													(String) subColumns
															.elementAt(k))))) {
								matched = false;
							}
						}
						if (matched) {
							FirstData = true;
						}
					}
					if (FirstData && !((String) row.elementAt(0)).equals("BND")) {
						B.addElement(row);
					}
				}
				// When no band matches and S is positive, a stand-alone slice is built. Example
				// with 2 levels and S = 3: GH1, GH2, three blank DA rows, GF2, GF1.
				if (!FirstData && S > 0) {
					Vector daRow = new Vector();
					daRow.addElement("DA");
					for (int i = 0; i < columnCount; i++)
						daRow.addElement("");
					for (int k = 0; k < groupHeaders.size(); k++) {
						Vector row = new Vector();
						row.addElement("GH" + (k + 1));
						B.addElement(row);
					}
					for (int i = 0; i < S; i++)
						B.addElement(daRow);
					for (int k = groupHeaders.size(); k > 0; k--) {
						Vector row = new Vector();
						row.addElement("GF" + k);
						B.addElement(row);
					}
				}
			}
		} else {
			B = (Vector) C.clone();
			D = 0;
			G = 0;
		}
	}

	/**
	 * Appends x extents of every template row's items and mux items to outputBounds, growing a new
	 * copy for each item. Circles are skipped, as are lines unless EI.excelExportLineItem is set.
	 * A zero width counts as 1. Example: a rectangle at x 10 and width 50 adds 11, 61, 10, 60, 60,
	 * 60, 11, 61. Other items add start and end, and sub-items extend the array through their own
	 * I.
	 */
	public final int[] I(W.P_2 context,int rowStart,
			int xPos, int[] outputBounds) {
		int nupXPos = B() + xPos;
		for (int k = 0; k < Z(); k++) {
			int pageXPos = nupXPos;
			W.G_2 row = I(
					k);
			// 2. groupHeader에 해당되는 Mux 추출 (원본 Row)
			int muxCount = row.O();
			// In N-up mode every row is measured F() times, and each copy's new values are shifted
			// by its column offset: with R() = 800 and F() = 2, the second copy moves 400 to the
			// right.
			if( F() > 1 ) {
				for( int j = 0 ; j < F() ;j++ ) {
					if( j > 0 ) {
						// 다음페이지로 이동의 경우 시작 좌표값 X를 잡아준다.
						pageXPos += R() / F();	
					}
					for (int i = 0; i <= muxCount; i++) {
						int first = outputBounds.length;
						W.Z_2 mux = null;
						// =0이면 muxRow가 없는 경우, =n 이면 n번째 muxRow에 오브젝트들을 출력
						if (i == 0) {
							for (int l = 0; l < row.M(); l++) {
								ReportItem obj;
								obj = row.B(l);
								// 1. 레이블/라인을 제외하고는 크기가 정해져 있는 컴포넌트는 고려할 필요없다.
								if (!(obj.getType().equals("CIRCLE"))
										&& !(obj.getType().equals("LINE") && !EI.excelExportLineItem)) {
									if (obj.getType().equals("RECTANGLE")) {
										int newSize = outputBounds.length + 8;
										int tmp[] = outputBounds;
										outputBounds = new int[newSize];
										System.arraycopy(tmp, 0, outputBounds, 0,
												tmp.length);
										outputBounds[tmp.length] = obj.getStartPoint().x + 1;
										outputBounds[tmp.length + 1] = obj.getStartPoint().x
												+ 1
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
										outputBounds[tmp.length + 2] = obj.getStartPoint().x;
										outputBounds[tmp.length + 3] = obj.getStartPoint().x
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
										outputBounds[tmp.length + 4] = obj.getStartPoint().x
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
										outputBounds[tmp.length + 5] = obj.getStartPoint().x
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
										outputBounds[tmp.length + 6] = obj.getStartPoint().x + 1;
										outputBounds[tmp.length + 7] = obj.getStartPoint().x
												+ 1
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
									} else {
										int newSize = outputBounds.length + 2;
										int tmp[] = outputBounds;
										outputBounds = new int[newSize];
										System.arraycopy(tmp, 0, outputBounds, 0,
												tmp.length);
										outputBounds[tmp.length] = obj.getStartPoint().x;
										outputBounds[tmp.length + 1] = obj.getStartPoint().x
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
									}
								}
							}
							for (int n = first; n < outputBounds.length; n++)
								outputBounds[n] += pageXPos - nupXPos; // 이 N-up 칸의 위치만큼 이동
							for (int l = 0; l < row.K(); l++) {
								E_2 obj = row.C(l);
								outputBounds = obj.I(context, rowStart, pageXPos - B(), outputBounds);
							}
						} else {
							mux = row.S(i - 1);
							for (int l = 0; l < mux.J(); l++) {
								ReportItem obj = mux.C(l);
								if (!(obj.getType().equals("CIRCLE"))
										&& !(obj.getType().equals("LINE") && !EI.excelExportLineItem)) {
									if (obj.getType().equals("RECTANGLE")) {
										int newSize = outputBounds.length + 8;
										int tmp[] = outputBounds;
										outputBounds = new int[newSize];
										System.arraycopy(tmp, 0, outputBounds, 0,
												tmp.length);
										outputBounds[tmp.length] = obj.getStartPoint().x + 1;
										outputBounds[tmp.length + 1] = obj.getStartPoint().x
												+ 1
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
										outputBounds[tmp.length + 2] = obj.getStartPoint().x;
										outputBounds[tmp.length + 3] = obj.getStartPoint().x
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
										outputBounds[tmp.length + 4] = obj.getStartPoint().x
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
										outputBounds[tmp.length + 5] = obj.getStartPoint().x
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
										outputBounds[tmp.length + 6] = obj.getStartPoint().x + 1;
										outputBounds[tmp.length + 7] = obj.getStartPoint().x
												+ 1
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
									} else {
										int newSize = outputBounds.length + 2;
										int tmp[] = outputBounds;
										outputBounds = new int[newSize];
										System.arraycopy(tmp, 0, outputBounds, 0,
												tmp.length);
										outputBounds[tmp.length] = obj.getStartPoint().x;
										outputBounds[tmp.length + 1] = obj.getStartPoint().x
												+ (obj.getWidth() == 0 ? 1 : obj
														.getWidth());
									}
								}
							}
							for (int n = first; n < outputBounds.length; n++)
								outputBounds[n] += pageXPos - nupXPos; // 이 N-up 칸의 위치만큼 이동
							for (int l = 0; l < mux.D(); l++) {
								E_2 obj = mux.Z(l);
								outputBounds = obj.I(context, rowStart, pageXPos - B(), outputBounds);
							}
						}
					}
				}
			}else {
				// 2. groupHeader에 해당되는 Mux 추출 (원본 Row)
				for (int i = 0; i <= muxCount; i++) {
					W.Z_2 mux = null;
					// =0이면 muxRow가 없는 경우, =n 이면 n번째 muxRow에 오브젝트들을 출력
					if (i == 0) {
						for (int l = 0; l < row.M(); l++) {
							ReportItem obj;
							obj = row.B(l);
							// 1. 레이블/라인을 제외하고는 크기가 정해져 있는 컴포넌트는 고려할 필요없다.
							if (!(obj.getType().equals("CIRCLE"))
									&& !(obj.getType().equals("LINE") && !EI.excelExportLineItem)) {
								if (obj.getType().equals("RECTANGLE")) {
									int newSize = outputBounds.length + 8;
									int tmp[] = outputBounds;
									outputBounds = new int[newSize];
									System.arraycopy(tmp, 0, outputBounds, 0,
											tmp.length);
									outputBounds[tmp.length] = obj.getStartPoint().x
											+ 1;
									outputBounds[tmp.length + 1] = obj.getStartPoint().x
											+ 1
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
									outputBounds[tmp.length + 2] = obj.getStartPoint().x;
									outputBounds[tmp.length + 3] = obj.getStartPoint().x
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
									outputBounds[tmp.length + 4] = obj.getStartPoint().x
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
									outputBounds[tmp.length + 5] = obj.getStartPoint().x
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
									outputBounds[tmp.length + 6] = obj.getStartPoint().x + 1;
									outputBounds[tmp.length + 7] = obj.getStartPoint().x
											+ 1
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
								} else {
									int newSize = outputBounds.length + 2;
									int tmp[] = outputBounds;
									outputBounds = new int[newSize];
									System.arraycopy(tmp, 0, outputBounds, 0,
											tmp.length);
									outputBounds[tmp.length] = obj.getStartPoint().x;
									outputBounds[tmp.length + 1] = obj.getStartPoint().x
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());

								}
							}
						}
						for (int l = 0; l < row.K(); l++) {
							E_2 obj = row.C(l);
							outputBounds = obj.I(context, rowStart, xPos, outputBounds);
						}
					} else {
						mux = row.S(i - 1);
						for (int l = 0; l < mux.J(); l++) {
							ReportItem obj = mux.C(l);
							if (!(obj.getType().equals("CIRCLE"))
									&& !(obj.getType().equals("LINE") && !EI.excelExportLineItem)) {
								if (obj.getType().equals("RECTANGLE")) {
									int newSize = outputBounds.length + 8;
									int tmp[] = outputBounds;
									outputBounds = new int[newSize];
									System.arraycopy(tmp, 0, outputBounds, 0,
											tmp.length);
									outputBounds[tmp.length] = obj.getStartPoint().x
											+ 1;
									outputBounds[tmp.length + 1] = obj.getStartPoint().x
											+ 1
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
									outputBounds[tmp.length + 2] = obj.getStartPoint().x;
									outputBounds[tmp.length + 3] = obj.getStartPoint().x
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
									outputBounds[tmp.length + 4] = obj.getStartPoint().x
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
									outputBounds[tmp.length + 5] = obj.getStartPoint().x
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
									outputBounds[tmp.length + 6] = obj.getStartPoint().x + 1;
									outputBounds[tmp.length + 7] = obj.getStartPoint().x
											+ 1
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
								} else {
									int newSize = outputBounds.length + 2;
									int tmp[] = outputBounds;
									outputBounds = new int[newSize];
									System.arraycopy(tmp, 0, outputBounds, 0,
											tmp.length);
									outputBounds[tmp.length] = obj.getStartPoint().x;
									outputBounds[tmp.length + 1] = obj.getStartPoint().x
											+ (obj.getWidth() == 0 ? 1 : obj
													.getWidth());
								}
							}
						}
						for (int l = 0; l < mux.D(); l++) {
							E_2 obj = mux.Z(l);
							outputBounds = obj.I(context, rowStart, xPos, outputBounds);
						}
					}
				}
			}
		}
		return outputBounds;
	}

	// ////////////////////////////////////////////////////////////////
	// Save & Load Part.

	/**
	 * XML저장시 정보를 설정한다.
	 */
	public final Element I(Element parent, Element child) {
		// After the base attributes, the six layout settings are written with LI.I, then one
		// MdcColumn element per master column and one SdcColumn element per band column. A failure
		// is logged and the child is still returned.
		super.I(parent, child);
		try { // setting other property
			LI.I(child, "nuplines", F(), 1);
			LI.I(child, "maxrows", J(), 0);
			LI.I(child, "dummy", S(), 0);
			LI.I(child, "dummypage", A(), false);
			LI.I(child, "skipcomp", L(), false);
			LI.I(child, "nupright", M(), false);

			Vector myMdc = T();
			for (int k = 0; k < myMdc.size(); k++) {
				Element macro = new Element("MdcColumn");
				macro.addContent(AI_2.Z((String) myMdc.elementAt(k)));
				child.addContent(macro);
			}

			Vector mySdc = b();
			for (int k = 0; k < mySdc.size(); k++) {
				Element macro = new Element("SdcColumn");
				macro.addContent(AI_2.Z((String) mySdc.elementAt(k)));
				child.addContent(macro);
			}
		} catch (Exception e) {
			T.D_2.Z("Error(XML Make) : " + e.getMessage());
			e.printStackTrace();
		}

		return child;
	}
}
