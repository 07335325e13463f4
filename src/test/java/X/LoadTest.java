/*
 * Checks how a component loads its rows: group headers and footers around each department, extra
 * breaks from band columns or a second group, blank padding, a per-group row limit, and an SQL
 * error. Each test turns the loaded rows into one line of tags through cache. The expected line
 * therefore fixes the order of the rows as well as their count.
 */
package X;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ubidcs.report.repository.item.ReportItem;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class LoadTest {

	// The cache as tags, a record by the first word of its NAME, a blank record as _.
	static String cache(W.P_2 context, H_2 comp) {
		// These are the same two calls Pages.run makes, with the parameter "0", and they come
		// before comp.C is read.
		comp.I(Start.items("0"));
		comp.I(context);
		StringBuilder b = new StringBuilder();
		for (Object row : comp.C) {
			Vector r = (Vector) row;
			// A one-element row is a marker such as GH1 and is written as it is. A longer row is a
			// record, found by the NAME column index, and an empty name is written as _.
			String name = r.size() > 1 ? ((String) r.get(comp.I(context, "NAME"))).split(" ")[0] : "";
			b.append(b.length() > 0 ? " " : "").append(r.size() == 1 ? r.get(0) : name.isEmpty() ? "_" : name);
		}
		return b.toString();
	}

	@Test
	void groupsAndBandsBreakWhereTheirColumnsChange() throws Exception {
		W.P_2 context = Pages.staff();
		assertEquals("GH1 Ivy Jack Liam Grace Henry Kate GF1 GH1 Alice Bob Eve Carol Dan Frank GF1",
				cache(context, Pages.comp(Start.rows(), new Vector(), 1, 0, 0, false, false)));
		// With DEPT as a band column, a BND tag opens each department ahead of its header.
		assertEquals("BND GH1 Ivy Jack Liam Grace Henry Kate GF1 BND GH1 Alice Bob Eve Carol Dan Frank GF1",
				cache(context, Pages.comp(Start.rows(), Start.items("DEPT"), 1, 0, 0, false, false)));
		Vector rows = Start.rows();
		// Inserting at index 2 puts a GH2 header on TEAM ahead of DA, and the GF2 footer goes
		// last, so each team gets its own nested pair.
		rows.add(2, new W.G_2("GH2", 20, Start.items(new ReportItem("COLUMN", 0, 0, 100, 18, "TEAM", null)), new Vector()));
		rows.add(new W.G_2("GF2", 20, new Vector(), new Vector()));
		assertEquals("GH1 GH2 Ivy Jack Liam GF2 GH2 Grace Henry Kate GF2 GF1 GH1 GH2 Alice Bob Eve GF2 GH2 Carol Dan Frank GF2 GF1",
				cache(context, Pages.comp(rows, new Vector(), 1, 0, 0, false, false)));
	}

	@Test
	void dummyRowsPadEachGroup() throws Exception {
		W.P_2 context = Pages.staff();
		// Each department has 6 records; with 4 and padding on, each group gets 2 blank rows, and
		// with 3 it gets none.
		assertEquals("GH1 Ivy Jack Liam Grace Henry Kate _ _ GF1 GH1 Alice Bob Eve Carol Dan Frank _ _ GF1",
				cache(context, Pages.comp(Start.rows(), new Vector(), 1, 0, 4, true, false)));
		assertEquals("GH1 Ivy Jack Liam Grace Henry Kate GF1 GH1 Alice Bob Eve Carol Dan Frank GF1",
				cache(context, Pages.comp(Start.rows(), new Vector(), 1, 0, 3, true, false)));
	}

	@Test
	void maxRowsCutEachGroupInNumericOrder() throws Exception {
		// Zed Rich's salary of 10000 has more digits than the others, so he comes first only if
		// SALARY DESC compares numbers rather than text.
		W.P_2 context = Pages.staff("INSERT INTO STAFF VALUES ('Research', 'Lab', 'Zed Rich', 10000, NULL)");
		Vector rows = Start.rows();
		W.G_2 da = (W.G_2) rows.get(2);
		da.T().setSize(1);
		da.T().add(new W.W_2("SALARY", "DESC"));
		// A maximum of 2 keeps the top two salaries of each department.
		assertEquals("GH1 Zed Grace GF1 GH1 Frank Alice GF1",
				cache(context, Pages.comp(rows, new Vector(), 1, 2, 0, false, false)));
	}

	@Test
	void aSqlErrorIsLoggedAndLeavesAnEmptyComponent() throws Exception {
		W.P_2 context = Pages.staff();
		H_2 comp = Pages.comp(Start.rows(), new Vector(), 1, 0, 0, false, false);
		// NOPE is not a column of STAFF, so the query fails. The expected result is an empty
		// cache, a single page, and an error line on System.err, which is swapped for a buffer
		// here and restored in finally.
		comp.i("SELECT NOPE FROM STAFF WHERE SALARY >= ?");
		PrintStream err = System.err;
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		System.setErr(new PrintStream(logged, true));
		try {
			assertEquals("", cache(context, comp));
			assertEquals(1, Pages.run(context, comp, "0", null).size());
		} finally {
			System.setErr(err);
		}
		assertTrue(logged.toString().contains("ERROR SubDataComponent: "), logged.toString());
	}
}
