/*
 * Gives each test a fresh H2 in-memory STAFF database, a way to read one column back, a component
 * with fixed page geometry, and a page runner that draws to SVG and parses out the texts. All
 * coordinates are kept as strings, so callers match x positions such as "122" exactly.
 */
package X;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jfree.svg.SVGGraphics2D;

// Test helper: a context on a fresh in-memory STAFF table, and a run's pages as drawn texts.
final class Pages {

	/**
	 * Doubles the table: each record is copied with " 2" added to its name and its note cleared.
	 */
	static final String DOUBLE = "INSERT INTO STAFF SELECT DEPT, TEAM, NAME || ' 2', SALARY, NULL FROM STAFF";

	/**
	 * The pattern expects single-quoted x, y and style attributes in that order, and text with no
	 * markup inside.
	 */
	private static final Pattern TEXT = Pattern
			.compile("<text x='([-\\d.]+)' y='([-\\d.]+)' style='([^']*)'[^>]*>([^<]*)</text>");

	static W.P_2 staff(String... statements) throws Exception {
		// A random UUID per call keeps each context's database apart, and the INIT script builds
		// STAFF on connect.
		W.P_2 context = new W.P_2("jdbc:h2:mem:" + UUID.randomUUID() + ";INIT=RUNSCRIPT FROM 'staff.sql'");
		for (String sql : statements)
			context.c.createStatement().execute(sql);
		return context;
	}

	static List<String> column(W.P_2 context, String sql) throws Exception {
		List<String> values = new ArrayList<>();
		ResultSet result = context.c.createStatement().executeQuery(sql);
		while (result.next())
			values.add(result.getString(1));
		return values;
	}

	static H_2 comp(Vector rows, Vector subs, int nup, int max, int dummy, boolean dummyPage, boolean nupRight) {
		// The component is placed at MARGIN on both axes, 555 wide and 380 high, and subs is
		// passed as both the master and the sub columns.
		H_2 comp = new H_2("c", "t", Start.MARGIN, Start.MARGIN, 555, 380, 0, "TEXT", rows, subs, subs,
				nup, max, dummy, dummyPage, false, nupRight);
		comp.i(Start.SQL);
		return comp;
	}

	// Runs the component from its parameter on; each page's texts in drawing order as {x, y, style, text}.
	static List<List<String[]>> run(W.P_2 context, H_2 comp, String minimum, Vector keys) {
		comp.I(Start.items(minimum));
		comp.I(context);
		List<List<String[]>> pages = new ArrayList<>();
		// The page loop stops when comp.I() returns true; the 10-page cap fails the test instead
		// of looping forever.
		while (!comp.I()) {
			assertTrue(pages.size() < 10, "the page loop ends");
			SVGGraphics2D graphics = new SVGGraphics2D(Start.PAGE_WIDTH, Start.PAGE_HEIGHT);
			Start.page(context, comp, keys, graphics);
			List<String[]> texts = new ArrayList<>();
			Matcher m = TEXT.matcher(graphics.getSVGElement());
			while (m.find())
				texts.add(new String[] { m.group(1).replace(".0", ""), m.group(2).replace(".0", ""),
						m.group(3), m.group(4) });
			pages.add(texts);
		}
		return pages;
	}

	// The texts drawn at x over all pages, header titles left out.
	static List<String> at(List<List<String[]>> pages, String x) {
		List<String> out = new ArrayList<>();
		for (List<String[]> page : pages)
			for (String[] t : page)
				if (t[0].equals(x) && !t[3].matches("Team|Name|Note|End of|Salary from"))
					out.add(t[3]);
		return out;
	}
}
