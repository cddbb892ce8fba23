// Stand-in for the host platform's SDK: the in-memory site module; pages are found by their protocol URI.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.interfaces.IUser;
import com.axemble.vdoc.sdk.modules.ISiteModule;

import java.util.HashMap;
import java.util.Map;

public class SiteModule implements ISiteModule {
	private final Map<String, Object> elements = new HashMap<String, Object>();
	private final ExecutionContext executionContext;
	final User loggedOnUser;

	public SiteModule(ExecutionContext executionContext, User loggedOnUser) {
		this.executionContext = executionContext;
		this.loggedOnUser = loggedOnUser;
	}

	/** Setup: makes an element found by its protocol URI. */
	public void put(String protocolURI, Object element) {
		elements.put(protocolURI, element);
	}

	public ExecutionContext getExecutionContext() {
		return executionContext;
	}

	public Object getElementByProtocolURI(String protocolURI) {
		return elements.get(protocolURI);
	}

	public IUser getLoggedOnUser() {
		return loggedOnUser;
	}
}
