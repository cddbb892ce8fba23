// Stand-in for the host platform's SDK: the page's marker model.
package com.axemble.vdoc.sdk.interfaces;

public interface IMarkerModel {
	void setValue(String name, Object value);
}
