// Stand-in for the host platform's SDK: base of a view extension; the host hands it the view.
package com.axemble.vdoc.sdk.view.extensions;

import com.axemble.vdoc.sdk.impl.PortalModule;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractView;

public abstract class BaseViewExtension {
	private CtlAbstractView view;

	public void setView(CtlAbstractView view) {
		this.view = view;
	}

	protected CtlAbstractView getView() {
		return view;
	}

	protected PortalModule getPortalModule() {
		return new PortalModule();
	}

	public void init() {
	}

	public void onPrepareItem(ViewItem viewItem) {
	}
}
