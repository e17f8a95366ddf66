/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime.configuration;

import com.tibco.neo.localized.BundleMessage;

public interface SharedResourceLogger {

	boolean isDebugEnabled();

	void debug(BundleMessage message, Object... args);

	void error(BundleMessage message, Object... args);
}
