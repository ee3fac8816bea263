package program;

import java.util.Iterator;
import java.util.Map;

/**
 * Klasa pomocnicza do drukowania części przejściowych dla programu
 */
public class ProgramPrinter {

	private final static String separator = "p";
	private final static String crlf = "\r\n";

	private Iterator<Map.Entry<Integer, Value>> programIterator;
	private int programCode;
	
	/**
	 * Pobiera program i zwraca przebieg linii kolejno.
	 * @param program program do wydrukowania
	 */
	public ProgramPrinter(Program program) {
		this.programIterator = program.getEntrySetIterator();
		// Program 1 keeps its keys and program 3 is shifted by 200. Program 0 would give -100, so
		// it is clamped to 0 and shares program 1's codes.
		programCode = 100*(program.getProgramNumber() - 1);
		if (programCode < 0)
			programCode = 0;
	}


	/**
	 * @see #next
	 * @return true, jeśli jest jeszcze wiersz do wydrukowania
	 */
	public boolean hasNext() {
		return programIterator.hasNext();
	}

	/**
	 * Zwraca kolejny "wiersz" do wydrukowania. <br>
	 * Formatka: (indekswiersza,nnna) (separator) (wartosc) (enter) <br>
	 * Przykłady: <br>
	 * 1p6
	 * 9800p1032
	 * @return wiersz zakończony znakami CRLF
	 */
	public  String next() {
		Map.Entry<Integer, Value> m = programIterator.next();
		// Key 70 in program 3 prints as "270p" followed by the value.
		String code = new Integer(m.getKey() + programCode).toString();
		String value = m.getValue().toString();
		return code + separator + value + crlf;
	}
	
	/**
	 * Zwraca tylko kod kolejnego wpisu, bez przesunięcia o numer programu.
	 * @return kod wpisu
	 */
	public Integer nextCodeOnly(){
		// This advances the same iterator as next, so mixing the two skips entries.
		Map.Entry<Integer, Value> m = programIterator.next();
		return m.getKey();
	}
	
}
