// Stand-in for the host platform's SDK: a site page.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.interfaces.IPageContainer;

public class Page implements IPageContainer {
	private final String uri;

	public Page(String uri) {
		this.uri = uri;
	}

	public String getURI() {
		return uri;
	}
}
