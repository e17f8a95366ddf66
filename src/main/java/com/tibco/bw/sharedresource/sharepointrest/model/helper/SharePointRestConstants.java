/*
 * Holds the qualified XML name, a namespace plus a local part, that identifies the SharePoint REST
 * connection type.
 */
package com.tibco.bw.sharedresource.sharepointrest.model.helper;

import javax.xml.namespace.QName;

public class SharePointRestConstants {

	public static final QName SHAREPOINTRESTCONNECTION_QNAME = new QName(
			"http://com.tibco.bw.sharedresource.sharepointrest.model", "SharePointRestConnection");

}
