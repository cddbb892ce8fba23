// Stand-in for the host platform's SDK: an option of a list, with its key and label.
package com.axemble.vdp.ui.framework.widgets.list;

public class Option {
	public final String key;
	public final String label;

	public Option(String key, String label) {
		this.key = key;
		this.label = label;
	}
}
