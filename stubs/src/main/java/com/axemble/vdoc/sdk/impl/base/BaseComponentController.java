// Stand-in for the host platform's SDK: base of a site component; the host hands it its settings, then calls prepareModel.
package com.axemble.vdoc.sdk.impl.base;

import com.axemble.easysite.ui.servlets.EzsToken;
import com.axemble.vdoc.sdk.interfaces.IRenderModel;
import com.axemble.vdoc.sdk.interfaces.IResource;
import com.axemble.vdoc.sdk.modules.ISiteModule;

public abstract class BaseComponentController {
	private IResource component;

	public void setComponent(IResource component) {
		this.component = component;
	}

	protected IResource getComponent() {
		return component;
	}

	protected ISiteModule getSiteModule() {
		return EzsToken.getSiteModule();
	}

	protected void prepareModel(IRenderModel renderModel) throws Exception {
	}

	protected void processEvent(String eventName, String eventData) throws Exception {
	}
}
