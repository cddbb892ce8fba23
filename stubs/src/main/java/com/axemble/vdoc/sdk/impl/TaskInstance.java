// Stand-in for the host platform's SDK: a task instance of a news; end records how it was ended.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.interfaces.IAction;
import com.axemble.vdoc.sdk.interfaces.IOperator;
import com.axemble.vdoc.sdk.interfaces.ITaskInstance;
import com.axemble.vdoc.sdk.interfaces.IUser;

import java.util.Arrays;
import java.util.Collection;

public class TaskInstance implements ITaskInstance {
	private final Task task;
	private final Collection<IOperator> operators;
	/** Record: the action, user and comment it was ended with. */
	public IAction action;
	public IUser user;
	public String comment;

	public TaskInstance(Task task, IOperator... operators) {
		this.task = task;
		this.operators = Arrays.asList(operators);
	}

	public Task getTask() {
		return task;
	}

	public Collection<IOperator> getOperators() {
		return operators;
	}
}
