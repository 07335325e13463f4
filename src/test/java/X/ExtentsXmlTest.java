/*
 * Checks two outputs of a small design with one DA band: the int array of item edges returned for
 * each nup copy, and the XML element written for a component. Both are compared as whole strings,
 * so element order, attribute order and the leaving out of default settings are all fixed by the
 * expected text.
 */
package X;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ubidcs.report.repository.item.ReportItem;

import java.util.Arrays;
import java.util.Vector;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.junit.jupiter.api.Test;

class ExtentsXmlTest {

	/**
	 * The band is 20 high and holds a rectangle from x 10 to 30, a zero-width column at 40, a line
	 * from 70 to 100, and an area from 100 to 150.
	 */
	static H_2 comp(int nup, int max, int dummy, boolean flags, Vector masters, Vector subs) {
		Vector rows = Start.items(new W.G_2("DA", 20, Start.items(new ReportItem("RECTANGLE", 10, 0, 20, 10, null, null),
				new ReportItem("COLUMN", 40, 0, 0, 10, "NAME", null), new ReportItem("LINE", 70, 5, 30, 0, null, null)),
				Start.items(new K_2(100, 0, 50, 20, true, new Vector()))));
		return new H_2("d", "t", 0, 0, 200, 100, 0, "TEXT", rows, masters, subs, nup, max, dummy, flags, flags, flags);
	}

	@Test
	void extentsGiveEveryItemsEdgesInEachNupCopy() {
		int[] one = { 11, 31, 10, 30, 30, 30, 11, 31, 40, 41 };
		// With one copy, the area's edges 100 and 150 follow the listed values.
		assertEquals(Arrays.toString(one).replace("]", ", 100, 150]"),
				Arrays.toString(comp(1, 0, 0, false, new Vector(), new Vector()).I(null, 0, 0, new int[0])));
		// The static flag is shared across tests, so finally resets it. With it on, the line's
		// edges 70 and 100 are added before the area's.
		EI.excelExportLineItem = true;
		try {
			int[] two = comp(2, 0, 0, false, new Vector(), new Vector()).I(null, 0, 0, new int[0]);
			// The second copy repeats the first, shifted right by 100.
			assertEquals("[11, 31, 10, 30, 30, 30, 11, 31, 40, 41, 70, 100, 100, 150, "
					+ "111, 131, 110, 130, 130, 130, 111, 131, 140, 141, 170, 200, 200, 250]", Arrays.toString(two));
		} finally {
			EI.excelExportLineItem = false;
		}
	}

	@Test
	void xmlWritesOnlySettingsThatDifferFromTheDefault() {
		Element root = new Element("Report");
		comp(1, 0, 0, false, new Vector(), new Vector()).I(root, new Element("Component"));
		// The second component changes every setting, so each optional attribute and the MdcColumn
		// and SdcColumn children appear; the first writes only the base attributes.
		comp(2, 5, 3, true, Start.items("A", "B"), Start.items("C", "D")).I(root, new Element("Component"));
		assertEquals("<Report><Component name=\"d\" type=\"t\" width=\"200\" height=\"100\" valuetype=\"TEXT\" sql=\"\" />"
				+ "<Component name=\"d\" type=\"t\" width=\"200\" height=\"100\" valuetype=\"TEXT\" sql=\"\" nuplines=\"2\" "
				+ "maxrows=\"5\" dummy=\"3\" dummypage=\"true\" skipcomp=\"true\" nupright=\"true\"><MdcColumn>A</MdcColumn>"
				+ "<MdcColumn>B</MdcColumn><SdcColumn>C</SdcColumn><SdcColumn>D</SdcColumn></Component></Report>",
				new XMLOutputter().outputString(root));
	}
}
