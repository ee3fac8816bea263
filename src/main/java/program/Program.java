/*
 * Holds one machine program: its number, a name and integer entries keyed by code. Entries live in
 * a TreeMap, so setEntry replaces any earlier value for the same code and the iterator always
 * yields codes in ascending order, which the tests assert.
 */
package program;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Program maszyny: numer, nazwa i wpisy (kod -> wartość) uporządkowane rosnąco według kodu.
 */
public class Program {

	private int programNumber;

	/**
	 * Read directly by same-package code such as the tests; null until setProgramName is called.
	 */
	String programName;

	private TreeMap<Integer, Value> entries = new TreeMap<>();

	/**
	 * @param programNumber numer programu, 0 to parametry globalne
	 */
	public Program(int programNumber) {
		this.programNumber = programNumber;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public int getProgramNumber() {
		return programNumber;
	}

	public void setProgramNumber(int programNumber) {
		this.programNumber = programNumber;
	}

	/**
	 * Ustawia (lub zastępuje) wartość wpisu o danym kodzie.
	 * @param key kod wpisu
	 * @param value wartość
	 */
	public void setEntry(int key, int value) {
		entries.put(key, new Value(value));
	}

	/**
	 * @return iterator po wpisach w kolejności rosnących kodów
	 */
	public Iterator<Map.Entry<Integer, Value>> getEntrySetIterator() {
		return entries.entrySet().iterator();
	}
}
