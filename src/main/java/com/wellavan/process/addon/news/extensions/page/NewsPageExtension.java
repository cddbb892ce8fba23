/*
 * Fills the "news" marker of a page when the request carries a news protocol URI in parameter n.
 * buildNews evaluates, for the logged-on user, the same start-date and state constraints and the
 * same container that the list component uses. It then looks for the given URI among the results,
 * so a URI outside that result set leaves the marker unset. Matched fields are copied into a
 * NewsBean, and the workflow module is released in the finally block.
 */
package com.wellavan.process.addon.news.extensions.page;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.exceptions.ModuleException;
import com.axemble.vdoc.sdk.interfaces.IAttachment;
import com.axemble.vdoc.sdk.interfaces.IMarkerModel;
import com.axemble.vdoc.sdk.interfaces.IViewController;
import com.axemble.vdoc.sdk.interfaces.IWorkflowContainer;
import com.axemble.vdoc.sdk.interfaces.IWorkflowInstance;
import com.axemble.vdoc.sdk.modules.IWorkflowModule;
import com.axemble.vdoc.sdk.site.extensions.BasePageExtension;
import com.axemble.vdoc.sdk.utils.Logger;
import com.wellavan.process.addon.news.beans.NewsBean;
import com.wellavan.process.addon.news.utils.ThumbnailUtil;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class NewsPageExtension extends BasePageExtension {
	private static final Logger LOG = Logger.getLogger(NewsPageExtension.class);

	@Override
	public boolean onBeforeLoad() {
		IMarkerModel markerModel = getExecutionContext().getMarkerModel();
		String newsURI = getExecutionContext().getRequest().getParameter("n");
		// A missing or empty n leaves the marker unset, and the page still loads through the base
		// extension.
		if(StringUtils.isNotEmpty(newsURI)){
			buildNews(markerModel, newsURI);
		}
		return super.onBeforeLoad();
	}

	private void buildNews(IMarkerModel markerModel, String newsURI) {
		IWorkflowModule workflowModule = Modules.getWorkflowModule();
		try {
			// Only a news published in the publication container and readable by the logged-on user is shown.
			IViewController viewController = workflowModule.getViewController(workflowModule.getLoggedOnUserContext());
			viewController.setSecurityApplied(true);
			// No DateFinPublication filter is applied here, unlike in the list component.
			viewController.addLessConstraint("DateDebutPublication", new Date());
			viewController.addEqualsConstraint("ProcessState", "En publication");
			IWorkflowInstance workflowInstance = null;
			// A linear scan over the visible news that stops at the first instance whose protocol
			// URI equals the parameter.
			for (IWorkflowInstance publishedInstance : (Collection<IWorkflowInstance>) viewController.evaluate((IWorkflowContainer) workflowModule
					.getElementByProtocolURI("uril://vdoc/workflowContainer/DefaultOrganization/GestionDesNews/GestionDesActualites:0/PublicationActualite"))) {
				if (publishedInstance.getProtocolURI().equals(newsURI)) {
					workflowInstance = publishedInstance;
					break;
				}
			}
			// When nothing matches, no marker is set and no error is raised.
			if(workflowInstance != null){
				NewsBean newsBean = new NewsBean();
				newsBean.setThumbnailUrl(ThumbnailUtil.getThumbnailUrl(getSiteModule(), (Collection<IAttachment>) workflowInstance.getValue("VignetteRedimensionnee")));
				Boolean displaySliderImage = (Boolean) workflowInstance.getValue("AvailableInSlider");
				// The full image is set only when the flag is true and at least one attachment
				// exists; the first attachment from the iterator is used, prefixed by the request
				// base URL.
				if(displaySliderImage != null && displaySliderImage){
					Collection<IAttachment> images = (Collection<IAttachment>) workflowInstance.getValue("SliderImage");
					if( images != null && images.size() > 0){
						newsBean.setImageUrl(getSiteModule().getExecutionContext().getRequest().getBaseUrl() + images.iterator().next().getURI());
					}
				}
				newsBean.setSummary((String) workflowInstance.getValue("Resume"));
				newsBean.setAuthor(workflowInstance.getCreatedBy());
				// Contenu is stored as bytes and decoded as UTF-8 into the HTML content; a null
				// value leaves the content unset.
				byte[] content = (byte[]) workflowInstance.getValue("Contenu");
				if(content != null){
					newsBean.setHtmlContent(new String(content, "UTF-8"));
				}
				// Same date pattern and timestamp rules as the list component, so both pages show
				// dates alike.
				SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy");				
				Date date = ((Date) workflowInstance.getValue("PublicationDate"));
				String publishingDate = date == null ? "" : sdf.format(date);
				newsBean.setPublishingDate(publishingDate);
				newsBean.setPublishingDateTimestamp(date == null?"":String.valueOf(date.getTime()));
				
				newsBean.setTitle((String) workflowInstance.getValue("sys_Title"));
				markerModel.setValue("news", newsBean);
			}
		} catch (ModuleException e) {
			LOG.error(e);
			return;
		} catch (UnsupportedEncodingException e) {
			LOG.error(e);
			return;
		}finally{
			Modules.releaseModule(workflowModule);
		}
	}
	
	
	
}
