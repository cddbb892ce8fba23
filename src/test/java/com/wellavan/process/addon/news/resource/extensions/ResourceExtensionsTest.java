/*
 * Checks the save and remove rules of the space and rubric resource extensions, and the
 * permissions NewsTrigger gives a news. Judging by the expected values, save(...) reports "true",
 * "false" or the message key of a refused save. After each removal, no transaction may still be
 * active.
 */
package com.wellavan.process.addon.news.resource.extensions;

import static host.NewsExample.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.axemble.vdoc.sdk.Modules;
import com.axemble.vdoc.sdk.impl.Resource;
import com.axemble.vdoc.sdk.impl.Task;
import com.axemble.vdoc.sdk.impl.TaskInstance;
import com.axemble.vdoc.sdk.interfaces.IOrganization;
import com.axemble.vdp.ui.framework.foundation.Navigator;
import com.wellavan.process.addon.news.triggers.NewsTrigger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ResourceExtensionsTest {
	/**
	 * The comment expected on every task instance that removing a rubric ends.
	 */
	private static final String ARCHIVED = "Archived because its rubric was deleted.";

	@Before
	public void setUp() throws Exception {
		load();
	}

	@Test
	public void newsSpaceSaveRules() {
		NewsSpaceResourceExtension extension = new NewsSpaceResourceExtension();
		// A title of a single space counts as blank. A taken name such as "IT" is refused, and a
		// new name such as "Sales" passes.
		assertEquals("LG_SPACE_NAME_SHOULD_NOT_BE_BLANK", save(extension, new Resource("uri://space/new"), spaces, "sys_Title", " "));
		assertEquals("LG_SPACE_WITH_SAME_NAME_EXISTS", save(extension, new Resource("uri://space/new"), spaces, "sys_Title", "IT"));
		assertEquals("true", save(extension, new Resource("uri://space/new"), spaces, "sys_Title", "Sales"));
		// Saving hr under its own title passes, so the duplicate check leaves out the space being
		// saved.
		assertEquals("true", save(extension, hr, spaces));
	}

	@Test
	public void removingASpaceDeletesItsOwnRubricsInATransaction() {
		// A rubric of the it space, which must survive removing hr while hr's own rubrics are
		// deleted.
		Resource support = rubrics.add("uri://rubric/support", "sys_Reference", "RUB-3", "EspaceDActualites", it);
		NewsSpaceResourceExtension extension = new NewsSpaceResourceExtension();
		extension.setResource(hr, spaces);
		assertTrue(extension.onStartRemoving());
		// getResources(null, rubrics) gives the rubrics left, and only support may remain.
		assertEquals(Arrays.asList(support), Modules.workflowModule.getResources(null, rubrics));
		assertFalse(Modules.workflowModule.isTransactionActive());
	}

	@Test
	public void rubricSaveRules() {
		RubricResourceExtension extension = new RubricResourceExtension();
		assertEquals("LG_RUBRIC_NAME_SHOULD_NOT_BE_BLANK", save(extension, new Resource("uri://rubric/new"), rubrics, "sys_Title", ""));
		// Jobs already exists in hr. This refusal gives "false" plus a navigator alert, not a key
		// as the blank check does. The same name in it passes, so names are unique per space.
		assertEquals("false", save(extension, new Resource("uri://rubric/new"), rubrics, "sys_Title", "Jobs", "EspaceDActualites", hr));
		assertEquals(Arrays.asList("A rubric with the same name already exists in this news space."), Navigator.getNavigator().alerts);
		assertEquals("true", save(extension, new Resource("uri://rubric/new"), rubrics, "sys_Title", "Jobs", "EspaceDActualites", it));
		assertEquals("true", save(extension, jobs, rubrics));
	}

	/**
	 * String.valueOf prints a null action or user as "null", so a task left open fails on the
	 * comparison instead of with a NullPointerException. The action prints its name and the user
	 * its login.
	 */
	private static void assertEnded(TaskInstance task, String action, String login) {
		assertEquals(action, String.valueOf(task.action));
		assertEquals(login, String.valueOf(task.user));
		assertEquals(ARCHIVED, task.comment);
	}

	@Test
	public void removingARubricArchivesAndDetachesItsNews() {
		// canteen's current task, Redaction, must stay open (its action stays null). party's
		// started Publication task must be ended with Archiver by the validator.
		TaskInstance redaction = canteen.currentTaskInstance = new TaskInstance(new Task("Redaction", "Archiver"), editor);
		TaskInstance started = new TaskInstance(new Task("Publication", "Archiver"), validator);
		party.startedTaskInstances.add(started);
		RubricResourceExtension extension = new RubricResourceExtension();
		extension.setResource(events, rubrics);
		assertTrue(extension.onStartRemoving());
		assertEnded(publication, "Archiver", "jdupont");
		// The validation task ends with Archiver2, not Archiver, so the action used depends on the
		// task being ended.
		assertEnded(validation, "Archiver2", "mmartin");
		assertEnded(started, "Archiver", "mmartin");
		assertNull(redaction.action);
		// Every news of the events rubric, drafts included, loses its rubric and destination space
		// and is saved. jobOffer, in jobs, keeps its rubric.
		for (Resource news : Arrays.asList(welcome, canteen, party, seminar, draft)) {
			assertNull(news.getValue("RubriqueDActualite"));
			assertNull(news.getValue("EspaceActuDestination"));
			assertTrue(news.saved);
		}
		assertEquals(jobs, jobOffer.getValue("RubriqueDActualite"));
		assertFalse(Modules.workflowModule.isTransactionActive());
	}

	@Test
	public void newsTriggerGivesTheNewsThePermissionsOfItsSpace() {
		// Copied before the trigger runs, so canteen's list is compared with its own earlier
		// content.
		List<IOrganization> before = new ArrayList<IOrganization>(canteen.permissions);
		new NewsTrigger().onAfterSave(welcome);
		new NewsTrigger().onAfterSave(canteen);
		// welcome receives its space's organizations, printed by name, while canteen's permissions
		// stay unchanged.
		assertEquals("[HR, Managers]", welcome.permissions.toString());
		assertEquals(before, canteen.permissions);
	}
}
