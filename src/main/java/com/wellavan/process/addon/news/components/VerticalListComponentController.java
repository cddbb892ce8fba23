/*
 * Builds the model for a vertical news list component. prepareModel turns the configured rubric
 * URIs into rubric names and sets up a view over news the logged-on user may read, started before
 * now and in the "En publication" state, ordered by PublicationDate. getNewsBeans evaluates that
 * view on one fixed workflow container, drops news whose end date has passed, and maps up to
 * nbNewsToDisplay of them into NewsBean objects. getAllNewsUrl turns a page reference into a full
 * site URL. The workflow module is acquired once and released in the finally block.
 */
package com.wellavan.process.addon.news.components;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.ModuleException;
import com.axemble.vdoc.sdk.exceptions.SDKException;
import com.axemble.vdoc.sdk.impl.base.BaseComponentController;
import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.IPageContainer;
import com.axemble.vdoc.sdk.interfaces.IRenderModel;
import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.interfaces.IViewController;
import com.axemble.vdoc.sdk.interfaces.IWorkflowContainer;
import com.axemble.vdoc.sdk.interfaces.IWorkflowInstance;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;
import com.axemble.vdoc.sdk.utils.Logger;
import com.wellavan.process.addon.news.beans.NewsBean;
import com.wellavan.process.addon.news.utils.ThumbnailUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class VerticalListComponentController extends BaseComponentController {
	private static final Logger LOG = Logger
			.getLogger(VerticalListComponentController.class);

	/**
	 * Reads "rubrics", "nbNewsToDisplay" and "allNewsUrl" from the render model and writes
	 * "newsList" and "allNewsUrl" back; on an SDKException it logs, returns and leaves both unset,
	 * while the module is still released.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	protected void prepareModel(IRenderModel renderModel) throws Exception {

		IWorkflowModule workflowModule = Modules.getWorkflowModule();
		try {
			IViewController viewController = workflowModule
					.getViewController(workflowModule.getLoggedOnUserContext());
			// With security applied, the view returns only instances that the logged-on user is
			// allowed to see.
			viewController.setSecurityApplied(true);

			List<String> rubricsUri = (List<String>) renderModel.getValue("rubrics");

			List<String> rubrics = new ArrayList<String>();
			// A null or empty rubric list adds no rubric constraint, so news of every rubric can
			// appear.
			if (rubricsUri != null && !rubricsUri.isEmpty()) {
				for (String rubricUri : rubricsUri) {
					IStorageResource rubric = (IStorageResource) workflowModule
							.getElementByProtocolURI(rubricUri);
					// Rubric names, not URIs, are collected because the in-constraint below is
					// given these names.
					rubrics.add(rubric.getName());
				}
			}

			if (!rubrics.isEmpty()) {
				viewController.addInConstraint(
						"RubriqueDActualite.sys_Reference", rubrics);
			}
			// The same instant is passed on to getNewsBeans, so the start-date constraint and the
			// end-date filter both compare against one moment.
			Date today = new Date();
			viewController.addLessConstraint("DateDebutPublication", today);
			viewController.addEqualsConstraint("ProcessState",
					"En publication");

			// Ordering is set before evaluation, so the cap in getNewsBeans keeps the first items
			// in this order.
			viewController.setOrderBy("PublicationDate", Date.class, false);
			// nbNewsToDisplay is held as a string and parsed here; for example, "5" gives at most
			// five beans.
			renderModel.setValue(
					"newsList",
					this.getNewsBeans(workflowModule, viewController, today,
							Integer.parseInt((String) renderModel
									.getValue("nbNewsToDisplay"))));
			renderModel.setValue(
					"allNewsUrl",
					this.getAllNewsUrl((String) renderModel
							.getValue("allNewsUrl")));
		} catch (SDKException e) {
			LOG.error(e);
			return;
		} finally {
			Modules.releaseModule(workflowModule);
		}

	}

	private String getAllNewsUrl(String allNewsUrl) throws ModuleException {
		if (allNewsUrl.startsWith("uri://")) {
			allNewsUrl = getSiteModule().getExecutionContext().getBaseSiteUrl()
					+ ((IPageContainer) getSiteModule().getElementByProtocolURI(allNewsUrl)).getURI();
		}
		return allNewsUrl;
	}

	/**
	 * Walks the evaluated instances in view order and copies the display fields of each kept
	 * instance into a new bean.
	 */
	@SuppressWarnings({ "unchecked" })
	private List<NewsBean> getNewsBeans(IWorkflowModule workflowModule,
			IViewController viewController, Date today, int nbNewsToDisplay)
			throws ModuleException {
		List<NewsBean> newsBeans = new ArrayList<NewsBean>();
		int nbNews = 0;
		IWorkflowContainer workflowContainer = (IWorkflowContainer) workflowModule
				.getElementByProtocolURI("uril://vdoc/workflowContainer/DefaultOrganization/GestionDesNews/GestionDesActualites:0/PublicationActualite");
		Collection<IWorkflowInstance> workflowInstances = viewController
				.evaluate(workflowContainer);
		for (IWorkflowInstance workflowInstance : workflowInstances) {
			Date dateFinPublication = (Date) workflowInstance
					.getValue("DateFinPublication");
			// A missing end date means the news never expires; otherwise the end date must be
			// strictly after today.
			if ((dateFinPublication == null) || dateFinPublication.after(today)) {
				NewsBean newsBean = new NewsBean();
				newsBean.setTitle((String) workflowInstance
						.getValue("sys_Title"));
				newsBean.setSummary((String) workflowInstance
						.getValue("Resume"));
				// The link targets the site's /news page with the instance protocol URI in
				// parameter n, which NewsPageExtension reads back to show the full news.
				newsBean.setLink(getSiteModule().getExecutionContext()
						.getSiteUrl()
						+ "/news" + "?n=" + workflowInstance.getProtocolURI());
				newsBean.setThumbnailUrl(ThumbnailUtil.getThumbnailUrl(getSiteModule(), (Collection<IAttachment>) workflowInstance.getValue("VignetteRedimensionnee")));
				newsBean.setAuthor(workflowInstance.getCreatedBy());
				// Pattern gives an unpadded day, the full month name in the default locale, and a
				// four-digit year.
				SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy");				
				Date date = ((Date) workflowInstance.getValue("PublicationDate"));
				String publishingDate = date == null ? "" : sdf.format(date);
				newsBean.setPublishingDate(publishingDate);
				// The timestamp is the epoch-millisecond value as a string, or empty when there is
				// no publication date, matching the display date.
				newsBean.setPublishingDateTimestamp(date == null?"":String.valueOf(date.getTime()));
				newsBeans.add(newsBean);
				nbNews++;				
			}
			// The check runs after every instance, whether or not it was kept; with a value of
			// zero, at most the first instance can be added before the loop stops.
			if(nbNews >= nbNewsToDisplay){
				break;
			}
		}
		return newsBeans;
	}

	/**
	 * No events are handled by this component.
	 */
	@Override
	protected void processEvent(String eventName, String eventData)
			throws Exception {
	}
}
