// Stand-in for the host platform's SDK: base of a provider whose view can be browsed.
package com.axemble.vdoc.sdk.providers;

import com.axemble.vdoc.sdk.impl.PortalModule;
import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdoc.sdk.utils.Logger;
import com.axemble.vdp.ui.core.providers.base.AbstractViewProvider;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractView;
import com.axemble.vdp.ui.framework.foundation.Navigator;
import com.axemble.vdp.ui.framework.widgets.list.Option;

import java.util.Collection;

public abstract class BaseBrowsableViewProvider extends AbstractViewProvider {
	protected final Logger LOGGER = Logger.getLogger(getClass());
	protected boolean isSelectable;

	public BaseBrowsableViewProvider(INavigateContext context, CtlAbstractView view) {
		super(context, view);
	}

	public void init() {
	}

	public void onBrowse(Object key) {
	}

	protected abstract Collection<Option> getRootOptions();

	protected abstract Collection<Option> getBrowsableOptions();

	protected Navigator getNavigator() {
		return Navigator.getNavigator();
	}

	protected String getStaticString(String key) {
		return new PortalModule().getStaticString(key);
	}
}
