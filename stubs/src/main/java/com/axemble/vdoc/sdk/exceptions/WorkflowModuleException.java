// Stand-in for the host platform's SDK: an error of the workflow module.
package com.axemble.vdoc.sdk.exceptions;

public class WorkflowModuleException extends ModuleException {
}
