/*
 * Checks the slider's two readers. NewsSliderConnector, called for editor, gives one map per news
 * with its title, link and sliderImage. NewsSliderComponentController turns the same news into
 * HTML items and copies the component's settings into the model. By the test names, only published
 * news marked AvailableInSlider that have an image appear.
 */
package com.wellavan.process.addon.news.slider.connector.component.controller;

import static host.NewsExample.*;
import static org.junit.Assert.assertEquals;

import com.axemble.vdoc.sdk.impl.Model;
import com.axemble.vdoc.sdk.impl.Resource;
import com.wellavan.process.addon.news.slider.connector.NewsSliderConnector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class NewsSliderTest {
	@Before
	public void setUp() throws Exception {
		load();
	}

	/**
	 * Calls init, getElements and release in that order, with empty parameters and editor as the
	 * user. The elements are taken before release.
	 */
	private List<Map<String, String>> elements() throws Exception {
		NewsSliderConnector connector = new NewsSliderConnector();
		connector.init(new HashMap<String, String>(), editor);
		List<Map<String, String>> elements = connector.getElements();
		connector.release();
		return elements;
	}

	@Test
	public void connectorGivesThePublishedNewsInTheSliderWithAnImage() throws Exception {
		Map<String, String> element = new HashMap<String, String>();
		element.put("title", "Welcome day");
		element.put("link", "http://localhost:8080/easysite/intranet/news?n=uri://news/welcome");
		element.put("sliderImage", "http://localhost:8080/att/welcome-wide.png");
		// Only welcome qualifies here. Map equality also fails on any extra key, so each element
		// must have exactly these three.
		assertEquals(Arrays.asList(element), elements());
	}

	@Test
	public void connectorGivesTheNewestFirst() throws Exception {
		// Putting canteen in the slider makes two elements, the newer first.
		canteen.setValue("AvailableInSlider", true);
		List<String> titles = new ArrayList<String>();
		for (Map<String, String> element : elements()) {
			titles.add(element.get("title"));
		}
		assertEquals(Arrays.asList("New canteen", "Welcome day"), titles);
	}

	@Test
	public void componentFillsTheTemplateAndCopiesTheSettings() throws Exception {
		NewsSliderComponentController controller = new NewsSliderComponentController();
		Resource settings = new Resource("uri://component/slider");
		String[] names = { "interval", "displayArrows", "displayBullets", "autoPlay", "initializeOnPageLoad" };
		for (String name : names) {
			settings.setValue(name, name + "-setting");
		}
		controller.setComponent(settings);
		Model model = new Model();
		controller.prepareModel(model);
		assertEquals(Arrays.asList("<a href=\"http://localhost:8080/easysite/intranet/news?n=uri://news/welcome\">"
				+ "<img data-u=\"image\" src=\"http://localhost:8080/att/welcome-wide.png\"/></a>"), model.getValue("items"));
		for (String name : names) {
			assertEquals(name + "-setting", model.getValue(name));
		}
	}
}
