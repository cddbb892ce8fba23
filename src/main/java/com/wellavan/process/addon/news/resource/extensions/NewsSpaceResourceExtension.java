package com.wellavan.process.addon.news.resource.extensions;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.ModuleException;
import com.axemble.vdoc.sdk.exceptions.SDKPropertySaveException;
import com.axemble.vdoc.sdk.exceptions.WorkflowModuleException;
import com.axemble.vdoc.sdk.interfaces.IContext;
import com.axemble.vdoc.sdk.interfaces.IResource;
import com.axemble.vdoc.sdk.interfaces.IResourceDefinition;
import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.interfaces.IViewController;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;
import com.axemble.vdoc.sdk.workflow.extensions.BaseResourceDefinitionExtension;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

/**
 * Controls that on the newsSpace resourceDefinition the same newsSpace is not created twice. It checks for the name
 * If another newsSpace has the same name, it throws an exception. This extension also controls the editing, but on the
 * edit of a newsSpace, it won't compare the newsSpace to itself
 * 
 * When removing NewsSpace, it also delete all rubric directly attached to it.
 *
 */
public class NewsSpaceResourceExtension extends BaseResourceDefinitionExtension {
	
	@Override
	public boolean onBeforeSave() {
		try {
			String title = (String)getResource().getValue("sys_Title");
			// Blank or whitespace-only titles are refused before the duplicate query runs.
			if(StringUtils.isBlank(title)) {
				throw new SDKPropertySaveException("LG_SPACE_NAME_SHOULD_NOT_BE_BLANK", "sys_Title");
			}
			IContext iContext = getWorkflowModule().getSysadminContext();
			IViewController iViewController = getWorkflowModule().getViewController(iContext, IStorageResource.class);
			iViewController.addEqualsConstraint("sys_Title", getResource().getValue("sys_Title"));
			// Excluding the resource's own reference lets an edit that keeps the same title pass.
			// Any other space with that title blocks the save.
			iViewController.addNotEqualsConstraint("sys_Reference", getResource().getValue("sys_Reference"));
			Collection<IStorageResource> iStorageResources = iViewController.evaluate(getResourceDefinition());
			if(!iStorageResources.isEmpty()) {
				throw new SDKPropertySaveException("LG_SPACE_WITH_SAME_NAME_EXISTS", "sys_Reference");
			}
		} catch (WorkflowModuleException e) {
			// If the query fails, the error is only logged and the save continues without the
			// duplicate check.
			LOGGER.error(e);
		}
		return super.onBeforeSave();
	}
	
	/**
	 * Deletes the rubrics attached to the newsSpace
	 */
	public boolean onStartRemoving() {
		IWorkflowModule localModule = Modules.getWorkflowModule();
		try {
			
			//Use system context
			IContext sysContext = localModule.getSysadminContext();
			
			//Find the rubric resourceDefinition
			IResourceDefinition resourceDefinition = (IResourceDefinition)localModule.getElementByProtocolURI("uril://vdoc/resourceDefinition/DefaultOrganization/GestionDesNews/GestionDesDonnees:4/RubriqueDActualites");

			//Find the rubrics which are attached to the current newsSpace
			IViewController viewController = localModule.getViewController(sysContext, IResource.class);
			// Rubrics attached to this space are collected before the transaction starts.
			viewController.addEqualsConstraint("EspaceDActualites", getResource());
			Collection<IStorageResource> rubrics = viewController.evaluate(resourceDefinition);
			
			//Start a transaction
			localModule.beginTransaction();
			
			//Delete each rubric
			for (IStorageResource rubric : rubrics) {
				rubric.delete(sysContext);
			}
					
			//Commit
			localModule.commitTransaction();
		} catch (ModuleException e) {
			LOGGER.error(e);
			return false;
		} finally {
			//We check if a transaction is still active and close it
			if(localModule.isTransactionActive()) {
				localModule.rollbackTransaction();
			}
			
			Modules.releaseModule(localModule);
		}
		return true;
	}
}
