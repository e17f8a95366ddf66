/*
 * Runs the connection test of SharePointRestConnectionResource against a SharePointStandIn site
 * reached over HTTP on 127.0.0.1. Each failure must arrive as an SPRestPluginException whose text
 * holds the HTTP status. The connection-test result must be false after a failure and true after a
 * success.
 */
package com.tibco.bw.sharedresource.sharepointrest.runtime;

import static org.junit.Assert.*;

import com.tibco.bw.sharedresource.runtime.StandInEngine;
import com.tibco.palette.bw6.sharepointrest.exception.SPRestPluginException;
import com.tibco.palette.bw6.sharepointrest.rs.client.SPRestConnection;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import sharepoint.SharePointStandIn;

public class SharePointRestConnectionResourceTest {

	/**
	 * The site collection URL points at the site's port on the loopback address. Only the runtime
	 * user and password are set.
	 */
	private static SharePointRestConnectionResource create(SharePointStandIn site, String password) throws Exception {
		Map<String, Object> configuration = new HashMap<>();
		configuration.put(".name", "SPConnection");
		configuration.put("SharePointRestSiteCollection", "http://127.0.0.1:" + site.getPort() + "/sites/team");
		configuration.put("runtimeUsername", "alice");
		configuration.put("runtimePassword", password);
		StandInEngine engine = new StandInEngine("SPConnection", configuration, SharePointRestConnectionResourceTest.class.getClassLoader(), false);
		return (SharePointRestConnectionResource) engine.create(new SharePointRestConnectionResourceFactory()).getResource();
	}

	/**
	 * Returns the failure's message. The return null after fail() only satisfies the compiler,
	 * because fail always throws.
	 */
	private static String failure(SharePointRestConnectionResource resource, String listName) {
		try {
			resource.tryToConnectToServerByUsingFetchList(new SPRestConnection(resource), listName);
			fail();
			return null;
		} catch (SPRestPluginException e) {
			assertFalse(resource.isConnectionTestResult());
			return e.getMessage();
		}
	}

	@Test
	public void testConnectionFetchesAList() throws Exception {
		SharePointStandIn site = new SharePointStandIn(0, "alice:secret", "Tasks", "Team's Docs");
		try {
			SharePointRestConnectionResource resource = create(site, "secret");
			// The message must name the list and carry status 404.
			String missing = failure(resource, "Budget");
			assertTrue(missing, missing.contains("Budget") && missing.contains("404"));

			// This title holds an apostrophe and a space. SPListsService.getListByName doubles the
			// quote, encodes both characters and turns the + for the space into %20, giving
			// Team%27%27s%20Docs.
			resource.tryToConnectToServerByUsingFetchList(new SPRestConnection(resource), "Team's Docs");
			assertTrue(resource.isConnectionTestResult());

			// A second resource on the same site with the wrong password must fail with status
			// 401.
			String denied = failure(create(site, "wrong"), "Tasks");
			assertTrue(denied, denied.contains("401"));
		} finally {
			site.stop();
		}
	}
}
