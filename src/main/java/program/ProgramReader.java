/*
 * Parses programmer-file text back into the nine-slot program array. It starts from
 * loadDefaultPrograms, so any code absent from the text keeps its default value, and each
 * "codepvalue" line overwrites one entry. Codes below 70 go to the global set in slot 0; higher
 * codes are mapped back to a program slot and an unshifted key.
 */
package program;

/**
 * Odczytuje tekst pliku programatora (zapisanego przez toFileForUSB) do tablicy programów.
 */
public class ProgramReader {

	/** Pierwszy kod programu; kody globalne są mniejsze. */
	private static final int FIRSTPROGRAMCODE = 70;

	private final String text;

	/**
	 * @param text treść pliku z wierszami zakończonymi CRLF
	 */
	public ProgramReader(String text) {
		this.text = text;
	}

	/**
	 * Nadpisuje domyślny komplet programów wartościami z wierszy "(kod)p(wartość)".
	 * Nagłówek "Get NNNN" i wiersz "end" są pomijane.
	 * @return Program[] gdzie [0] to parametry globalne, [1...8] to parametry 8 programów.
	 */
	public Program[] readToProgram() {
		Program[] programs = ParametersLoader.loadDefaultPrograms();
		for (String line : text.split("\r\n")) {
			int separator = line.indexOf('p');
			if (separator < 0)
				continue;
			int code = Integer.parseInt(line.substring(0, separator));
			int value = Integer.parseInt(line.substring(separator + 1));
			if (code < FIRSTPROGRAMCODE) {
				programs[0].setEntry(code, value);
			} else {
				// Odwraca przesunięcie ProgramPrinter o 100*(numer-1).
				int number = (code - FIRSTPROGRAMCODE) / 100 + 1;
				// For example, 856 gives slot (856-70)/100+1 = 8 and key 856-700 = 156, while 170
				// gives slot 2 and key 70.
				programs[number].setEntry(code - 100 * (number - 1), value);
			}
		}
		return programs;
	}
}
