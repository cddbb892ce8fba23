// Stand-in for the host platform's SDK: the site's current request.
package com.axemble.vdoc.sdk.impl;

import java.util.HashMap;
import java.util.Map;

public class Request {
	/** Setup: the request's parameters. */
	public final Map<String, String> parameters = new HashMap<String, String>();
	private final String baseUrl;

	public Request(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public String getBaseUrl() {
		return baseUrl;
	}
}
