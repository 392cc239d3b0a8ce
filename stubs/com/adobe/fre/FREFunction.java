package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREFunction: called with ActionScript's arguments.
 */
public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
