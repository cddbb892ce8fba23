// Stand-in for the host platform's SDK: a view, with its provider.
package com.axemble.vdp.ui.framework.composites.base;

import com.axemble.vdp.ui.core.providers.IViewProvider;

public class CtlAbstractView {
	/** Setup and record: the view's provider, and whether it was made browsable (null: never set). */
	public IViewProvider provider;
	public Boolean browsable;

	public IViewProvider getProvider() {
		return provider;
	}

	public void setBrowsable(boolean browsable) {
		this.browsable = browsable;
	}
}
