// Stand-in for the host platform's SDK: the context a view is opened in, with its URL parameters.
package com.axemble.vdoc.sdk.interfaces.runtime;

public interface INavigateContext {
	String getParameterString(String name);
}
