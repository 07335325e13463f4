/*
 * Checks the default design's pages: every record is drawn once, in department, team and name
 * order, under the right group header, team label and footer, and a disabled footer row draws
 * nothing. The first test walks each page's texts in drawing order. It keeps running state (the
 * last record, any team label not yet used, the current header and the bottom of the last note
 * line) and checks each record against what came before it.
 */
package X;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class DrawTest {

	@Test
	void pagesDrawEachRecordOnceUnderItsGroupsHeadersAndFooters() throws Exception {
		// The NOT LIKE filter copies only the originals, so 12 records become 24 and then 36,
		// enough for three pages.
		W.P_2 context = Pages.staff(Pages.DOUBLE, "INSERT INTO STAFF SELECT DEPT, TEAM, NAME || ' 3', SALARY, NULL FROM STAFF WHERE NAME NOT LIKE '% 2'");
		List<List<String[]>> pages = Pages.run(context, Start.design(new Vector()), "0", null);
		assertEquals(3, pages.size());
		assertEquals(Pages.column(context, "SELECT NAME FROM STAFF ORDER BY DEPT, TEAM, NAME"), Pages.at(pages, "122"));
		Map<String, String> dept = new HashMap<>(), team = new HashMap<>();
		for (String name : Pages.column(context, "SELECT NAME FROM STAFF")) {
			// The lookups come from the live table, so the checks follow whatever staff.sql holds;
			// the suffixes keep names unique.
			dept.put(name, Pages.column(context, "SELECT DEPT FROM STAFF WHERE NAME = '" + name + "'").get(0));
			team.put(name, Pages.column(context, "SELECT TEAM FROM STAFF WHERE NAME = '" + name + "'").get(0));
		}
		int notes = 0;
		for (List<String[]> page : pages) {
			assertEquals("26", page.get(0)[0], "a page begins with the group header");
			String last = null, teamShown = null, header = null;
			int bottom = 0;
			for (String[] t : page) {
				int y = Integer.parseInt(t[1]);
				// a text's box ends 6 below its baseline (descent and margin), inside the page
				assertTrue(y + 6 <= Start.PAGE_HEIGHT - Start.MARGIN, "inside the page: " + t[3]);
				// A team label at x 22 is held until the next record uses it; the Team and End of
				// titles are skipped.
				if (t[0].equals("22") && !t[3].matches("Team|End of"))
					teamShown = t[3];
				if (t[0].equals("122") && !t[3].equals("Name")) {
					// bottom is the y of the last note line, so a record must start below a note
					// that spans several lines.
					assertTrue(y > bottom, t[3] + " starts below the row above");
					assertEquals(header, dept.get(t[3]), "header of " + t[3]);
					// a team shows once while the records below repeat it on the page
					boolean repeated = last != null && team.get(last).equals(team.get(t[3]))
							&& dept.get(last).equals(dept.get(t[3]));
					// The expected label is null when the record repeats the previous record's
					// team and department, and its own team otherwise.
					assertEquals(repeated ? null : team.get(t[3]), teamShown, t[3]);
					last = t[3];
					teamShown = null;
				}
				if (t[0].equals("352") && !t[3].equals("Note")) {
					notes++;
					bottom = y;
				}
				// Texts at x 82 are footers, and each must show the department of the record just
				// above it.
				if (t[0].equals("82"))
					assertEquals(dept.get(last), t[3], "footer of " + last);
				// A new header clears last, so the first record under it must show its team again.
				if (t[0].equals("26")) {
					header = t[3];
					last = null;
				}
			}
		}
		assertTrue(notes > 10, "long notes take more than a line");
	}

	@Test
	void aDisabledRowIsSkipped() throws Exception {
		W.P_2 context = Pages.staff();
		H_2 comp = Start.design(new Vector());
		// With GF1 turned off, nothing appears at the footer position 82, yet every record is
		// still drawn in order.
		comp.I("GF1").A(false);
		List<List<String[]>> pages = Pages.run(context, comp, "0", null);
		assertEquals(List.of(), Pages.at(pages, "82"));
		assertEquals(Pages.column(context, "SELECT NAME FROM STAFF ORDER BY DEPT, TEAM, NAME"), Pages.at(pages, "122"));
	}
}
