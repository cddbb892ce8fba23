// Stand-in for the host platform's SDK: a workflow instance (a news).
package com.axemble.vdoc.sdk.interfaces;

public interface IWorkflowInstance extends IStorageResource {
	String getProtocolURI();

	String getCreatedBy();

	ITaskInstance getCurrentTaskInstance(IContext context);

	void save(IContext context);
}
