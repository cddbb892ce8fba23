/*
 * Supplies the slider with news entries. init stores the workflow and site modules. getElements
 * then queries the news publication container for entries that are in publication and flagged for
 * the slider, and drops those whose end date has passed or that have no image. It returns one map
 * per entry with a title, link and image URL, and release gives both modules back. Callers must
 * call init before getElements and release once done.
 */
package com.wellavan.process.addon.news.slider.connector;

import com.axemble.easysite.ui.servlets.EzsToken;
import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.ModuleException;
import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.IUser;
import com.axemble.vdoc.sdk.interfaces.IViewController;
import com.axemble.vdoc.sdk.interfaces.IWorkflowContainer;
import com.axemble.vdoc.sdk.interfaces.IWorkflowInstance;
import com.axemble.vdoc.sdk.modules.ISiteModule;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;
import com.axemble.vdoc.sdk.utils.Logger;
import com.vdoc.ezs.slider.connectors.interfaces.ISliderConnector;
import com.vdoc.ezs.slider.core.exceptions.SliderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class NewsSliderConnector implements ISliderConnector {

    private final static Logger LOG = Logger
	    .getLogger(NewsSliderConnector.class);

    protected IWorkflowModule workflowModule;
    protected ISiteModule siteModule;

    @Override
    public void init(Map<String, String> config, IUser loggedOnUser) throws SliderException {
	// Both module fields are set only here, so calling getElements on an instance that was never
	// initialised fails with a NullPointerException.
	workflowModule = Modules.getWorkflowModule();
	siteModule = (ISiteModule) EzsToken.getSiteModule();
    }

    @Override
    public List<Map<String, String>> getElements() {
	List<Map<String, String>> elements = new ArrayList<Map<String, String>>();
	try {
	    IViewController viewController = workflowModule
		    .getViewController(workflowModule.getLoggedOnUserContext());
	    IWorkflowContainer workflowContainer = (IWorkflowContainer) workflowModule
		    .getElementByProtocolURI(
			    "uril://vdoc/workflowContainer/DefaultOrganization/GestionDesNews/GestionDesActualites:0/PublicationActualite");
	    // The same instant feeds the start-date constraint and the end-date check below, so both
	    // compare against one moment.
	    Date today = new Date();
	    // The query combines the start date against now, the process state text and the slider
	    // flag. The end date is tested in code afterwards because it may be null.
	    viewController.addLessConstraint("DateDebutPublication", today);
	    viewController.addEqualsConstraint("ProcessState", "En publication");
	    viewController.addEqualsConstraint("AvailableInSlider", true);
	    viewController.setOrderBy("PublicationDate", Date.class, false);
	    Collection<IWorkflowInstance> workflowInstances = viewController
		    .evaluate(workflowContainer);
	    for (IWorkflowInstance workflowInstance : workflowInstances) {
		Date dateFinPublication = (Date) workflowInstance
			.getValue("DateFinPublication");
		// A missing end date means the news never expires and stays. An end date equal to or
		// before today drops it.
		if (dateFinPublication == null || dateFinPublication.after(today)) { // On n'affiche pas les actualités ayant une date de fin dans la passé
		    Map<String, String> element = new HashMap<String, String>();
		    element.put("title", (String) workflowInstance.getValue("sys_Title"));
		    // The link is the site URL followed by "/news?n=" and the instance's protocol URI.
		    element.put("link", siteModule.getExecutionContext().getSiteUrl() + "/news?n=" + workflowInstance.getProtocolURI());
		    Collection<IAttachment> attachments = (Collection<IAttachment>) workflowInstance.getValue("SliderImage");
		    // Only entries with at least one attachment are added, and only the first attachment
		    // is used. A news flagged for the slider but with no image therefore never appears.
		    if(attachments != null && !attachments.isEmpty()) {
			element.put("sliderImage", siteModule.getExecutionContext().getRequest().getBaseUrl() + attachments.iterator().next().getURI());
			elements.add(element);
		    }
		}
	    }
	} catch (ModuleException e) {
	    // A module error is logged rather than thrown, and the entries collected so far are
	    // returned, possibly an empty list.
	    LOG.error(e);
	}
	return elements;
    }

    @Override
    public void release() throws SliderException {
	Modules.releaseModule(workflowModule);
	Modules.releaseModule(siteModule);
    }

}
