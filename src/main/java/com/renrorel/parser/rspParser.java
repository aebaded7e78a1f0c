/*
 * Keeps a reader, a writer and a debug flag that subclasses reach through protected getters when
 * they read, write and trace entries.
 */
package com.renrorel.parser;

import com.renrorel.entry.Entry;

public abstract class rspParser {
	protected boolean _debug = false;
	private java.io.BufferedReader _reader;
	private java.io.Writer _writer;

	public void setReader(java.io.Reader reader) {
		// The wrapper lets subclasses read whole lines, and a later call replaces it, so any input
		// it had buffered is dropped.
		_reader = new java.io.BufferedReader(reader);
	}
	protected java.io.BufferedReader getReader() {
		return(_reader);
	}
	public void setWriter(java.io.Writer writer) {
		_writer = writer;
	}
	protected java.io.Writer getWriter() {
		return(_writer);
	}
	public void setDebug(boolean debug) {
		_debug = debug;
	}
	public abstract Entry readEntry() throws java.io.IOException;
	public abstract void writeEntry(Entry entry) throws java.io.IOException;
	public abstract String getVersion();
}
