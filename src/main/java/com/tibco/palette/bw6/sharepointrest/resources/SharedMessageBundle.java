package com.tibco.palette.bw6.sharepointrest.resources;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.MessageBundle;

public class SharedMessageBundle extends MessageBundle {

	// Bundle Name
	public static final String BUNDLE_NAME = "com.tibco.palette.bw6.sharepointrest.resources.Resources";

	 //~ Info code properties

	 public static BundleMessage INFO_CONNECT_SUCCEED;

	//~ Error code properties

	 /** Logged with two arguments: the list's name, then the cause. */
	 public static BundleMessage ERROR_FETCH_LIST;
	 /** Logged with two arguments: the lifecycle step, then the shared resource's name. */
	 public static BundleMessage ERROR_SR_LIFECYCLE_ERROR_FORMAT;
	 public static BundleMessage ERROR_SR_LIFECYCLE_LOGIN_FILE_READ_ERROR;
	 public static BundleMessage ERROR_SR_LIFECYCLE_KRB5_FILE_READ_ERROR;

	 static {
	 	MessageBundle.initializeMessages(SharedMessageBundle.class);
	 }

}
