// Stand-in for the host platform's SDK: base of a page extension.
package com.axemble.vdoc.sdk.site.extensions;

import com.axemble.easysite.ui.servlets.EzsToken;
import com.axemble.vdoc.sdk.impl.ExecutionContext;
import com.axemble.vdoc.sdk.modules.ISiteModule;

public abstract class BasePageExtension {
	public boolean onBeforeLoad() {
		return true;
	}

	protected ExecutionContext getExecutionContext() {
		return getSiteModule().getExecutionContext();
	}

	protected ISiteModule getSiteModule() {
		return EzsToken.getSiteModule();
	}
}
