/*
 * Exercises ProgramFileMgr's writers and readers against files in a JUnit temporary directory.
 * Single programs and full sets saved with toFile must read back to the same printed text, name
 * and number. The USB export is compared as exact text, and writeFile is checked for verbatim
 * UTF-8 output and for returning false when it cannot write.
 */
package program;

import static org.junit.jupiter.api.Assertions.*;
import static program.ProgramPrinterTest.print;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgramFileMgrTest {

	@TempDir
	Path dir;

	private final ProgramFileMgr mgr = new ProgramFileMgr();

	@Test
	void programSavesEncryptedUnderItsNameAndLoadsBack() throws Exception {
		Program program = ParametersLoader.loadDefaultPrograms()[2];
		program.setEntry(120, 750);
		// toFile names the file after the program name plus ".epr", so the name carries the full
		// temporary path.
		program.setProgramName(dir.resolve("two").toString());
		assertTrue(mgr.toFile(program));
		Path file = dir.resolve("two.epr");
		// The raw file must not contain the new value 750 as plain digits.
		assertFalse(Files.readString(file).contains("750"));

		Program back = mgr.programFromFile(file.toString());
		assertEquals(print(program), print(back));
		assertEquals(program.programName, back.programName);
		assertEquals(2, back.getProgramNumber());
		assertNull(mgr.programFromFile(dir.resolve("missing.epr").toString()));
	}

	@Test
	void programSetSavesEncryptedAndLoadsBack() {
		Program[] programs = ParametersLoader.loadDefaultPrograms();
		programs[5].setEntry(120, 999);
		String file = dir.resolve("set.epr").toString();
		assertTrue(mgr.toFile(programs, file));

		Program[] back = mgr.programsFromFileOLD(file);
		assertEquals(9, back.length);
		for (int i = 0; i < 9; i++) {
			assertEquals(print(programs[i]), print(back[i]));
			assertEquals(programs[i].programName, back[i].programName);
			assertEquals(i, back[i].getProgramNumber());
		}
	}

	@Test
	void usbFileHasHeaderShiftedLinesAndEnd() throws Exception {
		Program global = new Program(0);
		global.setEntry(2, 5);
		global.setEntry(0, 1);
		Program third = new Program(3);
		third.setEntry(70, 3);
		Path file = dir.resolve("usb.txt");
		assertTrue(mgr.toFileForUSB(new Program[] { global, third }, file.toString()));
		// Global codes come out in ascending order despite their insertion order, program 3's key
		// 70 is shifted by 200 to 270, and every line ends with CRLF.
		assertEquals("Get 0022\r\n0p1\r\n2p5\r\n270p3\r\nend\r\n", Files.readString(file));
	}

	@Test
	void writeFileWritesTextAsItIs() throws Exception {
		Path file = dir.resolve("text.txt");
		assertTrue(mgr.writeFile("zażółć\ngęślą", file.toString()));
		assertEquals("zażółć\ngęślą", Files.readString(file, StandardCharsets.UTF_8));
		assertFalse(mgr.writeFile("x", dir.resolve("no/such/dir.txt").toString()));
	}
}
