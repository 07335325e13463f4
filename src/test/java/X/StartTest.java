/*
 * Runs the program's entry point on a named in-memory database and a temporary folder while
 * capturing System.out. It then checks that exactly two PNG pages were written and that the
 * printed output holds the extents array and the component XML.
 */
package X;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@Test
	void writesPagesThenPrintsExtentsAndXml(@TempDir Path folder) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is restored in finally, so later tests print normally even if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			Start.main(new String[] { "jdbc:h2:mem:start;INIT=RUNSCRIPT FROM 'staff.sql'", folder.toString() });
		} finally {
			System.setOut(out);
		}
		assertTrue(new File(folder.toFile(), "page-1.png").length() > 0);
		assertTrue(new File(folder.toFile(), "page-2.png").length() > 0);
		// No page-3 file may exist, so the default data fills exactly two pages.
		assertFalse(new File(folder.toFile(), "page-3.png").exists());
		// Only the start of the printed extents list is matched.
		assertTrue(printed.toString().contains("extents: [0, 100, 100, 250, 250, 330, 330, 555, 1, 556, 0, 555, 555, 555, 1, 556, 4, 304"), printed.toString());
		assertTrue(printed.toString().contains("<Component name=\"staff\""), printed.toString());
	}
}
