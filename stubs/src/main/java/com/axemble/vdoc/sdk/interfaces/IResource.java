// Stand-in for the host platform's SDK: an element with fields.
package com.axemble.vdoc.sdk.interfaces;

public interface IResource {
	Object getValue(String fieldName);

	void setValue(String fieldName, Object value);
}
