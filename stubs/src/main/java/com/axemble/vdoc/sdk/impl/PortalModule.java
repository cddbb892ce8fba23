// Stand-in for the host platform's SDK: the portal module; its strings come from the add-on's news.properties.
package com.axemble.vdoc.sdk.impl;

import com.axemble.easysite.ui.servlets.EzsToken;
import com.axemble.vdoc.sdk.interfaces.IUser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PortalModule {
	private static final Properties STRINGS = new Properties();

	static {
		InputStream in = PortalModule.class.getResourceAsStream("/news.properties");
		try {
			STRINGS.load(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getStaticString(String key) {
		return STRINGS.getProperty(key, key);
	}

	public String getStaticString(String key, String language) {
		return getStaticString(key);
	}

	public IUser getLoggedOnUser() {
		return EzsToken.siteModule.loggedOnUser;
	}
}
