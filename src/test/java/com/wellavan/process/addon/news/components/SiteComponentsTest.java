/*
 * Checks the two site-side readers of news. VerticalListComponentController fills a Model from the
 * settings "rubrics", "nbNewsToDisplay" and "allNewsUrl". NewsPageExtension reads request
 * parameter "n" and sets the "news" marker. Tests and code reach the request and the marker model
 * through the static EzsToken.siteModule, so every test works on the state that setUp leaves
 * there.
 */
package com.wellavan.process.addon.news.components;

import static host.NewsExample.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.axemble.easysite.ui.servlets.EzsToken;
import com.axemble.vdoc.sdk.impl.Model;
import com.wellavan.process.addon.news.beans.NewsBean;
import com.wellavan.process.addon.news.extensions.page.NewsPageExtension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SiteComponentsTest {
	@Before
	public void setUp() throws Exception {
		// newsPageWithoutParameterSetsNoMarker expects no "n" parameter even though other tests
		// put one into the same static request. That holds only if this call rebuilds the site
		// module before each test.
		load();
	}

	@SuppressWarnings("unchecked")
	private List<String> titles(Model model) {
		List<String> titles = new ArrayList<String>();
		for (NewsBean bean : (List<NewsBean>) model.getValue("newsList")) {
			titles.add(bean.getTitle());
		}
		return titles;
	}

	/**
	 * Settings and results share one Model, since prepareModel runs on the model that holds the
	 * settings. nbNewsToDisplay goes in as a string such as "5", and allNewsUrl is overwritten in
	 * place.
	 */
	private Model list(List<String> rubricsUri, String nbNewsToDisplay, String allNewsUrl) throws Exception {
		Model model = new Model();
		model.setValue("rubrics", rubricsUri);
		model.setValue("nbNewsToDisplay", nbNewsToDisplay);
		model.setValue("allNewsUrl", allNewsUrl);
		new VerticalListComponentController().prepareModel(model);
		return model;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void verticalListGivesThePublishedNewsOfTheRubricsNewestFirst() throws Exception {
		// Only the events rubric is asked for. The expected order, New canteen before Welcome day,
		// is newest first.
		Model model = list(Arrays.asList("uri://rubric/events"), "5", "uri://page/all-news");
		assertEquals(Arrays.asList("New canteen", "Welcome day"), titles(model));
		List<NewsBean> beans = (List<NewsBean>) model.getValue("newsList");
		NewsBean bean = beans.get(1);
		assertEquals("http://localhost:8080/easysite/intranet/news?n=uri://news/welcome", bean.getLink());
		assertEquals("http://localhost:8080/att/welcome-small.png", bean.getThumbnailUrl());
		assertEquals("Meet the new team", bean.getSummary());
		assertEquals("jdupont", bean.getAuthor());
		assertEquals(String.valueOf(((Date) welcome.getValue("PublicationDate")).getTime()), bean.getPublishingDateTimestamp());
		// beans.get(0) is New canteen. Its expected thumbnail is the add-on's default image under
		// the base URL, not an attachment URL.
		assertEquals("http://localhost:8080/resources/addons/news/img/default-news.png",
				beans.get(0).getThumbnailUrl());
		assertEquals("http://localhost:8080/easysite/intranet/all-news", model.getValue("allNewsUrl"));
	}

	@Test
	public void verticalListWithoutRubricsIsLimitedAndKeepsAPlainUrl() throws Exception {
		// null rubrics means no rubric filter, so news of every rubric appear, including Job offer
		// from jobs, cut to the first 2. A URL that is not a page URI is kept as given.
		Model model = list(null, "2", "http://example.org/news");
		assertEquals(Arrays.asList("Job offer", "New canteen"), titles(model));
		assertEquals("http://example.org/news", model.getValue("allNewsUrl"));
	}

	@Test
	public void newsPageShowsTheNewsOfParameterN() throws Exception {
		// Parameters go straight into the shared request, and onBeforeLoad writes its bean into
		// the shared marker model under "news".
		EzsToken.siteModule.getExecutionContext().getRequest().parameters.put("n", "uri://news/welcome");
		new NewsPageExtension().onBeforeLoad();
		NewsBean bean = (NewsBean) EzsToken.siteModule.getExecutionContext().getMarkerModel().getValue("news");
		assertEquals("Welcome day", bean.getTitle());
		assertEquals("Meet the new team", bean.getSummary());
		assertEquals("jdupont", bean.getAuthor());
		assertEquals("<p>Coffee at nine.</p>", bean.getHtmlContent());
		assertEquals("http://localhost:8080/att/welcome-small.png", bean.getThumbnailUrl());
		// Unlike the list, the page also sets imageUrl, to the same wide image the slider uses.
		assertEquals("http://localhost:8080/att/welcome-wide.png", bean.getImageUrl());
		assertEquals(String.valueOf(((Date) welcome.getValue("PublicationDate")).getTime()), bean.getPublishingDateTimestamp());
	}

	@Test
	public void newsPageWithoutParameterSetsNoMarkerAndOutOfTheSliderNoImage() {
		// Without "n" no marker is set. The second call, on canteen, shows that a news outside the
		// slider still gets a bean, but with a null imageUrl.
		new NewsPageExtension().onBeforeLoad();
		assertNull(EzsToken.siteModule.getExecutionContext().getMarkerModel().getValue("news"));
		EzsToken.siteModule.getExecutionContext().getRequest().parameters.put("n", "uri://news/canteen");
		new NewsPageExtension().onBeforeLoad();
		assertNull(((NewsBean) EzsToken.siteModule.getExecutionContext().getMarkerModel().getValue("news")).getImageUrl());
	}

	@Test
	public void newsPageShowsNoUnpublishedOrForbiddenNewsNorOtherElement() {
		// With its permissions cleared, canteen must no longer be shown. Draft, seminar and a URI
		// that is not a news (a user) must each leave the marker null as well.
		canteen.permissions.clear();
		for (String newsURI : Arrays.asList("uri://news/draft", "uri://news/seminar", "uri://news/canteen", "uri://user/jdupont")) {
			EzsToken.siteModule.getExecutionContext().getRequest().parameters.put("n", newsURI);
			new NewsPageExtension().onBeforeLoad();
			assertNull(newsURI, EzsToken.siteModule.getExecutionContext().getMarkerModel().getValue("news"));
		}
	}
}
