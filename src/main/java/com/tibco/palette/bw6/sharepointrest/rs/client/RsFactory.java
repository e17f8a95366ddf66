package com.tibco.palette.bw6.sharepointrest.rs.client;

import com.tibco.bw.sharedresource.sharepointrest.runtime.SharePointRestConnectionResource;

/**
 * Builds the SharePoint REST services for a connection.
 */
public class RsFactory {

	private static final RsFactory INSTANCE = new RsFactory();

	public static RsFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * A lists service that signs in with the design-time user and password when designTime is true,
	 * with the runtime pair otherwise.
	 */
	public SPListsService getSPListsService(SPRestConnection connection, boolean designTime) {
		SharePointRestConnectionResource resource = connection.getResource();
		if (designTime) {
			return new SPListsService(resource.getSharePointRestSiteCollection(), resource.getDesigntimeUsername(),
					resource.getDesigntimePassword());
		}
		return new SPListsService(resource.getSharePointRestSiteCollection(), resource.getRuntimeUsername(),
				resource.getRuntimePassword());
	}
}
