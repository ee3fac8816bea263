/*
 * Wraps one entry's integer value; toString yields its plain decimal digits, the form the tests
 * compare.
 */
package program;

/**
 * Wartość jednego wpisu programu.
 */
public class Value {

	private int value;

	/**
	 * @param value wartość wpisu
	 */
	public Value(int value) {
		this.value = value;
	}

	/**
	 * @return wartość zapisana cyframi dziesiętnymi, np. "61111"
	 */
	@Override
	public String toString() {
		return Integer.toString(value);
	}
}
