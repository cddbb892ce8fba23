// Stand-in for the host platform's SDK: a site page.
package com.axemble.vdoc.sdk.interfaces;

public interface IPageContainer {
	String getURI();
}
