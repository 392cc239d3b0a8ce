package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREObject: an ActionScript value handed to a function.
 */
public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	/**
	 * A non-int value throws ClassCastException here, where AIR throws FRETypeMismatchException.
	 */
	public int getAsInt() {
		return (Integer) value;
	}

	public String getAsString() {
		return (String) value;
	}
}
