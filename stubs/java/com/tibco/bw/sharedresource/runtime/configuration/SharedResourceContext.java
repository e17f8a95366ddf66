/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime.configuration;

import java.util.Map;

/** What the engine tells a factory about the shared resource at hand. */
public interface SharedResourceContext {

	SharedResourceLogger getSharedResourceLogger();

	String getSharedResourceName();

	Map<String, ?> getSharedResourceConfiguration();

	Object getSharedResourceInstance();

	ClassLoader getModuleClassLoader();

	String getDecryptedPasswordValue(String value);
}
