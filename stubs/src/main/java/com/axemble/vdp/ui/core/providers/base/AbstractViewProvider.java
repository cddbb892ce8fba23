// Stand-in for the host platform's SDK: base of a view's provider; keeps its delete confirmation message.
package com.axemble.vdp.ui.core.providers.base;

import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdp.ui.core.providers.IViewProvider;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractView;

public abstract class AbstractViewProvider implements IViewProvider {
	protected final INavigateContext context;
	protected final CtlAbstractView view;
	private String deleteConfirmationMessage;

	public AbstractViewProvider(INavigateContext context, CtlAbstractView view) {
		this.context = context;
		this.view = view;
		view.provider = this;
	}

	public void setDeleteConfirmationMessage(String deleteConfirmationMessage) {
		this.deleteConfirmationMessage = deleteConfirmationMessage;
	}

	public String getDeleteConfirmationMessage() {
		return deleteConfirmationMessage;
	}
}
