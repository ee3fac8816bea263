/*
 * Builds the default parameter set and provides per-model speed limits. loadDefaultPrograms
 * creates nine Program objects. It fills slot 0 with one group of entries and slots 1 to 8 with
 * another group that is mostly shared. getSpeedMin and getSpeedMax map a model code to a lower and
 * an upper bound. Both reject the same codes. The class keeps no state, so each call stands on its
 * own.
 */
package program;

/**
 * Statyczna klasa pomocnicza do zwracania domyślnych parametrów programów.
 *
 */
public class ParametersLoader {

	/**
	 * Zwraca nowy komplet programów o indeksie [0] z parametrami globalnymi 
	 * i programy [1...8] z parametrami prostymi. Tylko do inicjalizacji wszystkiego.
	 * @return Program[] gdzie [0] to parametry globalne, [1...8] to parametry 8 programów.
	 */
	public static Program[] loadDefaultPrograms() {
		// Every slot is filled in the next loop before any setEntry call, so none of the later
		// steps meets a null element.
		Program[] programArray = new Program[9];
		
		// The inclusive bound 8 matches the array length of 9, and each Program receives its own
		// slot index as its constructor argument.
		for (int i=0; i<=8; i++)
			programArray[i] = new Program(i);
		
		// The global keys are even numbers up to 54, below the per-program block that starts at
		// 70, so the two key sets never overlap.
		Program progGlobal = programArray[0];
		progGlobal.setEntry(0, 1);
		progGlobal.setEntry(2, 1);
		progGlobal.setEntry(6, 0);
		progGlobal.setEntry(8, 2);
		progGlobal.setEntry(10, 0);
		progGlobal.setEntry(12, 0);
		progGlobal.setEntry(14, 0);
		progGlobal.setEntry(16, 0);
		progGlobal.setEntry(18, 0);
		progGlobal.setEntry(20, 1);
		progGlobal.setEntry(22, 2);
		progGlobal.setEntry(24, 0);
		progGlobal.setEntry(26, 0);
		progGlobal.setEntry(28, 0);
		progGlobal.setEntry(30, 0);
		progGlobal.setEntry(32, 0);
		progGlobal.setEntry(34, 0);
		progGlobal.setEntry(36, 3);
		progGlobal.setEntry(38, 0);
		progGlobal.setEntry(40, 0);
		progGlobal.setEntry(46, 0);
		progGlobal.setEntry(48, 0);
		progGlobal.setEntry(50, 0);
		progGlobal.setEntry(52, 0);
		progGlobal.setEntry(54, 0);

		// Starts at 1 so that slot 0 keeps only the global keys; the number and the name both come
		// from the loop index, so for i=3 the number is 3 and the name is "3".
		for (int i=1; i<9; i++) {
			programArray[i].setProgramNumber(i);
			programArray[i].setProgramName(new Integer(i).toString());
			programArray[i].setEntry(70, i);
			programArray[i].setEntry(72, 6);
			programArray[i].setEntry(80, 3);
			// Keys 70 and 74 are the only ones that differ between programs: for i=3 they get 3
			// and 30, while every other key gets the same value in all eight programs.
			programArray[i].setEntry(74, 10*i);
			programArray[i].setEntry(78, 0);
			programArray[i].setEntry(76, 60);
			programArray[i].setEntry(82, 60);
			programArray[i].setEntry(84, 0);
			programArray[i].setEntry(86, 0);
			programArray[i].setEntry(88, 200);
			programArray[i].setEntry(90, 60);
			programArray[i].setEntry(92, 0);
			programArray[i].setEntry(94, 0);
			programArray[i].setEntry(96, 1);
			programArray[i].setEntry(98, 100);
			programArray[i].setEntry(100, 0);
			programArray[i].setEntry(102, 0);
			programArray[i].setEntry(104, 0);
			programArray[i].setEntry(106, 0);
			programArray[i].setEntry(108, 0);
			programArray[i].setEntry(110, 1);
			programArray[i].setEntry(112, 0);
			programArray[i].setEntry(114, 2000);
			programArray[i].setEntry(116, 50);
			programArray[i].setEntry(118, 50);
			programArray[i].setEntry(120, 800);
			programArray[i].setEntry(122, 900);
			programArray[i].setEntry(124, 5500);
			programArray[i].setEntry(126, 1);
			programArray[i].setEntry(128, 1);
			programArray[i].setEntry(140, 0);
			programArray[i].setEntry(142, 0);
			programArray[i].setEntry(144, 0);
			programArray[i].setEntry(146, 0);
			programArray[i].setEntry(148, 0);
			programArray[i].setEntry(150, 0);
			programArray[i].setEntry(152, 101);
			programArray[i].setEntry(154, 61111);
			programArray[i].setEntry(156, 61111);
		}
		
		// Each call builds new objects, so callers can change the result without affecting later
		// defaults.
		return programArray;
	}
	
	/**
	 * 
	 * @param model int - kod modelu 0 - 13
	 * @return Integer - minimalna prędkość w obr/min
	 */
	public static Integer getSpeedMin(Integer model) {
		// The Integer is unboxed for the switch, so a null model throws NullPointerException
		// before any case is reached; codes 0 and 1 are rejected just like codes outside 0 to 13.
		switch (model) {
		case 0:
			throw new IllegalArgumentException("Invalid model");
		case 1:
			throw new IllegalArgumentException("Invalid model");
		case 2:
			return 370;
		case 3:
			return 200;
		case 4:
			return 110;
		case 5:
			return 60;
		case 6:
			return 40;
		case 7:
			return 40;
		case 8:
			return 110;
		case 9:
			return 100;
		case 10:
			return 60;
		case 11:
			return 800;
		case 12:
			return 600;
		case 13:
			return 350;
		default:
			throw new IllegalArgumentException("Invalid model");
		}
	}

	/**
	 * 
	 * @param model int - kod modelu 0 - 13
	 * @return Integer - maksymalna prędkość w obr/min
	 */
	public static Integer getSpeedMax(Integer model) {
		// Several codes share a maximum through fall-through, for example 4, 8 and 13 all return
		// 600. For every code accepted here, the maximum is above the value from getSpeedMin, for
		// example model 2 gives 370 to 1200.
		switch (model) {
		case 0:
			throw new IllegalArgumentException("Invalid model");
		case 1:
			throw new IllegalArgumentException("Invalid model");
		case 2:
			return 1200;
		case 3:
			return 920;
		case 4:
		case 8:
		case 13:
			return 600;
		case 5:
		case 9:
			return 320;
		case 6:
		case 10:
			return 210;
		case 7:
			return 140;
		case 11:
			return 1300;
		case 12:
			return 1000;
		default:
			throw new IllegalArgumentException("Invalid model");
		}
	}
}
