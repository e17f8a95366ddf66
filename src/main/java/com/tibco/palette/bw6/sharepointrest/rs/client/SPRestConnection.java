package com.tibco.palette.bw6.sharepointrest.rs.client;

import com.tibco.bw.sharedresource.sharepointrest.runtime.SharePointRestConnectionResource;

/**
 * The connection settings that a SharePoint REST call reads from the shared resource.
 */
public class SPRestConnection {

	private final SharePointRestConnectionResource resource;

	public SPRestConnection(SharePointRestConnectionResource resource) {
		this.resource = resource;
	}

	public SharePointRestConnectionResource getResource() {
		return resource;
	}
}
