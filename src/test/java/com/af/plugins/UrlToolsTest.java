/*
 * Checks that UrlTools resolves the bundled aliases to fixed URLs and returns null for an alias it
 * does not know.
 */
package com.af.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UrlToolsTest {
	@Test
	public void getUrlAnswersShippedAliasesAndNullForUnknown() {
		assertEquals("http://localhost:8080", UrlTools.getUrl("server"));
		assertEquals("http://localhost:8081/report", UrlTools.getUrl("report"));
		assertNull(UrlTools.getUrl("missing"));
	}
}
