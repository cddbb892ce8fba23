package com.wellavan.process.addon.news.resource.extensions;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.ModuleException;
import com.axemble.vdoc.sdk.exceptions.SDKPropertySaveException;
import com.axemble.vdoc.sdk.exceptions.WorkflowModuleException;
import com.axemble.vdoc.sdk.interfaces.IAction;
import com.axemble.vdoc.sdk.interfaces.IContext;
import com.axemble.vdoc.sdk.interfaces.IOperator;
import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.interfaces.ITaskInstance;
import com.axemble.vdoc.sdk.interfaces.IUser;
import com.axemble.vdoc.sdk.interfaces.IViewController;
import com.axemble.vdoc.sdk.interfaces.IWorkflowContainer;
import com.axemble.vdoc.sdk.interfaces.IWorkflowInstance;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;
import com.axemble.vdoc.sdk.workflow.extensions.BaseResourceDefinitionExtension;
import com.axemble.vdp.ui.framework.foundation.Navigator;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;

/**
 * Controls that on the rubric resourceDefinition the same rubric is not created twice. It checks for the name
 * If another rubric has the same name, and attached to the same newSpace, it shows an alert and refuses the save. This extension also controls the editing, but on the
 * edit of a rubric, it won't compare the rubric to itself
 * 
 * When removing a rubric, this will archive the news directly attached to it and detach them from it.
 *
 */
public class RubricResourceExtension extends BaseResourceDefinitionExtension  {

	protected boolean soWhat = false;

	@Override
	public boolean onBeforeSave() {
		try {
			String title = (String)getResource().getValue("sys_Title");
			if(StringUtils.isBlank(title)) {
				throw new SDKPropertySaveException("LG_RUBRIC_NAME_SHOULD_NOT_BE_BLANK", "sys_Title");
			}
			// The duplicate check is scoped to the rubric's space, so the same title is allowed in
			// different spaces.
			IStorageResource espace = (IStorageResource)getResource().getValue("EspaceDActualites");
			IContext iContext = getWorkflowModule().getSysadminContext();
			IViewController iViewController = getWorkflowModule().getViewController(iContext, IStorageResource.class);
			iViewController.addEqualsConstraint("EspaceDActualites",espace);
			iViewController.addEqualsConstraint("sys_Title", getResource().getValue("sys_Title"));
			// Excluding its own reference keeps an unchanged rubric from matching itself on edit.
			iViewController.addNotEqualsConstraint("sys_Reference", getResource().getValue("sys_Reference"));
			Collection<IStorageResource> iStorageResources = iViewController.evaluate(getResourceDefinition());
			if(!iStorageResources.isEmpty()) {
				// Unlike news spaces, a duplicate here does not throw. An alert in the user's
				// language is shown, and false refuses the save.
				String message = getPortalModule().getStaticString("LG_RUBRIC_WITH_SAME_NAME_EXISTS", getPortalModule().getLoggedOnUser().getLanguage());
				Navigator.getNavigator().getRootNavigator().showAlertBox(message);
				return false;
			}
		} catch (WorkflowModuleException e) {
			LOGGER.error(e);
		}
		return super.onBeforeSave();
	}
	
