// Stand-in for the host platform's SDK: a task instance of a news.
package com.axemble.vdoc.sdk.interfaces;

import com.axemble.vdoc.sdk.impl.Task;

import java.util.Collection;

public interface ITaskInstance {
	Task getTask();

	Collection<IOperator> getOperators();
}
