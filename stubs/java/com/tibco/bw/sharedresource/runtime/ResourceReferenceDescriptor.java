/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime;

import java.util.List;
import java.util.Map;

/** What a factory built: the resource, its name, type, configuration and dependencies. */
public class ResourceReferenceDescriptor {

	private final String name;
	private final String type;
	private final Object resource;
	private final Map<String, ?> configuration;
	private final String businessInterface;
	private final List<ResourceDependencyDescriptor> references;

	public ResourceReferenceDescriptor(String name, String type, Object resource, Map<String, ?> configuration,
			String businessInterface, List<ResourceDependencyDescriptor> references) {
		this.name = name;
		this.type = type;
		this.resource = resource;
		this.configuration = configuration;
		this.businessInterface = businessInterface;
		this.references = references;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public Object getResource() {
		return resource;
	}

	public String getBusinessInterface() {
		return businessInterface;
	}

	public List<ResourceDependencyDescriptor> getReferences() {
		return references;
	}
}
