// Stand-in for the host platform's SDK: the workflow module.
package com.axemble.vdoc.sdk.modules;

import com.axemble.vdoc.sdk.impl.Task;
import com.axemble.vdoc.sdk.interfaces.IAction;
import com.axemble.vdoc.sdk.interfaces.IContext;
import com.axemble.vdoc.sdk.interfaces.IResourceDefinition;
import com.axemble.vdoc.sdk.interfaces.ISecurityController;
import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.interfaces.ITaskInstance;
import com.axemble.vdoc.sdk.interfaces.IUser;
import com.axemble.vdoc.sdk.interfaces.IViewController;
import com.axemble.vdoc.sdk.interfaces.IWorkflowInstance;

import java.util.Collection;

public interface IWorkflowModule {
	Object getElementByProtocolURI(String protocolURI);

	IContext getLoggedOnUserContext();

	IContext getSysadminContext();

	IContext getContextByLogin(String login);

	IUser getUserByLogin(String login);

	IViewController getViewController(IContext context);

	IViewController getViewController(IContext context, Class<?> type);

	Collection<IStorageResource> getResources(IContext context, IResourceDefinition resourceDefinition);

	void beginTransaction();

	void commitTransaction();

	void rollbackTransaction();

	boolean isTransactionActive();

	IAction getAction(IContext context, Task task, String name);

	Collection<? extends ITaskInstance> getStartedTaskInstances(IContext context, IWorkflowInstance workflowInstance);

	void end(IContext context, IUser user, ITaskInstance taskInstance, IAction action, String comment);

	ISecurityController getSecurityController(IWorkflowInstance workflowInstance);

	String getStaticString(String key);
}
