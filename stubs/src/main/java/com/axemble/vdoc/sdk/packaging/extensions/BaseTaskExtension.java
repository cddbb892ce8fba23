// Stand-in for the host platform's SDK: base of a migration task.
package com.axemble.vdoc.sdk.packaging.extensions;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;

import java.util.Map;

public abstract class BaseTaskExtension {
	protected abstract void execute(Map<String, String> setUpData) throws Exception;

	protected IWorkflowModule getWorkflowModule() {
		return Modules.getWorkflowModule();
	}
}
