package X;

import com.ubidcs.report.repository.item.ReportItem;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * The start: builds one component design (STAFF grouped by DEPT), opens the context on a JDBC
 * URL and runs it: pages to page-N.png, then the column extents and the XML.
 * Arguments: jdbc-url output-folder [minimum-salary] [DEPT value].
 */
public class Start {

	/**
	 * The single ? takes the first parameter, the minimum salary.
	 */
	static final String SQL = "SELECT DEPT, TEAM, NAME, SALARY, NOTE FROM STAFF WHERE SALARY >= ?";

	/**
	 * The component area is 555 x 380: a 595 x 420 page less 20 on each side.
	 */
	static final int PAGE_WIDTH = 595, PAGE_HEIGHT = 420, MARGIN = 20;

	static ReportItem item(String type, int x, int y, int width, int height, String column, String value) {
		return new ReportItem(type, x, y, width, height, column, value);
	}

	static Vector items(Object... items) {
		return new Vector(Arrays.asList(items));
	}

	// DH 컬럼 제목, GH1 부서, DA 레코드, GF1 부서 끝 줄.
	static Vector rows() {
		// The DH widths 100+150+80+225 add up to the component width of 555, as do the DA columns.
		W.G_2 dh = new W.G_2("DH", 20, items(item("COMMONTEXT", 0, 0, 100, 18, null, "Team"),
				item("COMMONTEXT", 100, 0, 150, 18, null, "Name"),
				item("COMMONTEXT", 250, 0, 80, 18, null, "Salary"),
				item("COMMONTEXT", 330, 0, 225, 18, null, "Note")), new Vector());
		// ARGUMENT "1" shows the first parameter.
		W.G_2 gh = new W.G_2("GH1", 24, items(item("RECTANGLE", 0, 2, 555, 20, null, null),
				item("COLUMN", 4, 4, 300, 16, "DEPT", null),
				item("COMMONTEXT", 400, 4, 70, 16, null, "Salary from"),
				item("ARGUMENT", 470, 4, 80, 16, "1", null)), new Vector());
		ReportItem note = item("COLUMN", 330, 0, 225, 18, "NOTE", null);
		note.setAutosize(true);
		W.G_2 da = new W.G_2("DA", 18, items(item("COLUMN", 0, 0, 100, 18, "TEAM", null),
				item("COLUMN", 100, 0, 150, 18, "NAME", null),
				item("COLUMN", 250, 0, 80, 18, "SALARY", null), note,
				item("LINE", 0, 17, 555, 0, null, null)), new Vector());
		// TEAM is blanked when it equals the DA row just above on the same page.
		da.U().addElement("TEAM");
		for (String column : new String[] { "DEPT", "TEAM", "NAME" })
			da.T().addElement(new W.W_2(column, "ASC"));
		W.G_2 gf = new W.G_2("GF1", 20, items(item("COMMONTEXT", 0, 0, 60, 18, null, "End of"),
				item("COLUMN", 60, 0, 300, 18, "DEPT", null)), new Vector());
		return items(dh, gh, da, gf);
	}

	// With a sub column the component draws only the band of the key values given to page().
	static H_2 design(Vector subColumns) {
		// The component is placed at 20, 20 and sized 555 x 380.
		H_2 comp = new H_2("staff", "SubDataComponent", MARGIN, MARGIN, PAGE_WIDTH - 2 * MARGIN,
				PAGE_HEIGHT - 2 * MARGIN, 0, "TEXT", rows(), subColumns, subColumns, 1, 0, 3,
				false, false, false);
		comp.i(SQL);
		return comp;
	}

	// One page: the component in its page area, drawn with the print area set.
	static void page(W.P_2 context, H_2 comp, Vector keys, Graphics2D graphics) {
		// The page container is made on the first page only; later pages reuse it.
		if (comp.getParent() == null) {
			E_2 area = new E_2();
			area.setBounds(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
			area.add(comp);
		}
		comp.I(context, graphics, 0, true, keys, 1.0, 0, 0, true, PAGE_HEIGHT - MARGIN);
	}

	public static void main(String[] args) throws Exception {
		W.P_2 context = new W.P_2(args[0]);
		File folder = new File(args[1]);
		folder.mkdirs();
		// The fourth argument becomes the key, and only then is DEPT used as the sub column.
		Vector keys = args.length > 3 ? items(args[3]) : null;
		H_2 comp = design(keys == null ? new Vector() : items("DEPT"));
		// Without a third argument the parameter is "0", so every salary of at least 0 is
		// selected.
		comp.I(items(args.length > 2 ? args[2] : "0"));
		comp.I(context);
		// Each page gets a fresh white image until the component reports that it is finished.
		for (int n = 1; !comp.I(); n++) {
			BufferedImage image = new BufferedImage(PAGE_WIDTH, PAGE_HEIGHT, BufferedImage.TYPE_INT_RGB);
			Graphics2D graphics = image.createGraphics();
			graphics.setColor(Color.white);
			graphics.fillRect(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
			page(context, comp, keys, graphics);
			ImageIO.write(image, "png", new File(folder, "page-" + n + ".png"));
			System.out.println(new File(folder, "page-" + n + ".png"));
		}
		// Column extents are gathered starting from an empty array.
		System.out.println("extents: " + Arrays.toString(comp.I(context, 0, 0, new int[0])));
		Element root = new Element("Report");
		comp.I(root, new Element("Component"));
		new XMLOutputter(Format.getPrettyFormat()).output(root, System.out);
		System.out.println();
	}
}
