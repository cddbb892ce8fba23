// Stand-in for the host platform's SDK: a component's render model.
package com.axemble.vdoc.sdk.interfaces;

public interface IRenderModel {
	Object getValue(String name);

	void setValue(String name, Object value);
}