	public boolean onStartRemoving() {
		IWorkflowModule localModule = Modules.getWorkflowModule();
		try {
			//Use system context
			IContext sysContext = localModule.getSysadminContext();
			
			//Find the workflowContainer by its URIL
			IWorkflowContainer workflowContainer = (IWorkflowContainer)localModule.getElementByProtocolURI("uril://vdoc/workflowContainer/DefaultOrganization/GestionDesNews/GestionDesActualites:0/PublicationActualite");

			//Search for news which are attached to the rubric we want to remove
			IViewController viewController = localModule.getViewController(sysContext);
			viewController.addEqualsConstraint("RubriqueDActualite.sys_Reference", getResource().getName());
			Collection<IWorkflowInstance> workflowInstances = viewController.evaluate(workflowContainer);
		
			//Start a transaction and archive all the workflows in a certain state
			localModule.beginTransaction();
			for (IWorkflowInstance workflowInstance : workflowInstances) {
				archiveAction(localModule, sysContext, workflowInstance);
			}
			//Commit
			localModule.commitTransaction();
		} catch (WorkflowModuleException e) {
			LOGGER.error(e);
			return false;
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

	/**
	 * Archive the news if it is in validation or publication, then detach it from the rubric to remove
	 * @param localModule
	 * @param sysContext
	 * @param workflowInstance
	 * @throws WorkflowModuleException
	 */
	private void archiveAction(IWorkflowModule localModule, IContext sysContext, IWorkflowInstance workflowInstance)
			throws WorkflowModuleException {
		IAction archiveAction = null;
		IOperator firstOperator = null;
		
		//Get the currentTask of the current workflow
		ITaskInstance currentTaskInstance = workflowInstance.getCurrentTaskInstance(sysContext);
		
		//If it cannot be got directly, look for it among the started tasks
		if(currentTaskInstance == null) {
			currentTaskInstance = getCurrentTaskInstance(localModule, sysContext, workflowInstance);
		}
		
		//Archive when the currentTask is in validation or publication
		if(currentTaskInstance != null) {
			// Each task ends with its own action name: "Archiver2" for Validation and "Archiver"
			// for Publication. News in any other task are not archived, only detached.
			if("Validation".equals(currentTaskInstance.getTask().getName())) {
				archiveAction = localModule.getAction(sysContext, currentTaskInstance.getTask(), "Archiver2");
			} else if("Publication".equals(currentTaskInstance.getTask().getName())) {
				archiveAction = localModule.getAction(sysContext, currentTaskInstance.getTask(), "Archiver");
			}
		}
		
		//Archive the workflows
		if(archiveAction != null) {
			// The task is ended as its first operator, in the order getOperators returns them. A
			// task with no operator makes next() throw NoSuchElementException.
			firstOperator = (IOperator)currentTaskInstance.getOperators().iterator().next();
			IContext firstOperatorContext = localModule.getContextByLogin(firstOperator.getLogin());
			IUser firstOperatorUser = localModule.getUserByLogin(firstOperator.getLogin());
			//End the current task by applying the archive action.
			localModule.end(firstOperatorContext, firstOperatorUser, currentTaskInstance, archiveAction, localModule.getStaticString("LG_ARCHIVE_ON_DELETE_RUBRIC"));
		}
		
		//Update fields so that the removal can go on.
		workflowInstance.setValue("EspaceActuDestination", null);
		workflowInstance.setValue("RubriqueDActualite", null);
		// The fields are cleared and saved for every news, archived or not, so no news still
		// references the rubric or its destination space when it is removed.
		workflowInstance.save(sysContext);
	}

	/**
	 * From the list of started tasks, return the first taskInstance that is on Validation or Publication states
	 * @param localModule
	 * @param sysContext
	 * @param workflowInstance
	 * @return the matching task instance, or null
	 * @throws WorkflowModuleException
	 */
	private ITaskInstance getCurrentTaskInstance(IWorkflowModule localModule, IContext sysContext, IWorkflowInstance workflowInstance) throws WorkflowModuleException {
		ITaskInstance currentTaskInstance = null;
		Collection<? extends ITaskInstance> startedTaskInstances = localModule.getStartedTaskInstances(sysContext, workflowInstance);
		// A null or empty list gives null, and the news is then detached without archiving.
		if(startedTaskInstances != null && !startedTaskInstances.isEmpty()) {
			// The first started task named Validation or Publication wins, in the collection's
			// order. Validation is not preferred over a Publication found earlier.
			for (ITaskInstance startedTaskInstance : startedTaskInstances) {
				if("Validation".equals(startedTaskInstance.getTask().getName())) {
					currentTaskInstance = startedTaskInstance;
					break;
				}
				
				if("Publication".equals(startedTaskInstance.getTask().getName())) {
					currentTaskInstance = startedTaskInstance;
					break;
				}
			}
		}
		return currentTaskInstance;
	}
}
