// Stand-in for the host platform's SDK: base of a form extension; the host hands it the form's news.
package com.axemble.vdoc.sdk.document.extensions;

import com.axemble.vdoc.sdk.impl.PortalModule;
import com.axemble.vdoc.sdk.impl.ResourceController;
import com.axemble.vdoc.sdk.interfaces.IAction;
import com.axemble.vdoc.sdk.interfaces.IProperty;
import com.axemble.vdoc.sdk.interfaces.IWorkflowInstance;

public abstract class BaseDocumentExtension {
	private final ResourceController resourceController = new ResourceController();
	private IWorkflowInstance workflowInstance;

	public void setWorkflowInstance(IWorkflowInstance workflowInstance) {
		this.workflowInstance = workflowInstance;
	}

	protected IWorkflowInstance getWorkflowInstance() {
		return workflowInstance;
	}

	public ResourceController getResourceController() {
		return resourceController;
	}

	protected PortalModule getPortalModule() {
		return new PortalModule();
	}

	public boolean onAfterLoad() {
		return true;
	}

	public boolean onBeforeSubmit(IAction action) {
		return true;
	}

	public void onPropertyChanged(IProperty property) {
	}
}
