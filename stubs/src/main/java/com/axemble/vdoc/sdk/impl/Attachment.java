// Stand-in for the host platform's SDK: an attached file.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.interfaces.IAttachment;

public class Attachment implements IAttachment {
	private final String uri;

	public Attachment(String uri) {
		this.uri = uri;
	}

	public String getURI() {
		return uri;
	}
}
