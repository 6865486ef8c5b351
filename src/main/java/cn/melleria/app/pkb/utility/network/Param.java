/*
 * Holds a key/value pair for queries and form parts, turning a null value into an empty string and
 * an int into text.
 */
package cn.melleria.app.pkb.utility.network;

public class Param {

	String key;
	String value;

	public Param(){}

	public Param(String key, String value) {
		this.key = key;
		if (value == null) {
			this.value = "";
		} else {
			this.value = value;
		}
	}

	public Param(String key, int value) {
		this.key = key;
		this.value = "" + value;
	}

}
