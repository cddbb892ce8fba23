// Stand-in for the host platform's SDK: a line of a view; keeps its values, hidden buttons and browsable column.
package com.axemble.vdp.ui.framework.composites.base.models.views;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewModelItem {
	/** Record: the line's object, values, hidden buttons and browsable column. */
	public final Object object;
	public final Map<String, Object> values = new HashMap<String, Object>();
	public final List<String> hiddenButtons = new ArrayList<String>();
	public String browsableColumn;

	public ViewModelItem(Object object) {
		this.object = object;
	}

	public void setValue(String column, Object value) {
		values.put(column, value);
	}

	public void hideButton(String button) {
		hiddenButtons.add(button);
	}

	public void setBrowsableColumn(String column) {
		browsableColumn = column;
	}
}
