// Stand-in for the host platform's SDK: a form's controller; records the alerts, mandatory fields and shown blocks.
package com.axemble.vdoc.sdk.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceController {
	/** Record: what the add-on asked of the form. */
	public final List<String> alerts = new ArrayList<String>();
	public final Map<String, Boolean> mandatory = new HashMap<String, Boolean>();
	public final Map<String, Boolean> shownBlocks = new HashMap<String, Boolean>();

	public void alert(String message) {
		alerts.add(message);
	}

	public void setMandatory(String fieldName, boolean isMandatory) {
		mandatory.put(fieldName, isMandatory);
	}

	public void showBodyBlock(String blockName, boolean shown) {
		shownBlocks.put(blockName, shown);
	}
}
