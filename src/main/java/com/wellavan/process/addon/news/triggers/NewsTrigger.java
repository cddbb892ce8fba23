/*
 * After a news instance is saved, this trigger replaces its permissions with one permission per
 * organization listed on its destination space. The work is done through the security controller
 * of a workflow module that is fetched and released inside addSecurity.
 */
package com.wellavan.process.addon.news.triggers;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.WorkflowModuleException;
import com.axemble.vdoc.sdk.interfaces.IOrganization;
import com.axemble.vdoc.sdk.interfaces.ISecurityController;
import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.interfaces.IWorkflowInstance;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;
import com.axemble.vdoc.sdk.triggers.base.BaseObjectTrigger;
import com.axemble.vdoc.sdk.utils.Logger;

import java.util.Collection;

public class NewsTrigger extends BaseObjectTrigger<IWorkflowInstance>{
	
	private final static Logger LOG = Logger.getLogger(NewsTrigger.class);

	@Override
	public void onAfterSave(IWorkflowInstance newsResource) {
		// A missing destination space or organization list leaves the existing permissions
		// untouched.
		IStorageResource space = (IStorageResource) newsResource.getValue("EspaceActuDestination");
		if(space != null) {
			Collection<IOrganization> organizationList = (Collection<IOrganization>) space.getValue("organization");
			if(organizationList != null) {
				addSecurity(newsResource, organizationList);
			}
		}
		
	}

	private void addSecurity(IWorkflowInstance newsResource, Collection<IOrganization> organizationList) {
		IWorkflowModule workflowModule = Modules.getWorkflowModule();
		try {
			ISecurityController securityController = workflowModule.getSecurityController(newsResource);
			// Existing permissions are cleared first, so the result reflects only the destination
			// organizations. An empty list ends with no permission added.
			securityController.removePermissions();
			// grant a permission on the news to each organization of the destination space
			for(IOrganization organization:organizationList) {
				securityController.addPermission(1, 10, 2, organization, 0, null);
			}
		} catch(WorkflowModuleException e) {
			// The error is logged and not rethrown, so a failure here does not propagate out of
			// onAfterSave. The module is released in every case.
			LOG.error(e);
		}finally {
			Modules.releaseModule(workflowModule);
		}
	} 

	

}
