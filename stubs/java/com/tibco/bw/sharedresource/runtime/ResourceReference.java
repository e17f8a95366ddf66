/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime;

/** A shared resource that the engine hands to a dependent resource. */
public interface ResourceReference {
}
