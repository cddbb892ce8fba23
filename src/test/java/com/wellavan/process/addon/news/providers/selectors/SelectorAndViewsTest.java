/*
 * Checks RubricSelectorProvider, which lists the news spaces and, once one is browsed into, that
 * space's rubrics. Also checks the two view extensions that set a view's delete confirmation.
 * Providers and extensions meet through a CtlAbstractView: the selector sets its browsable flag,
 * and each extension's message is read back through a provider built on the same view.
 */
package com.wellavan.process.addon.news.providers.selectors;

import static host.NewsExample.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.axemble.vdoc.sdk.interfaces.IStorageResource;
import com.axemble.vdoc.sdk.interfaces.runtime.INavigateContext;
import com.axemble.vdp.ui.core.providers.base.AbstractViewProvider;
import com.axemble.vdp.ui.framework.composites.base.CtlAbstractView;
import com.axemble.vdp.ui.framework.composites.base.models.views.ViewModelItem;
import com.axemble.vdp.ui.framework.widgets.list.Option;
import com.wellavan.process.addon.news.view.extensions.NewsSpaceViewExtension;
import com.wellavan.process.addon.news.view.extensions.RubricViewExtension;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SelectorAndViewsTest {
	/**
	 * JUnit makes a new instance per test, but within a test every selector shares this view. That
	 * is why isbrowsableParameterSetsTheView resets the flag between its two selectors.
	 */
	private final CtlAbstractView view = new CtlAbstractView();

	@Before
	public void setUp() throws Exception {
		load();
	}

	private RubricSelectorProvider selector(final String isbrowsable) {
		// The context answers only "isbrowsable" and gives null for any other name. init runs here
		// before any use, and view.browsable is checked right after it.
		RubricSelectorProvider selector = new RubricSelectorProvider(new INavigateContext() {
			public String getParameterString(String name) {
				return "isbrowsable".equals(name) ? isbrowsable : null;
			}
		}, view);
		selector.init();
		return selector;
	}

	/** Each line as title, description, hidden buttons and browsable column. */
	private List<String> lines(RubricSelectorProvider selector) {
		List<String> lines = new ArrayList<String>();
		for (IStorageResource object : selector.getObjects()) {
			ViewModelItem line = selector.fetchLine(object);
			// The four parts are joined with "|", so a missing value prints as "null", for example
			// "Events|null|[]|null" for a rubric.
			lines.add(line.values.get("title") + "|" + line.values.get("description") + "|" + line.hiddenButtons + "|" + line.browsableColumn);
		}
		return lines;
	}

	@Test
	public void selectorBrowsesFromTheSpacesToTheirRubricsAndBack() {
		RubricSelectorProvider selector = selector("true");
		assertTrue(view.browsable);
		// At the root, each space line hides its checkbox and is browsable through its title
		// column, so spaces are entered, not picked.
		List<String> spaceLines = Arrays.asList("Human resources|HR news|[checkbox]|title", "IT|IT news|[checkbox]|title");
		assertEquals(spaceLines, lines(selector));
		List<Option> options = new ArrayList<Option>(selector.getRootOptions());
		assertEquals(1, options.size());
		// A single root option with the empty key, labelled "News spaces". Browsing "" later uses
		// that key to go back to the spaces.
		assertEquals("", options.get(0).key);
		assertEquals("News spaces", options.get(0).label);
		// Inside hr the rubrics have no hidden buttons and no browsable column, so they can be
		// picked but not entered, and the root options become empty.
		selector.onBrowse(hr);
		assertEquals(Arrays.asList("Events|null|[]|null", "Jobs|null|[]|null"), lines(selector));
		assertTrue(selector.getRootOptions().isEmpty());
		selector.onBrowse("");
		assertEquals(spaceLines, lines(selector));
	}

	@Test
	public void isbrowsableParameterSetsTheView() {
		selector("false");
		assertEquals(false, view.browsable);
		// Reset because the view is shared. A null isbrowsable must then leave the flag null, not
		// set it to false.
		view.browsable = null;
		selector(null);
		assertNull(view.browsable);
	}

	@Test
	public void viewExtensionsSetTheDeleteConfirmations() {
		// In both cases the provider exists before the extension's init runs, and the message is
		// read through the provider. The extension therefore reaches it through the view it was
		// given.
		AbstractViewProvider spaceProvider = new AbstractViewProvider(null, view) {
		};
		NewsSpaceViewExtension spaceExtension = new NewsSpaceViewExtension();
		spaceExtension.setView(view);
		spaceExtension.init();
		assertEquals("Deleting a news space also deletes its rubrics. Continue?", spaceProvider.getDeleteConfirmationMessage());
		CtlAbstractView rubricsView = new CtlAbstractView();
		RubricViewExtension rubricExtension = new RubricViewExtension();
		rubricExtension.setView(rubricsView);
		AbstractViewProvider rubricProvider = new AbstractViewProvider(null, rubricsView) {
		};
		rubricExtension.init();
		assertEquals("Deleting a rubric archives its news and detaches them. Continue?", rubricProvider.getDeleteConfirmationMessage());
	}
}
