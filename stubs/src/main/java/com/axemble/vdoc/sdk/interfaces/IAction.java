// Stand-in for the host platform's SDK: an action of a task.
package com.axemble.vdoc.sdk.interfaces;

public interface IAction {}
