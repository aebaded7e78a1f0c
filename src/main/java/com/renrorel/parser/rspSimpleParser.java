/*
 * Reads and writes entries as text records, one key:value line per attribute value, ended by a
 * line holding only a dot. readEntry builds an Entry from lines until that terminator or end of
 * input, and writeEntry emits the same layout with CRLF line ends. Values pass through toPrint on
 * writing and fromPrint on reading, so line breaks and backslashes inside a value survive the
 * round trip.
 */
package com.renrorel.parser;

import com.renrorel.entry.Attribute;
import com.renrorel.entry.Entry;

public class rspSimpleParser extends rspParser {
	
	/**
	 * Returns null when the record has no attributes, including at end of input.
	 */
	public Entry readEntry() throws java.io.IOException {
		Entry entry = new Entry();
		String line;
		while ((line = getReader().readLine()) != null) {
			if (super._debug)
				System.out.println("rspSimple: " + line);
			if (line.compareTo(".") == 0)
				break;
			// The key stops at the first colon, so a key cannot hold one but a value can: "a:b:c"
			// gives key "a" and value "b:c".
			int spot = line.indexOf(":");
			if (spot == -1)
				throw new java.io.IOException("expected key:value got '" + line + "'");
			String key = line.substring(0, spot);
			String value = "";
			if (spot >= line.length()) {
				value = "";
			} else {
				value = line.substring(spot + 1);
				value = fromPrint(value);
			}
			// A repeated key adds another value to the same attribute instead of replacing it.
			Attribute attr = entry.getAttribute(key);
			if (attr != null) {
				attr.addValue(value);
			} else
				entry.setAttribute(key, value);
		}
		if (entry.size() < 1)
			return null;
		return entry;
	}
	public void writeEntry(Entry entry) throws java.io.IOException {
		String[] keys = entry.getAttributeNames();
		for (int i = 0; i < keys.length; i++) {
			Attribute attr = entry.getAttribute(keys[i]);
			for (int n = 0; n < attr.size(); n++) {
				// Null values are not written.
				if (attr.getValue(n) != null)
					writeString(attr.getName() + ":" + toPrint(attr.getValue(n).toString()) + "\r\n");
			}
		}
		// The dot line ends the record for readEntry, and the flush sends the record out at once.
		getWriter().write(".\r\n");
		getWriter().flush();
	}
	// Turns the escape sequences \n and \r back into line breaks, and \\ into a backslash.
	private String fromPrint(String input) {
		String output = "";
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			// A backslash that is last or before any other character is kept as is.
			if(c == '\\' && i + 1 < input.length()) {
				switch(input.charAt(i + 1))  {
					case 'n':
						c = '\n';
						i++;
						break;
						
					case 'r':
						c = '\r';
						i++;
						break;
						
					case '\\':
						// c stays a single backslash and the second one is skipped, so two
						// backslashes then n read back as a backslash and the letter n, not a line
						// break.
						i++;
						break;
				}
			}
			output+=c;
		}	
		if(super._debug) {
			System.out.println("rspSimpleParser: fromPrint");
			System.out.println("   input: " + input);
			System.out.println("  return: " + output);
		}
		return(output);
	}
	// Escapes backslashes and line breaks so a value fits on a single line.
	private String toPrint(String input) {
		String output = "";
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			
			switch(c) {
				case '\r':
					output +="\\r";
					break;
				case '\n':
					output +="\\n";
					break;
				case '\\':
					output +="\\\\";
					break;
				default:
					output += c;	
			}
		}	
		if(super._debug) {
			System.out.println("rspSimpleParser: toPrint");
			System.out.println("   input: " + input);
			System.out.println("  return: " + output);
		}
		return(output);
	}
	
	private void writeString(String out) throws java.io.IOException{
		if(super._debug) {
			System.out.println("rspSimpleParser: writeString");
			System.out.println("   input: " + out);
		}
		getWriter().write(out);
	}
	public String getVersion() {
		return("$Revision: 1.4 $" + "\n" + "$Date: 2001/08/26 06:33:45 $");
		}
}
