package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREExtension: the runtime creates the extension's
 * initializer class, calls initialize() and asks it for a context.
 */
public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
