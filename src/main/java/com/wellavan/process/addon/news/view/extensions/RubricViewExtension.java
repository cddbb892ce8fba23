/*
 * When the rubric view is initialised, this extension sets its delete confirmation to the
 * cascade-delete warning taken from the portal's static strings. Items are left unchanged.
 */
package com.wellavan.process.addon.news.view.extensions;

import com.axemble.vdoc.sdk.view.extensions.BaseViewExtension;
import com.axemble.vdoc.sdk.view.extensions.ViewItem;
import com.axemble.vdp.ui.core.providers.IViewProvider;
import com.axemble.vdp.ui.core.providers.base.AbstractViewProvider;

public class RubricViewExtension extends BaseViewExtension {

	public void init() {
		IViewProvider rubricViewProvider = this.getView().getProvider();
		// Views whose provider is not an AbstractViewProvider keep their default confirmation,
		// since only that type offers the setter.
		if(rubricViewProvider instanceof AbstractViewProvider) {
			((AbstractViewProvider) rubricViewProvider).setDeleteConfirmationMessage(this.getPortalModule().getStaticString("LG_DELETE_RUBRIC_CASCADE_CONFIRM"));
		}
	}

	public void onPrepareItem(ViewItem viewItem) {
		
	}

}
