// Stand-in for the host platform's SDK: gives the one site module.
package com.axemble.easysite.ui.servlets;

import com.axemble.vdoc.sdk.impl.SiteModule;
import com.axemble.vdoc.sdk.modules.ISiteModule;

public class EzsToken {
	/** Setup: the site module that getSiteModule gives. */
	public static SiteModule siteModule;

	public static ISiteModule getSiteModule() {
		return siteModule;
	}
}
