/*
 * Runs the DeleteDatauniverseLists migration with no parameters. It then checks that the workflow
 * module gives null for both list URIs under GestionDesDonnees:4.
 */
package com.wellavan.process.addon.news.migration;

import static host.NewsExample.load;
import static org.junit.Assert.assertNull;

import com.axemble.vdoc.sdk.Modules;

import java.util.HashMap;

import org.junit.Test;

public class DeleteDatauniverseListsTest {
	@Test
	public void deletesTheTwoLists() throws Exception {
		load();
		new DeleteDatauniverseLists().execute(new HashMap<String, String>());
		String lists = "uril://vdoc/list/DefaultOrganization/GestionDesNews/GestionDesDonnees:4/";
		assertNull(Modules.workflowModule.getElementByProtocolURI(lists + "ListeCouleursCss"));
		assertNull(Modules.workflowModule.getElementByProtocolURI(lists + "ListeTypesVignettes"));
	}
}
