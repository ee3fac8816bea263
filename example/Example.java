/*
 * Writes the default program set, with program 3's entry 120 set to 850, to the file named by the
 * first argument, shows its header line, then reads the file back and shows program 3's line for
 * that entry.
 */
import program.ParametersLoader;
import program.Program;
import program.ProgramFileMgr;
import program.ProgramPrinter;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Przykład: eksport kompletu programów do pliku programatora i odczyt z powrotem.
 * Uruchomienie: java -cp "target/classes:target/dependency/*" example/Example.java programs.txt
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Program[] programs = ParametersLoader.loadDefaultPrograms();
		programs[3].setEntry(120, 850);

		ProgramFileMgr mgr = new ProgramFileMgr();
		mgr.toFileForUSB(programs, args[0]);
		System.out.println("Header: " + Files.readAllLines(Path.of(args[0])).get(0));

		Program[] back = mgr.programsFromFile(args[0]);
		ProgramPrinter printer = new ProgramPrinter(back[3]);
		while (printer.hasNext()) {
			String line = printer.next();
			// Program 3's codes are printed shifted by 100*(3-1), so key 120 appears as "320p850";
			// the line already ends in CRLF, hence print rather than println.
			if (line.startsWith("320p"))
				System.out.print("Program 3, key 120: " + line);
		}
	}
}
