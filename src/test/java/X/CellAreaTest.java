/*
 * Checks how a detail band holding a cell area and a table is laid out over pages, and how HTML
 * notes and autofont items fit their text. Each test builds a design from Start, runs it through
 * Pages.run on an in-memory STAFF table, and picks texts by their x position. It compares those
 * texts with columns queried straight from the database, so the expected values follow the data
 * rather than fixed constants.
 */
package X;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ubidcs.report.repository.item.CellItem;
import com.ubidcs.report.repository.item.ReportItem;

import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class CellAreaTest {

	@Test
	void cellAreasGoOnAtTheNextPageAndTablesShowTheRecord() throws Exception {
		W.P_2 context = Pages.staff();
		// Autofit is switched on for the note cell only; the Travels check at the end expects a
		// note to keep its full text and not drop to a 10px font.
		CellItem fit = new CellItem("COLUMN", 0, 20, 90, 16, "NOTE", null);
		fit.setAutoFit(true);
		// The area's left edge is x 20, so its cells' texts are looked up at 22. The table starts
		// at 320 with columns at 0 and 100, so its texts are looked up at 322 and 422, each two
		// past the item's edge.
		K_2 area = new K_2(20, 0, 300, 60, true, Start.items(new CellItem("COLUMN", 0, 0, 150, 18, "NAME", null),
				fit, new CellItem("COLUMN", 0, 40, 150, 18, "TEAM", null)));
		C_2 table = new C_2(320, 0, 200, 18, Start.items("TEAM", "SALARY"), Start.items(
				new ReportItem("COLUMN", 0, 0, 100, 18, null, null), new ReportItem("COLUMN", 100, 0, 100, 18, null, null)));
		Vector rows = Start.rows();
		// The new DA band is 60 high and carries the area, with an 18-high row below it that holds
		// the table.
		W.G_2 da = new W.G_2("DA", 60, new Vector(), Start.items(area), new W.Z_2(18, new Vector(), Start.items(table)));
		// This copy must come before rows.set, because after the swap the old band at index 2 is
		// no longer reachable from rows.
		da.T().addAll(((W.G_2) rows.get(2)).T());
		rows.set(2, da);
		// More than two pages are required, so the area has to be cut by a page bottom at least
		// once.
		List<List<String[]>> pages = Pages.run(context, Pages.comp(rows, new Vector(), 1, 0, 0, false, false), "0", null);
		assertTrue(pages.size() > 2);
		List<String> names = Pages.column(context, "SELECT NAME FROM STAFF ORDER BY NAME");
		List<String> teams = Pages.column(context, "SELECT TEAM FROM STAFF ORDER BY TEAM");
		List<String> cells = Pages.at(pages, "22").stream().sorted().collect(Collectors.toList());
		// every cell once: names, teams and the notes that fit on one line
		assertEquals(names, cells.stream().filter(names::contains).collect(Collectors.toList()));
		assertEquals(teams, cells.stream().filter(teams::contains).collect(Collectors.toList()));
		// There are 12 records, so the names and teams account for 24 texts at x 22, leaving
		// exactly 8 note lines.
		assertEquals(8, cells.size() - 24);
		// The values are sorted before comparing because drawing order differs from the query's
		// order.
		assertEquals(teams, Pages.at(pages, "322").stream().sorted().collect(Collectors.toList()));
		assertEquals(Pages.column(context, "SELECT SALARY FROM STAFF ORDER BY SALARY"),
				Pages.at(pages, "422").stream().sorted().collect(Collectors.toList()));
		// a page that goes on with the cells of the area cut by the page bottom
		assertTrue(pages.stream().skip(1).anyMatch(page -> page.stream().filter(t -> t[0].equals("22"))
				.min((a, b) -> Integer.parseInt(a[1]) - Integer.parseInt(b[1])).filter(t -> !names.contains(t[3])).isPresent()));
		String[] travels = pages.stream().flatMap(List::stream).filter(t -> t[3].startsWith("Travels")).findFirst().get();
		assertTrue(travels[3].endsWith("up to date") && !travels[2].contains("font-size: 10px"), travels[2]);
	}

	@Test
	void htmlAndAutofontItemsFitTheirText() throws Exception {
		// Bob Stone gets an HTML note with a bold part, a plain part and a line break, and Eve
		// gets a name too long for its cell.
		W.P_2 context = Pages.staff("UPDATE STAFF SET NOTE = '<b>Total</b> due<br>today' WHERE NAME = 'Bob Stone'",
				"UPDATE STAFF SET NAME = 'Eve Black-Longname-Smythe-Worthington' WHERE NAME = 'Eve Black'");
		H_2 comp = Start.design(new Vector());
		// The assertions below expect the HTML flag to act on the note and autofont 5 to act on
		// the name.
		comp.I("DA").B(3).setHtmlCodeProc(true);
		comp.I("DA").B(1).setAutofont(5);
		List<String[]> texts = Pages.run(context, comp, "0", null).get(0);
		String[] eve = texts.stream().filter(t -> t[3].startsWith("Eve")).findFirst().get();
		assertTrue(eve[3].endsWith("Worthington") && !eve[2].contains("font-size: 10px"), eve[2]);
		String[] total = texts.stream().filter(t -> t[3].equals("Total")).findFirst().get();
		String[] due = texts.stream().filter(t -> t[3].equals(" due")).findFirst().get();
		String[] today = texts.stream().filter(t -> t[3].equals("today")).findFirst().get();
		// The HTML note is drawn as separate runs: Total in bold and " due" in plain type on the
		// same baseline, then today lower down after the br, at the same x as Total.
		assertTrue(total[2].contains("bold") && !due[2].contains("bold"));
		assertEquals(total[1], due[1]);
		assertTrue(Integer.parseInt(today[1]) > Integer.parseInt(total[1]));
		assertEquals(total[0], today[0]);
	}
}
