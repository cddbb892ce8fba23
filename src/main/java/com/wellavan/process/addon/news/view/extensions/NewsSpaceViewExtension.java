/*
 * When the news space view is initialised, this extension sets its delete confirmation to the
 * cascade-delete warning taken from the portal's static strings. Items are left unchanged.
 */
package com.wellavan.process.addon.news.view.extensions;

import com.axemble.vdoc.sdk.view.extensions.BaseViewExtension;
import com.axemble.vdoc.sdk.view.extensions.ViewItem;
import com.axemble.vdp.ui.core.providers.IViewProvider;
import com.axemble.vdp.ui.core.providers.base.AbstractViewProvider;

public class NewsSpaceViewExtension extends BaseViewExtension {

	public void init() {
		IViewProvider newsSpaceViewProvider = this.getView().getProvider();
		// Views whose provider is not an AbstractViewProvider keep their default confirmation,
		// since only that type offers the setter.
		if(newsSpaceViewProvider instanceof AbstractViewProvider) {
			((AbstractViewProvider) newsSpaceViewProvider).setDeleteConfirmationMessage(this.getPortalModule().getStaticString("LG_DELETE_SPACE_CASCADE_CONFIRM"));
		}
	}

	public void onPrepareItem(ViewItem viewItem) {
		
	}

}
