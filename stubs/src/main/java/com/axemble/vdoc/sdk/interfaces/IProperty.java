// Stand-in for the host platform's SDK: a form's property.
package com.axemble.vdoc.sdk.interfaces;

public interface IProperty {
	String getName();
}
