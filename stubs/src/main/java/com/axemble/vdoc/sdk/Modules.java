// Stand-in for the host platform's SDK: gives the one in-memory workflow module.
package com.axemble.vdoc.sdk;

import com.axemble.vdoc.sdk.impl.WorkflowModule;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;

public class Modules {
	/** Setup: the workflow module that getWorkflowModule gives. */
	public static WorkflowModule workflowModule = new WorkflowModule();

	public static IWorkflowModule getWorkflowModule() {
		return workflowModule;
	}

	public static void releaseModule(Object module) {
	}
}
