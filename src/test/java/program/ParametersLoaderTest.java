/*
 * Checks the default program set and the speed limits exposed by ParametersLoader. The entries
 * helper flattens a program into a code-to-text map while asserting that its iterator yields
 * strictly ascending codes. The default-set test uses it to spot-check the global entries and the
 * 70 to 156 code range of each of the eight programs.
 */
package program;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class ParametersLoaderTest {

	/** Wpisy programu jako mapa kod -> wartość tekstowa, w kolejności iteratora. */
	static TreeMap<Integer, String> entries(Program program) {
		TreeMap<Integer, String> map = new TreeMap<>();
		Iterator<Map.Entry<Integer, Value>> it = program.getEntrySetIterator();
		// Starts below every code, so key 0 still passes the strictly-greater check.
		Integer last = -1;
		while (it.hasNext()) {
			Map.Entry<Integer, Value> e = it.next();
			assertTrue(e.getKey() > last, "keys in ascending order");
			last = e.getKey();
			map.put(e.getKey(), e.getValue().toString());
		}
		return map;
	}

	@Test
	void defaultProgramsHoldGlobalSetAndEightPrograms() {
		Program[] programs = ParametersLoader.loadDefaultPrograms();
		assertEquals(9, programs.length);
		TreeMap<Integer, String> global = entries(programs[0]);
		assertEquals("1", global.get(0));
		assertEquals("1", global.get(2));
		assertEquals("0", global.get(6));
		assertEquals("2", global.get(8));
		assertEquals(54, global.lastKey());
		for (int i = 1; i <= 8; i++) {
			TreeMap<Integer, String> p = entries(programs[i]);
			assertEquals(i, programs[i].getProgramNumber());
			assertEquals(String.valueOf(i), programs[i].programName);
			assertEquals(70, p.firstKey());
			assertEquals(156, p.lastKey());
			assertEquals(String.valueOf(i), p.get(70));
			assertEquals(String.valueOf(10 * i), p.get(74));
			assertEquals("61111", p.get(154));
		}
	}

	@Test
	void speedRangeOfModelsAndInvalidCodes() {
		assertEquals(370, ParametersLoader.getSpeedMin(2));
		assertEquals(1200, ParametersLoader.getSpeedMax(2));
		// Models 0, 1, 14 and -1 must each be rejected by both limits with
		// IllegalArgumentException.
		for (int model : new int[] { 0, 1, 14, -1 }) {
			assertThrows(IllegalArgumentException.class, () -> ParametersLoader.getSpeedMin(model));
			assertThrows(IllegalArgumentException.class, () -> ParametersLoader.getSpeedMax(model));
		}
	}
}
