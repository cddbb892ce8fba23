// Stand-in for the host platform's SDK: a workflow container or a resource definition, holding its resources.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.interfaces.IResourceDefinition;
import com.axemble.vdoc.sdk.interfaces.IWorkflowContainer;

import java.util.ArrayList;
import java.util.List;

public class Container implements IWorkflowContainer, IResourceDefinition {
	final List<Resource> elements = new ArrayList<Resource>();

	/** Setup: adds a resource found by its protocol URI, with field names and values in pairs. */
	public Resource add(String protocolURI, Object... fieldsAndValues) {
		Resource resource = Modules.workflowModule.put(protocolURI, new Resource(protocolURI));
		for (int i = 0; i < fieldsAndValues.length; i += 2) {
			resource.setValue((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
		}
		resource.container = this;
		elements.add(resource);
		return resource;
	}
}
