// Stand-in for the host platform's SDK: an in-memory resource (a space, a rubric, a news or a component's settings).
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.interfaces.IContext;
import com.axemble.vdoc.sdk.interfaces.IOrganization;
import com.axemble.vdoc.sdk.interfaces.ITaskInstance;
import com.axemble.vdoc.sdk.interfaces.IWorkflowInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Resource implements IWorkflowInstance {
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final String protocolURI;
	Container container;
	/** Setup and record: the news's current and started task instances, its permissions, whether it was saved. */
	public TaskInstance currentTaskInstance;
	public final List<TaskInstance> startedTaskInstances = new ArrayList<TaskInstance>();
	public final List<IOrganization> permissions = new ArrayList<IOrganization>();
	public boolean saved;

	public Resource(String protocolURI) {
		this.protocolURI = protocolURI;
	}

	public Object getValue(String fieldName) {
		return values.get(fieldName);
	}

	public void setValue(String fieldName, Object value) {
		values.put(fieldName, value);
	}

	public String getName() {
		return (String) values.get("sys_Reference");
	}

	public String getProtocolURI() {
		return protocolURI;
	}

	public String getCreatedBy() {
		return (String) values.get("sys_Creator");
	}

	public ITaskInstance getCurrentTaskInstance(IContext context) {
		return currentTaskInstance;
	}

	public void save(IContext context) {
		saved = true;
	}

	public void delete(IContext context) {
		Modules.workflowModule.remove(this);
	}
}
