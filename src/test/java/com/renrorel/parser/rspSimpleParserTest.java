/*
 * Checks the simple parser through the base type: reading entries from in-memory text, writing
 * escaped values that read back, rejecting a line without a colon, tracing to standard output only
 * when debug is on, and the version string.
 */
package com.renrorel.parser;

import static org.junit.Assert.*;

import com.renrorel.entry.Attribute;
import com.renrorel.entry.Entry;
import org.junit.Test;

public class rspSimpleParserTest {
	private rspParser parserOn(String text) {
		rspParser parser = new rspSimpleParser();
		parser.setReader(new java.io.StringReader(text));
		return(parser);
	}

	@Test
	public void readsEntriesUntilEndOfStream() throws java.io.IOException {
		// A colon inside a value stays in it, a repeated name adds a value, a "." line ends the
		// first entry, and the last entry ends at end of stream.
		rspParser parser = parserOn("url:http://x.org:80\nmail:a@x\nnote:one\\ntwo\nmail:b@x\nfax:\n.\ncn:Bob\n");
		Entry entry = parser.readEntry();
		assertEquals("http://x.org:80", entry.getAttribute("url").getValue(0));
		Attribute mail = entry.getAttribute("mail");
		assertEquals(2, mail.size());
		assertEquals("a@x", mail.getValue(0));
		assertEquals("b@x", mail.getValue(1));
		assertEquals("one\ntwo", entry.getAttribute("note").getValue(0));
		assertEquals("", entry.getAttribute("fax").getValue(0));
		assertEquals("Bob", parser.readEntry().getAttribute("cn").getValue(0));
		assertNull(parser.readEntry());
	}

	@Test
	public void writesEscapedValuesThatReadBack() throws java.io.IOException {
		Entry entry = new Entry();
		entry.setAttribute("cn", "Ada");
		entry.setAttribute("note", "a\r\nb\\n");
		entry.getAttribute("note").addValue(null);
		entry.getAttribute("note").addValue("c");
		java.io.StringWriter out = new java.io.StringWriter();
		rspParser parser = new rspSimpleParser();
		parser.setWriter(out);
		parser.writeEntry(entry);
		// Each line ends in CRLF, line breaks and backslashes are escaped, the null value is left
		// out, and a "." line closes the entry.
		assertEquals("cn:Ada\r\nnote:a\\r\\nb\\\\n\r\nnote:c\r\n.\r\n", out.toString());
		assertEquals("a\r\nb\\n", parserOn(out.toString()).readEntry().getAttribute("note").getValue(0));
	}

	@Test(expected = java.io.IOException.class)
	public void refusesLineWithoutColon() throws java.io.IOException {
		parserOn("cn:Ada\nnocolon\n").readEntry();
	}

	@Test
	public void tracesOnlyWhenDebugIsOn() throws java.io.IOException {
		java.io.PrintStream stdout = System.out;
		java.io.ByteArrayOutputStream trace = new java.io.ByteArrayOutputStream();
		// Autoflush sends traces straight into the buffer, and the finally block restores standard
		// output even if a read fails.
		System.setOut(new java.io.PrintStream(trace, true));
		try {
			parserOn("cn:Ada\n").readEntry();
			assertEquals("", trace.toString());
			rspParser parser = parserOn("cn:Ada\n");
			parser.setDebug(true);
			parser.readEntry();
		} finally {
			System.setOut(stdout);
		}
		assertTrue(trace.toString().startsWith("rspSimple: cn:Ada"));
	}

	@Test
	public void tellsVersion() {
		assertTrue(new rspSimpleParser().getVersion().startsWith("$Revision: 1.4 $"));
	}
}
