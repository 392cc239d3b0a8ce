package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the Adobe AIR runtime's FREContext. The host's part hands it the Activity; status
 * events are printed as "code level" and kept in events, where the host's part reads them.
 */
public abstract class FREContext {
	public final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/**
	 * AIR has no such setter, because its runtime supplies the Activity itself.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Printed and queued at once here, whereas AIR delivers the event to ActionScript
	 * asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		String event = code + " " + level;
		System.out.println(event);
		events.add(event);
	}
}
