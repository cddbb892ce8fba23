// Stand-in for the host platform's SDK: a render or marker model, by name.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.interfaces.IMarkerModel;
import com.axemble.vdoc.sdk.interfaces.IRenderModel;

import java.util.HashMap;
import java.util.Map;

public class Model implements IRenderModel, IMarkerModel {
	private final Map<String, Object> values = new HashMap<String, Object>();

	public Object getValue(String name) {
		return values.get(name);
	}

	public void setValue(String name, Object value) {
		values.put(name, value);
	}
}
