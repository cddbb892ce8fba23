// Stand-in for the host platform's SDK: the in-memory workflow module; elements are found by their protocol URI.
package com.axemble.vdoc.sdk.impl;

import com.axemble.easysite.ui.servlets.EzsToken;
import com.axemble.vdoc.sdk.interfaces.IAction;
import com.axemble.vdoc.sdk.interfaces.IContext;
import com.axemble.vdoc.sdk.interfaces.IOrganization;
import com.axemble.vdoc.sdk.interfaces.IResourceDefinition;
import com.axemble.vdoc.sdk.interfaces.ISecurityController;
import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.interfaces.ITaskInstance;
import com.axemble.vdoc.sdk.interfaces.IUser;
import com.axemble.vdoc.sdk.interfaces.IViewController;
import com.axemble.vdoc.sdk.interfaces.IWorkflowInstance;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowModule implements IWorkflowModule {
	private final Map<String, Object> elements = new HashMap<String, Object>();
	private final User sysadmin = new User("sysadmin", "en");
	private final List<Object> deletedInTransaction = new ArrayList<Object>();
	private boolean transactionActive;

	/** Setup: makes an element found by its protocol URI. */
	public <T> T put(String protocolURI, T element) {
		elements.put(protocolURI, element);
		return element;
	}

	/** Forgets a deleted element, when the transaction it is deleted in, if any, is committed. */
	public void remove(Object element) {
		if (transactionActive) {
			deletedInTransaction.add(element);
		} else {
			forget(element);
		}
	}

	private void forget(Object element) {
		elements.values().remove(element);
		if (element instanceof Resource) {
			((Resource) element).container.elements.remove(element);
		}
	}

	public Object getElementByProtocolURI(String protocolURI) {
		return elements.get(protocolURI);
	}

	public IContext getLoggedOnUserContext() {
		return EzsToken.siteModule.loggedOnUser;
	}

	public IContext getSysadminContext() {
		return sysadmin;
	}

	public IContext getContextByLogin(String login) {
		return user(login);
	}

	public IUser getUserByLogin(String login) {
		return user(login);
	}

	private User user(String login) {
		for (Object element : elements.values()) {
			if (element instanceof User && ((User) element).getLogin().equals(login)) {
				return (User) element;
			}
		}
		return null;
	}

	public IViewController getViewController(IContext context) {
		return new ViewController(context);
	}

	public IViewController getViewController(IContext context, Class<?> type) {
		return new ViewController(context);
	}

	public Collection<IStorageResource> getResources(IContext context, IResourceDefinition resourceDefinition) {
		return new ArrayList<IStorageResource>(((Container) resourceDefinition).elements);
	}

	public void beginTransaction() {
		transactionActive = true;
	}

	public void commitTransaction() {
		for (Object element : deletedInTransaction) {
			forget(element);
		}
		rollbackTransaction();
	}

	public void rollbackTransaction() {
		deletedInTransaction.clear();
		transactionActive = false;
	}

	public boolean isTransactionActive() {
		return transactionActive;
	}

	public IAction getAction(IContext context, Task task, String name) {
		return task.actions.get(name);
	}

	public Collection<? extends ITaskInstance> getStartedTaskInstances(IContext context, IWorkflowInstance workflowInstance) {
		return ((Resource) workflowInstance).startedTaskInstances;
	}

	public void end(IContext context, IUser user, ITaskInstance taskInstance, IAction action, String comment) {
		TaskInstance ended = (TaskInstance) taskInstance;
		ended.action = action;
		ended.user = user;
		ended.comment = comment;
		for (Object element : elements.values()) {
			if (element instanceof Resource) {
				Resource workflowInstance = (Resource) element;
				if (workflowInstance.currentTaskInstance == ended) {
					workflowInstance.currentTaskInstance = null;
				}
				workflowInstance.startedTaskInstances.remove(ended);
			}
		}
	}

	public ISecurityController getSecurityController(IWorkflowInstance workflowInstance) {
		final List<IOrganization> permissions = ((Resource) workflowInstance).permissions;
		return new ISecurityController() {
			public void removePermissions() {
				permissions.clear();
			}

			public void addPermission(int type, int level, int mode, IOrganization organization, int flags, Object extra) {
				permissions.add(organization);
			}
		};
	}

	public String getStaticString(String key) {
		return new PortalModule().getStaticString(key);
	}
}
