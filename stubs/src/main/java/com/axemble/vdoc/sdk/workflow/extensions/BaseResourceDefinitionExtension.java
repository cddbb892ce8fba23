// Stand-in for the host platform's SDK: base of a resource definition extension; the host hands it the resource and its definition.
package com.axemble.vdoc.sdk.workflow.extensions;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.impl.PortalModule;
import com.axemble.vdoc.sdk.interfaces.IResourceDefinition;
import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;
import com.axemble.vdoc.sdk.utils.Logger;

public abstract class BaseResourceDefinitionExtension {
	protected final Logger LOGGER = Logger.getLogger(getClass());
	private IStorageResource resource;
	private IResourceDefinition resourceDefinition;

	public void setResource(IStorageResource resource, IResourceDefinition resourceDefinition) {
		this.resource = resource;
		this.resourceDefinition = resourceDefinition;
	}

	protected IStorageResource getResource() {
		return resource;
	}

	protected IResourceDefinition getResourceDefinition() {
		return resourceDefinition;
	}

	protected IWorkflowModule getWorkflowModule() {
		return Modules.getWorkflowModule();
	}

	protected PortalModule getPortalModule() {
		return new PortalModule();
	}

	public boolean onBeforeSave() {
		return true;
	}

	public boolean onStartRemoving() {
		return true;
	}
}
