// Stand-in for the host platform's SDK: the site's execution context.
package com.axemble.vdoc.sdk.impl;

public class ExecutionContext {
	private final String baseSiteUrl;
	private final String siteUrl;
	private final Request request;
	private final Model markerModel = new Model();

	public ExecutionContext(String baseSiteUrl, String siteUrl, Request request) {
		this.baseSiteUrl = baseSiteUrl;
		this.siteUrl = siteUrl;
		this.request = request;
	}

	public String getBaseSiteUrl() {
		return baseSiteUrl;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public Request getRequest() {
		return request;
	}

	public Model getMarkerModel() {
		return markerModel;
	}
}
