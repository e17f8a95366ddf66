/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime.configuration;

import com.tibco.neo.localized.LocalizedMessage;

/** A failed lifecycle step; its message is the localized message's text. */
@SuppressWarnings("serial")
public class SharedResourceLifeCycleFault extends Exception {

	public SharedResourceLifeCycleFault(LocalizedMessage message, Throwable cause) {
		super(message.getMessage(), cause);
	}

	public SharedResourceLifeCycleFault(LocalizedMessage message) {
		super(message.getMessage());
	}
}
