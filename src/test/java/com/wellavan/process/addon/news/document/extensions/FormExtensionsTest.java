/*
 * Drives two form extensions with a news and reads back, from the ResourceController record, what
 * they asked of the form. CheckDateFieldsExtension is checked for its alerts on submit.
 * CheckImageSizeExtension, used as a SetAvailableInSliderMandatoryDocumentExtension, is checked
 * for the SliderImage mandatory flag and the ImagePourSlider block.
 */
package com.wellavan.process.addon.news.document.extensions;

import static host.NewsExample.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.axemble.vdoc.sdk.impl.ResourceController;
import com.axemble.vdoc.sdk.interfaces.IProperty;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class FormExtensionsTest {
	@Before
	public void setUp() throws Exception {
		load();
	}

	private boolean submit(int start, int end, String alert) {
		CheckDateFieldsExtension extension = new CheckDateFieldsExtension();
		extension.setWorkflowInstance(news.add("uri://news/form", "DateDebutPublication", day(start), "DateFinPublication", day(end)));
		boolean accepted = extension.onBeforeSubmit(null);
		assertEquals(alert == null ? Collections.emptyList() : Arrays.asList(alert), extension.getResourceController().alerts);
		return accepted;
	}

	@Test
	public void publicationDatesCheck() {
		// 3 to 1 ends before it starts. -3 to -1 has already ended. -3 to 1 began earlier and is
		// still running, so it is accepted with no alert.
		assertFalse(submit(3, 1, "The end of publication date is before the start of publication date."));
		assertFalse(submit(-3, -1, "The end of publication date is already past."));
		assertTrue(submit(-3, 1, null));
	}

	private void assertSliderImage(ResourceController controller, boolean shown) {
		Map<String, Boolean> mandatory = new HashMap<String, Boolean>();
		mandatory.put("SliderImage", shown);
		Map<String, Boolean> blocks = new HashMap<String, Boolean>();
		blocks.put("ImagePourSlider", shown);
		assertEquals(mandatory, controller.mandatory);
		assertEquals(blocks, controller.shownBlocks);
	}

	@Test
	public void sliderImageIsMandatoryAndShownWhenAvailableInSlider() {
		// Declared as the parent type, so the slider rules checked here are the ones
		// CheckImageSizeExtension inherits.
		SetAvailableInSliderMandatoryDocumentExtension extension = new CheckImageSizeExtension();
		extension.setWorkflowInstance(welcome);
		assertTrue(extension.onAfterLoad());
		assertSliderImage(extension.getResourceController(), true);
		welcome.setValue("AvailableInSlider", false);
		// The property gives only its name, so onPropertyChanged must read the new value, set just
		// above, from the news itself.
		extension.onPropertyChanged(new IProperty() {
			public String getName() {
				return "AvailableInSlider";
			}
		});
		assertSliderImage(extension.getResourceController(), false);
	}
}
