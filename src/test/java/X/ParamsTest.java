/*
 * Checks that the minimum-salary parameter filters the records and is printed at x 492, and that a
 * rerun after comp.Z starts over with a new parameter. It also checks that master keys limit a
 * DEPT-linked design to one department, and that a key matching nothing leaves blank DA rows
 * between the GH1 and GF1 markers.
 */
package X;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class ParamsTest {

	static final String ALL = "SELECT NAME FROM STAFF ORDER BY DEPT, TEAM, NAME";

	@Test
	void parametersReachTheSqlAndArgumentsAndARerunStartsOver() throws Exception {
		W.P_2 context = Pages.staff();
		H_2 comp = Start.design(new Vector());
		List<List<String[]>> pages = Pages.run(context, comp, "4000", null);
		assertEquals(Pages.column(context, ALL.replace("ORDER", "WHERE SALARY >= 4000 ORDER")), Pages.at(pages, "122"));
		assertEquals("4000", Pages.at(pages, "492").get(0));
		// After this call, the second run must show every record again under the parameter "0",
		// not what was left from the first run.
		comp.Z(context);
		pages = Pages.run(context, comp, "0", null);
		assertEquals(Pages.column(context, ALL), Pages.at(pages, "122"));
		assertEquals("0", Pages.at(pages, "492").get(0));
	}

	@Test
	void aMasterRecordGetsItsDetailBandOrTheDummyRows() throws Exception {
		W.P_2 context = Pages.staff();
		List<List<String[]>> pages = Pages.run(context, Start.design(Start.items("DEPT")), "0", Start.items("Sales"));
		assertEquals(Pages.column(context, ALL.replace("ORDER", "WHERE DEPT = 'Sales' ORDER")), Pages.at(pages, "122"));
		H_2 comp = Start.design(Start.items("DEPT"));
		// No department is named Nobody, so no record matches.
		pages = Pages.run(context, comp, "0", Start.items("Nobody"));
		assertEquals(List.of(), Pages.at(pages, "122"));
		assertEquals("[[GH1], [DA, , , , , ], [DA, , , , , ], [DA, , , , , ], [GF1]]", comp.B.toString());
	}
}
