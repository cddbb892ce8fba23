/*
 * Blocks submission of a news form when an end date is set and it falls before the start date or
 * before the current time, showing a localized message and returning false; otherwise submission
 * goes on through the base extension.
 */
package com.wellavan.process.addon.news.document.extensions;

import com.axemble.vdoc.sdk.document.extensions.BaseDocumentExtension;
import com.axemble.vdoc.sdk.interfaces.IAction;

import java.util.Date;

public class CheckDateFieldsExtension extends BaseDocumentExtension {

	@Override
	public boolean onBeforeSubmit(IAction action) {
		Date dateFinPublication = (Date) getWorkflowInstance().getValue("DateFinPublication");
		// Without an end date, neither date check applies.
		if(dateFinPublication != null){
			Date dateDebutPublication = (Date) getWorkflowInstance().getValue("DateDebutPublication");
			if(dateFinPublication.before(dateDebutPublication)){
				getResourceController().alert(getPortalModule().getStaticString("LG_NEWS_BAD_PUBLICATION_DATES"));
				return false;
			}else{
				Date today = new Date();
				// The check against now runs only after the end date has passed the start-date
				// check.
				if(dateFinPublication.before(today)){
					getResourceController().alert(getPortalModule().getStaticString("LG_NEWS_END_PUBLICATION_OUTDATED"));
					return false;
				}
			}
		}		
		return super.onBeforeSubmit(action);
	}

}
