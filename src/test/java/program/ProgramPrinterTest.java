/*
 * Checks that ProgramPrinter shifts each code by 100 times (program number minus 1) and ends each
 * line with CRLF; print joins all lines for comparisons in other tests.
 */
package program;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ProgramPrinterTest {

	/** Cały program wydrukowany przez ProgramPrinter. */
	static String print(Program program) {
		StringBuilder sb = new StringBuilder();
		ProgramPrinter pp = new ProgramPrinter(program);
		while (pp.hasNext())
			sb.append(pp.next());
		return sb.toString();
	}

	@Test
	void codesAreShiftedByProgramNumber() {
		Program[] programs = ParametersLoader.loadDefaultPrograms();
		assertTrue(print(programs[3]).startsWith("270p3\r\n272p6\r\n274p30\r\n"));
		assertTrue(print(programs[3]).endsWith("356p61111\r\n"));
		assertTrue(print(programs[0]).startsWith("0p1\r\n2p1\r\n6p0\r\n8p2\r\n"));
		// nextCodeOnly gives the unshifted code, 70 rather than 270.
		assertEquals(70, new ProgramPrinter(programs[3]).nextCodeOnly());
	}
}
