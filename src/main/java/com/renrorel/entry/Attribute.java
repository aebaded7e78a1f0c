/*
 * Holds a named attribute and its values in the order they were added, including nulls and
 * duplicates.
 */
package com.renrorel.entry;

public class Attribute {
	private String _name;
	private java.util.ArrayList<Object> _values = new java.util.ArrayList<>();

	public Attribute(String name) {
		_name = name;
	}
	public String getName() {
		return(_name);
	}
	public void addValue(Object value) {
		_values.add(value);
	}
	/**
	 * Indexes from zero, and an index outside 0 to size()-1 throws IndexOutOfBoundsException.
	 */
	public Object getValue(int n) {
		return(_values.get(n));
	}
	public int size() {
		return(_values.size());
	}
}
