/*
 * Round-trips USB exports through programsFromFile. A full set, including the last global key 54
 * and program 8's last key 156 (printed as 856), must read back unchanged, and a missing file
 * gives null. A file holding only program 3 must change slot 3 while the other slots keep their
 * defaults.
 */
package program;

import static org.junit.jupiter.api.Assertions.*;
import static program.ProgramPrinterTest.print;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgramReaderTest {

	@TempDir
	Path dir;

	private final ProgramFileMgr mgr = new ProgramFileMgr();

	@Test
	void exportedSetReadsBackTheSame() {
		Program[] programs = ParametersLoader.loadDefaultPrograms();
		programs[0].setEntry(54, 7);
		programs[8].setEntry(156, 12345);
		String file = dir.resolve("programs.txt").toString();
		mgr.toFileForUSB(programs, file);

		Program[] back = mgr.programsFromFile(file);
		assertEquals(9, back.length);
		for (int i = 0; i < 9; i++) {
			assertEquals(print(programs[i]), print(back[i]));
			assertEquals(i, back[i].getProgramNumber());
		}
		assertNull(mgr.programsFromFile(dir.resolve("missing.txt").toString()));
	}

	@Test
	void singleProgramFillsItsOwnSlot() {
		Program[] defaults = ParametersLoader.loadDefaultPrograms();
		Program third = ParametersLoader.loadDefaultPrograms()[3];
		third.setEntry(120, 850);
		String file = dir.resolve("third.txt").toString();
		mgr.toFileForUSB(new Program[] { third }, file);

		Program[] back = mgr.programsFromFile(file);
		assertEquals(print(third), print(back[3]));
		// Shows that entry 120 really came from the file, since a default slot would print
		// differently.
		assertNotEquals(print(defaults[3]), print(back[3]));
		for (int i : new int[] { 0, 1, 2, 4, 8 })
			assertEquals(print(defaults[i]), print(back[i]));
	}
}
