// Stand-in for the host platform's SDK: a workflow container.
package com.axemble.vdoc.sdk.interfaces;

public interface IWorkflowContainer {}
