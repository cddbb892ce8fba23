// Stand-in for the host platform's SDK: the navigator; records the alert boxes and errors shown.
package com.axemble.vdp.ui.framework.foundation;

import java.util.ArrayList;
import java.util.List;

public class Navigator {
	private static final Navigator ROOT = new Navigator();
	/** Record: the alert boxes and errors shown. */
	public final List<String> alerts = new ArrayList<String>();
	public final List<Exception> errors = new ArrayList<Exception>();

	public static Navigator getNavigator() {
		return ROOT;
	}

	public Navigator getRootNavigator() {
		return ROOT;
	}

	public void showAlertBox(String message) {
		alerts.add(message);
	}

	public void processErrors(Exception exception, boolean showAlert) {
		errors.add(exception);
	}
}
