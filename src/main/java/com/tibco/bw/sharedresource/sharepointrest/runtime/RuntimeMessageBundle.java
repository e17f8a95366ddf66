/*
 * Localized debug and error messages used by the connection factory; the static block hands this
 * class to MessageBundle.initializeMessages when the class loads.
 */
package com.tibco.bw.sharedresource.sharepointrest.runtime;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.MessageBundle;

public class RuntimeMessageBundle extends MessageBundle {

	// Bundle Name
	public static final String BUNDLE_NAME = "com.tibco.bw.sharedresource.sharepointrest.runtime.Resources";

	 //~ Debug code properties

	 public static BundleMessage DEBUG_CREATE_SHAREDRESOURCE;
	 public static BundleMessage DEBUG_UPDATE_SHAREDRESOURCE;
	 public static BundleMessage DEBUG_DELETE_SHAREDRESOURCE;
	 public static BundleMessage DEBUG_STOP_SHAREDRESOURCE;
	 public static BundleMessage DEBUG_START_SHAREDRESOURCE;
	 /**
	  * Logged with two arguments: the temporary file's absolute path and the configuration name it
	  * holds, login.conf or krb5.conf.
	  */
	 public static BundleMessage DEBUG_CREATE_SHAREDRESOURCE_KERBEROSTMPFILE;
	
	//~ Error code properties

	 public static BundleMessage ERROR_CREATE_SHAREDRESOURCE_FAILED;
	 /**
	  * Logged rather than thrown when decrypting a password or client secret fails; the first
	  * argument names which value.
	  */
	 public static BundleMessage ERROR_GET_DECRYPTED_PWD_VALUE;



	 static {
	 	MessageBundle.initializeMessages(RuntimeMessageBundle.class);
	 }

}
