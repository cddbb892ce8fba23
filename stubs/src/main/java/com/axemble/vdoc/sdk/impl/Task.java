// Stand-in for the host platform's SDK: a task of a process, with its actions by name.
package com.axemble.vdoc.sdk.impl;

import com.axemble.vdoc.sdk.interfaces.IAction;

import java.util.HashMap;
import java.util.Map;

public class Task {
	final Map<String, IAction> actions = new HashMap<String, IAction>();
	private final String name;

	public Task(String name, String... actionNames) {
		this.name = name;
		for (final String actionName : actionNames) {
			actions.put(actionName, new IAction() {
				@Override
				public String toString() {
					return actionName;
				}
			});
		}
	}

	public String getName() {
		return name;
	}
}
