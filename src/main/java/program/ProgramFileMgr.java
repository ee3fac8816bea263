package program;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Scanner;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jasypt.util.text.BasicTextEncryptor;

/**
 * Klasa pomocnicza do konwersji: plik -> program; program -> plik.
 *
 */
public class ProgramFileMgr {

	private final static Logger logger = LogManager.getLogger();

	/**
	 * Every encrypt and decrypt call here uses this password, so changing it makes files written
	 * earlier unreadable.
	 */
	private static final String TEXTENCRYPTPASSWORD = "PASSWORD_PLACEHOLDER";

	private Gson gson; 
	
	/**
	 * Sprawia, że programy są zapisywane do pliku "(nazwa programu).epr"
	 * Nie testowane z celowym wprowadzeniem wartości granicznych
	 * @see Program
	 * @param program Program.
	 * @return boolean - true, jeśli się zapisało do pliku.
	 */
	public boolean toFile(Program program){
		// A null name turns into "null", so the file becomes "null.epr".
		String fileName = program.programName + ".epr";
		return toFile(program, fileName);
	}
	
	/**
	 * Program jest zapisywany do pliku o zadanej nazwie
	 * Nie testowane z celowym wprowadzeniem wartości granicznych
	 * @see Program
	 * @param program Program albo null
	 * @return boolean - true, jeśli się zapisało do pliku.
	 */
	public boolean toFile(Program program, String fileName){
		String json = gson.toJson(program);
		BasicTextEncryptor bte = new BasicTextEncryptor();
	    bte.setPassword(TEXTENCRYPTPASSWORD);
	    // Only the encrypted text reaches the file, so only programFromFile or programsFromFileOLD
	    // can read it back.
	    String encryptedJson = bte.encrypt(json);
		return toFile(encryptedJson, fileName);
	}

