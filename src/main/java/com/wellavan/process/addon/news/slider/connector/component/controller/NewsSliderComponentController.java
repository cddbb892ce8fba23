/*
 * Builds the render model for the news slider component. It creates a NewsSliderConnector, fetches
 * its entries and passes them with a fixed anchor-and-image template to evaluateElements. The
 * resulting items and the component's display settings go into the model, and the connector is
 * released whether or not an error occurred.
 */
package com.wellavan.process.addon.news.slider.connector.component.controller;

import com.axemble.vdoc.sdk.interfaces.IRenderModel;
import com.axemble.vdoc.sdk.interfaces.IUser;
import com.axemble.vdoc.sdk.utils.Logger;
import com.wellavan.process.addon.news.slider.connector.NewsSliderConnector;
import com.vdoc.ezs.slider.connectors.interfaces.ISliderConnector;
import com.vdoc.ezs.slider.core.exceptions.SliderException;
import com.vdoc.ezs.slider.core.ui.easysite.BaseSliderComponentController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class NewsSliderComponentController extends
	BaseSliderComponentController {

    private final static Logger LOG = Logger
	    .getLogger(NewsSliderComponentController.class);

    protected void processEvent(String methodName, String args)
	    throws Exception {
    }

    /**
     * Prepare model for the news slider component
     */
    @Override
    protected void prepareModel(IRenderModel model) throws SliderException {
	super.prepareModel(model);
	IUser loggedOnUser = getSiteModule().getLoggedOnUser();
	ISliderConnector connector = null;
	try {
	    // Init connector
	    connector = new NewsSliderConnector();
	    // The connector's init does not read the config map, so an empty map is enough.
	    connector.init(new HashMap(), loggedOnUser);

	    // The placeholders link and sliderImage match the keys the connector puts in each entry
	    // map. The title key is not used by this template.
	    String template = "<a href=\"${link}\"><img data-u=\"image\" src=\"${sliderImage}\"/></a>";
	    List<Map<String, String>> listElements = connector.getElements();

	    List<String> items = evaluateElements(template, listElements);
	    model.setValue("items", items);
	    // Each display setting is stored in the model under the same name it has on the component.
	    model.setValue("interval", getComponent().getValue("interval"));
	    model.setValue("displayArrows",
		    getComponent().getValue("displayArrows"));
	    model.setValue("displayBullets",
		    getComponent().getValue("displayBullets"));
	    model.setValue("autoPlay", getComponent().getValue("autoPlay"));
	    model.setValue("initializeOnPageLoad", getComponent().getValue("initializeOnPageLoad"));

	} catch (SliderException e) {
	    // Only a SliderException is caught here. The model then lacks whichever items and settings
	    // would have been set after the failing call.
	    LOG.error(
		    "Error in NewsSliderComponentController.prepareModel method : "
			    + e.getClass() + " - " + e.getMessage(), e);
	} finally {
	    // The connector is null only if its constructor failed. Otherwise release runs even after
	    // an error.
	    if (connector != null) {
		connector.release();
	    }
	}

    }
}
