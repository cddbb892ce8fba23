/*
 * Supplies a selectable list view that shows news spaces at the top level and, once one is browsed
 * into, the rubrics linked to that space. onBrowse stores the browsed key in parent, and that
 * shared field drives getObjects, fetchLine and getRootOptions: null means spaces, and an
 * IStorageResource means its rubrics. Both lookups take a workflow module, query a fixed resource
 * definition URI, and release the module in a finally block. Failures in the lookups are logged
 * and give an empty list.
 */
package com.wellavan.process.addon.news.providers.selectors;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.ModuleException;
import com.axemble.vdoc.sdk.exceptions.SDKException;
import com.axemble.vdoc.sdk.exceptions.WorkflowModuleException;
import com.axemble.vdoc.sdk.interfaces.IContext;
import com.axemble.vdoc.sdk.interfaces.IResource;
import com.axemble.vdoc.sdk.interfaces.IResourceDefinition;
import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.interfaces.IViewController;
import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;
import com.axemble.vdoc.sdk.providers.BaseBrowsableViewProvider;
import com.axemble.vdp.ui.core.providers.ICollectionViewProvider;
import com.axemble.vdp.ui.core.providers.ISelectorViewProvider;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractView;
import com.axemble.vdp.ui.framework.composites.base.models.views.ViewModelItem;
import com.axemble.vdp.ui.framework.widgets.list.Option;
import com.axemble.vdp.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides the list of all news spaces, or the rubrics contained in a news space
 * once that news space has been browsed
 *
 */
public class RubricSelectorProvider extends BaseBrowsableViewProvider implements ICollectionViewProvider<IStorageResource>, ISelectorViewProvider {

	/**
	 * Column keys written by fetchLine; COLUMN_TITLE is also the column used to browse into a
	 * space.
	 */
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_DESCRIPTION = "description";
	
	//If parent is null, we need the spaces, if parent contains a value, we need rubrics
	protected Object parent = null;

	/**
	 * Only set when the isbrowsable URL parameter is non-empty; otherwise it stays false and the
	 * view's browsable setting is left untouched.
	 */
	protected boolean isBrowsable;
	
	public RubricSelectorProvider(INavigateContext context, CtlAbstractView view) {
		super(context, view);
	}

	@Override
	public void init() {
		super.init();
		isSelectable = true;
		// parameter to the URL (if specified), will define if the view is browsable.
		if(StringUtils.isNotEmpty(context.getParameterString("isbrowsable"))) {
			// A value other than "true", such as "no", turns browsing off and is pushed to the
			// view.
			isBrowsable = StringUtils.equals(context.getParameterString("isbrowsable"), "true");
			view.setBrowsable(isBrowsable);
		}
	}

	public void onOpen() {
	}

	public void onActivate() {
	}

	/**
	 * Returns the news spaces, or the rubrics in the current newsspace
	 */
	public Collection<IStorageResource> getObjects() {
		
		Collection<IStorageResource> resources = new ArrayList<IStorageResource>();
		
		try {

			// If parent is set but is not an IStorageResource, neither branch runs and the empty
			// list is returned.
			if(parent == null) {
				//No parent specified, so we want spaces.
				resources = getNewsSpaces();
			} else {
				if(parent instanceof IStorageResource ) {
					resources = getRubrics((IStorageResource)parent);
				}
			}
		} catch (SDKException e) {
			// resources keeps its initial empty list here, so the view still renders, just with no
			// rows.
			getNavigator().processErrors(e, true);
		}
		return resources;
	}

	/**
	 * Returns all rubrics from the newsSpace
	 * @param parent the newsSpace
	 */
	private Collection<IStorageResource> getRubrics(IStorageResource parent) {
		List<IStorageResource> rubrics = new ArrayList<IStorageResource>();

		IWorkflowModule workflowModule = Modules.getWorkflowModule();
		try {
			IResourceDefinition resourceDefinition = (IResourceDefinition)workflowModule.getElementByProtocolURI("uril://vdoc/resourceDefinition/DefaultOrganization/GestionDesNews/GestionDesDonnees:4/RubriqueDActualites");
			IContext currentContext = workflowModule.getLoggedOnUserContext();
			IViewController viewController = workflowModule.getViewController(currentContext, IResource.class);
			// Filters on the EspaceDActualites link field, so only rubrics attached to the given
			// space are returned.
			viewController.addEqualsConstraint("EspaceDActualites", parent);
			Collection<IStorageResource> resources = viewController.evaluate(resourceDefinition);
			rubrics.addAll(resources);
		} catch (WorkflowModuleException e) {
			LOGGER.error(e);
		} catch (ModuleException e) {
			LOGGER.error(e);
		} finally {
			// Runs on success and on failure, so every module taken at the start of the method is
			// released.
			Modules.releaseModule(workflowModule);
		}

		return rubrics;
	}
	
	/**
	 * Returns all news spaces from the newsSpace definition of a specific organization.
	 */
	private Collection<IStorageResource> getNewsSpaces() {
		List<IStorageResource> newsSpaces = new ArrayList<IStorageResource>();

		IWorkflowModule workflowModule = Modules.getWorkflowModule();
		try {
			IResourceDefinition resourceDefinition = (IResourceDefinition)workflowModule.getElementByProtocolURI("uril://vdoc/resourceDefinition/DefaultOrganization/GestionDesNews/GestionDesDonnees:4/EspaceDActualites");
			IContext currentContext = workflowModule.getLoggedOnUserContext();
			// No constraint is added here, so every resource of the space definition returned for
			// the logged-on user's context is listed.
			Collection<IStorageResource> resources = workflowModule.getResources(currentContext, resourceDefinition);
			newsSpaces.addAll(resources);
		} catch (WorkflowModuleException e) {
			LOGGER.error(e);
		} catch (ModuleException e) {
			LOGGER.error(e);
		} finally {
			Modules.releaseModule(workflowModule);
		}

		return newsSpaces;
	}
	
	@Override
	public ViewModelItem fetchLine(IStorageResource storageResource) {
		// Both values are cast to String, so a non-String value in either field would throw a
		// ClassCastException.
		String name = (String)storageResource.getValue("sys_Title");
		String description = (String)storageResource.getValue("description");
		
		ViewModelItem line = new ViewModelItem(storageResource);
		line.setValue(COLUMN_TITLE, name);
		line.setValue(COLUMN_DESCRIPTION, description);

		// Top-level rows are spaces, so their checkbox is hidden and the title becomes the column
		// used to browse into the space; rubric rows keep the checkbox and stay selectable.
		if(parent == null) {
			line.hideButton("checkbox");
			line.setBrowsableColumn(COLUMN_TITLE);
		}
		return line;
	}	

	
	protected Collection<Option> getRootOptions() {
		List<Option> options = new ArrayList<Option>();
		// The root option has an empty key; browsing it reaches onBrowse with "" and resets parent
		// to null, which returns the view to the space list.
		if(parent == null)
			options.add(new Option("", getStaticString("LG_NEWS_SPACES")));

		return options;
	}

	@Override
	public void onBrowse(Object key) {
		super.onBrowse(key);
		
		// Any key other than "" becomes parent, and getObjects lists rubrics only when that key is
		// an IStorageResource.
		if("".equals(key))
			parent = null;
		else
			parent = key;
	}
	
	/**
	 * Always empty, so no browsable options are offered besides the root ones.
	 */
	protected Collection<Option> getBrowsableOptions() {
        List<Option> options = new ArrayList<Option>();

        return options;
    }
}
