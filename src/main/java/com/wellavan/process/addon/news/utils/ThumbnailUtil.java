/*
 * Gives the URL of a news thumbnail: the request base URL plus the first attachment's URI, or the
 * bundled default image when there is no attachment.
 */
package com.wellavan.process.addon.news.utils;

import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.modules.ISiteModule;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

public class ThumbnailUtil {
    public static final String DEFAULT_IMG = "default-news.png";

    private ThumbnailUtil() {
    }

    public static String getThumbnailUrl(ISiteModule siteModule, Collection<IAttachment> attachments) {
	String thumbnailUrl = null;
	if(attachments != null && !attachments.isEmpty()) {
	    thumbnailUrl = siteModule.getExecutionContext().getRequest().getBaseUrl() + attachments.iterator().next().getURI();
	}
	// String concatenation never yields an empty string, so this fallback applies only when
	// attachments is null or empty. With base URL "/site", the result is
	// "/site/resources/addons/news/img/default-news.png".
	if(StringUtils.isEmpty(thumbnailUrl)) {
	    thumbnailUrl = siteModule.getExecutionContext().getRequest().getBaseUrl() + "/resources/addons/news/img/" + DEFAULT_IMG;
	}
	return thumbnailUrl; 
    }
}
