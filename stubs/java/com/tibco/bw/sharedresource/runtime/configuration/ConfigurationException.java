/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime.configuration;

@SuppressWarnings("serial")
public class ConfigurationException extends Exception {
}
