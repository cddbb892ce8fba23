// Stand-in for the host platform's SDK: an operator of a task.
package com.axemble.vdoc.sdk.interfaces;

public interface IOperator {
	String getLogin();
}