	/**
	 * Programy zostają zapisane do pliku
	 * @param programs - tablica Program[]
	 * @param fileName String (nazwa) w formacie windowsa.
	 * @return boolean 
	 */
	public boolean toFile(Program[] programs, String fileName){
		String json = gson.toJson(programs);
		BasicTextEncryptor bte = new BasicTextEncryptor();
	    bte.setPassword(TEXTENCRYPTPASSWORD);
	    String encryptedJson = bte.encrypt(json);
		return toFile(encryptedJson, fileName);
	}

	
	/**
	 * Programy zostają zapisane do pliku w formacie akceptowalnym przez programator
	 * @param programs - tablica Program[]
	 * @param fileName String (nazwa) w formacie windowsa.
	 * @return boolean
	 */
	public boolean toFileForUSB(Program[] programs, String fileName){
		// This is only an initial capacity, and the buffer grows as needed.
		final StringBuffer progText = new StringBuffer(3000);
		for (Program p : programs) {
			ProgramPrinter pp = new ProgramPrinter(p);
			while(pp.hasNext()){
				progText.append(pp.next());
			}
		}
		// The closing "end" line counts toward the length written in the header.
		progText.append("end").append("\r\n");
		
		// Nagłówek zawiera długość tekstu programów (bez samego nagłówka), dopełnioną zerami do 4 cyfr.
		final Integer progTextLen = progText.length();
		String sHeader = "Get ";
		// A length of 857 gives "Get 0857". At 10000 characters or more the count is negative, no
		// zeroes are added, and the full number is written.
		int zeroCount = 4 - progTextLen.toString().length();
		for (int i = 0; i < zeroCount; i++) {
			sHeader += "0";
		}

		sHeader += progTextLen + "\r\n";
		// The header is inserted after the length is measured, so its own characters are not
		// counted.
		progText.insert(0, sHeader);
		
		return toFile(progText.toString(), fileName);
	}

	
	/**
	 * Wczytuje zaszyfrowane programy z pliku. 
	 * @param fileName String z nazwą pliku.
	 * @return Program[]. Jeśli plik nie istnieje, to null.
	 */
	public Program[] programsFromFileOLD(String fileName){
		try (Scanner reader = new Scanner(new File(fileName), "UTF-8")) {
			StringBuffer encryptedSB = new StringBuffer();
			while (reader.hasNextLine()) {
				// Scanner drops line breaks, so the text reaches decrypt as the single string
				// toFile wrote.
				encryptedSB.append(reader.nextLine());
			}
			BasicTextEncryptor bte = new BasicTextEncryptor();
		    bte.setPassword(TEXTENCRYPTPASSWORD);
		    // Only a missing file is caught here, so a decryption or JSON failure goes to the
		    // caller.
		    String decrypted = bte.decrypt(encryptedSB.toString());

		    return gson.fromJson(decrypted, Program[].class);
		} catch (FileNotFoundException e) {
			logger.error("File " + fileName + " not found. Returning null.", e);
		}
		return null;
	}

	
	/**
	 * Taka nowa metoda to pobiera programy ze zbioru programów.
	 * Zakłada, że nie ma szyfrowania.
	 * @param fileName - String z nazwą pliku w formacie Windowsa.
	 * @return Program[] - tablica z programami lub <b>null</b>, jeśli plik nie istnieje.
	 */
	public Program[] programsFromFile(String fileName) {
		try (Scanner reader = new Scanner(new File(fileName), "UTF-8")) {
			StringBuffer fileContent = new StringBuffer();
			while (reader.hasNextLine()) {
				String line = reader.nextLine();
				// This puts back the CRLF ending that Scanner strips, matching the line endings
				// toFileForUSB writes.
				fileContent.append(line).append("\r\n");
			}
			return new ProgramReader(fileContent.toString()).readToProgram();
			
		} catch (FileNotFoundException e) {
			logger.error("File " + fileName + " not found. Returning null.", e);
		}
		return null;
	}

	
	/**
	 * This reads one encrypted program written by toFile(Program, String) and returns null if the
	 * file is missing.
	 */
	public Program programFromFile(String fileName){
		try (Scanner reader = new Scanner(new File(fileName), "UTF-8")) {
			StringBuffer encryptedSB = new StringBuffer();
			while (reader.hasNextLine()) {
				encryptedSB.append(reader.nextLine());
			}
			BasicTextEncryptor bte = new BasicTextEncryptor();
		    bte.setPassword(TEXTENCRYPTPASSWORD);
		    String decrypted = bte.decrypt(encryptedSB.toString());

		    return gson.fromJson(decrypted, Program.class);
		} catch (FileNotFoundException e) {
			logger.error("File " + fileName + " not found. Returning null.", e);
		}
		return null;
	}
	
	/**
	 * Zapisuje string do pliku
	 * Nie testowane z celowym wprowadzeniem wartości granicznych
	 * @param text
	 * @param fileName
	 * @return boolean - true on success
	 */
	private boolean toFile(String text, String fileName){
		// PrintWriter does not throw on write errors, so checkError after flush is the only way
		// they show up.
		try (PrintWriter writer = new PrintWriter(fileName, "UTF-8")) {
			writer.write(text);
			writer.flush();
			if (writer.checkError()) {
				logger.error("CheckError returned true, error in flushing write stream");
				return false;
			}
		} catch (FileNotFoundException e) {
			logger.error("File not found exception", e);
			return false;
		}catch (UnsupportedEncodingException e) {
			logger.error("UTF-8 coding not supported", e);
			return false;
		}
		return true;
	}

	/**
	 * Metoda zapisuje zawartość string-a do pliku
	 * @param content - treść pliku
	 * @param fileName - nazwa pliku
	 * @return boolean
	 */
	public boolean writeFile(String content, String fileName){
		// The content is written as it is, without encryption.
		try (PrintWriter writer = new PrintWriter(fileName, "UTF-8")) {
			writer.write(content);
			writer.flush();
			if (writer.checkError()) {
				logger.error("CheckError returned true, error in flushing write stream");
				return false;
			}
		} catch (FileNotFoundException e) {
			logger.error("File not found exception", e);
			return false;
		}catch (UnsupportedEncodingException e) {
			logger.error("UTF-8 coding not supported", e);
			return false;
		}
		return true;
	}
	
	
	public ProgramFileMgr() {
		super();
		gson = new Gson();
	}

}
