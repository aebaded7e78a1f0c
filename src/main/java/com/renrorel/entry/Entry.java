package com.renrorel.entry;

public class Entry {
	// Kept in the order first set, which is the order the attributes are written in.
	private java.util.LinkedHashMap<String, Attribute> _attributes = new java.util.LinkedHashMap<>();

	public Attribute getAttribute(String name) {
		return(_attributes.get(name));
	}
	public void setAttribute(String name, Object value) {
		Attribute attr = new Attribute(name);
		attr.addValue(value);
		_attributes.put(name, attr);
	}
	public String[] getAttributeNames() {
		return(_attributes.keySet().toArray(new String[0]));
	}
	public int size() {
		return(_attributes.size());
	}
}
