/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime;

/** Hands a factory's descriptor to the engine. */
public class ResourceDependencyHandler {

	private final ResourceReferenceDescriptor descriptor;

	public ResourceDependencyHandler(ResourceReferenceDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public ResourceReferenceDescriptor getResourceReferenceDescriptor() {
		return descriptor;
	}
}
