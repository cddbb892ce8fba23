/*
 * Package task that deletes two lists, fetched by protocol URI from the workflow module, one after
 * the other. An exception on the first stops the second and propagates out of execute.
 */
package com.wellavan.process.addon.news.migration;

import com.axemble.vdoc.sdk.packaging.extensions.BaseTaskExtension;
import com.axemble.vdp.lists.domain.List;

import java.util.Map;

public class DeleteDatauniverseLists extends BaseTaskExtension {

	@Override
	protected void execute(Map<String, String> aSetUpData) throws Exception {		
		((List) (getWorkflowModule().getElementByProtocolURI("uril://vdoc/list/DefaultOrganization/GestionDesNews/GestionDesDonnees:4/ListeCouleursCss"))).delete();
		((List) (getWorkflowModule().getElementByProtocolURI("uril://vdoc/list/DefaultOrganization/GestionDesNews/GestionDesDonnees:4/ListeTypesVignettes"))).delete();
	}

}
