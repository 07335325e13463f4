/*
 * Checks that with 2 or 3 slots per page, filled down each slot or across the slots line by line,
 * the records come out in department, team and name order on as few pages as possible. For each
 * case it rebuilds the table and reads each page's names. It sorts them by slot and y, or by y and
 * slot, then joins the pages into one list and compares that with the query order.
 */
package X;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class NupTest {

	@Test
	void slotsFillDownOrAcrossOnAsFewPagesAsTheyAllow() throws Exception {
		for (boolean across : new boolean[] { false, true })
			for (int nup = 2; nup <= 3; nup++) {
				// Doubling twice turns 12 records into 48, and clearing the notes keeps each
				// record to one line.
				W.P_2 context = Pages.staff(Pages.DOUBLE, Pages.DOUBLE, "UPDATE STAFF SET NOTE = NULL");
				List<List<String[]>> pages = Pages.run(context,
						Pages.comp(Start.rows(), new Vector(), nup, 0, 0, false, across), "0", null);
				// The 48 records need two pages at 2-up but fit on one page at 3-up.
				assertEquals(nup == 2 ? 2 : 1, pages.size(), "pages of " + nup + "-up");
				// The 555-wide component splits into slots 277 wide for 2-up and 185 wide for
				// 3-up. A name's x minus 122 must then be a whole multiple of the slot width,
				// below nup.
				int slot = 555 / nup;
				List<String> order = new ArrayList<>();
				for (List<String[]> page : pages) {
					List<int[]> names = new ArrayList<>(); // {slot, y, index}
					for (int k = 0; k < page.size(); k++) {
						String[] t = page.get(k);
						int x = Integer.parseInt(t[0]) - 122;
						// The space tells names apart from other texts at the same x, since every
						// name here has at least two words.
						if (x % slot == 0 && x / slot < nup && t[3].contains(" "))
							names.add(new int[] { x / slot, Integer.parseInt(t[1]), k });
					}
					// down: slot by slot, top to bottom; across: line by line, left to right
					names.sort(across ? Comparator.<int[]> comparingInt(n -> n[1]).thenComparingInt(n -> n[0])
							: Comparator.<int[]> comparingInt(n -> n[0]).thenComparingInt(n -> n[1]));
					for (int[] n : names)
						order.add(page.get(n[2])[3]);
				}
				assertEquals(Pages.column(context, "SELECT NAME FROM STAFF ORDER BY DEPT, TEAM, NAME"), order,
						(across ? "across " : "down ") + nup);
			}
	}
}
