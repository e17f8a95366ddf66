/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime.builder;

import com.tibco.bw.sharedresource.runtime.ResourceDependencyDescriptor;
import com.tibco.bw.sharedresource.runtime.ResourceReferenceDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResourceReferenceDescriptorBuilder {

	private String name;
	private String type;
	private Object resource;
	private Map<String, ?> configuration;
	private String businessInterface;
	private final List<ResourceDependencyDescriptor> references = new ArrayList<>();

	public static ResourceReferenceDescriptorBuilder builder() {
		return new ResourceReferenceDescriptorBuilder();
	}

	public ResourceReferenceDescriptorBuilder withName(String name) {
		this.name = name;
		return this;
	}

	public ResourceReferenceDescriptorBuilder withType(String type) {
		this.type = type;
		return this;
	}

	public ResourceReferenceDescriptorBuilder withResource(Object resource) {
		this.resource = resource;
		return this;
	}

	public ResourceReferenceDescriptorBuilder withConfiguration(Map<String, ?> configuration) {
		this.configuration = configuration;
		return this;
	}

	public ResourceReferenceDescriptorBuilder withBusinessInterface(String businessInterface) {
		this.businessInterface = businessInterface;
		return this;
	}

	public ResourceReferenceDescriptorBuilder withReference(ResourceDependencyDescriptor reference) {
		references.add(reference);
		return this;
	}

	public ResourceReferenceDescriptor build() {
		return new ResourceReferenceDescriptor(name, type, resource, configuration, businessInterface,
				new ArrayList<>(references));
	}
}
