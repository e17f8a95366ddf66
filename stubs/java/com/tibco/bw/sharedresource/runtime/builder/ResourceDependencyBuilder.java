/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime.builder;

import com.tibco.bw.sharedresource.runtime.ResourceDependencyDescriptor;

public class ResourceDependencyBuilder {

	private String name;
	private Class<?> interfaceClass;
	private String targetFilter;
	private String bindMethod;
	private String unbindMethod;
	private ResourceDependencyDescriptor.Cardinality cardinality;
	private ResourceDependencyDescriptor.UpdatePolicy updatePolicy;

	public static ResourceDependencyBuilder builder() {
		return new ResourceDependencyBuilder();
	}

	public ResourceDependencyBuilder withName(String name) {
		this.name = name;
		return this;
	}

	public ResourceDependencyBuilder withInterface(Class<?> interfaceClass) {
		this.interfaceClass = interfaceClass;
		return this;
	}

	public ResourceDependencyBuilder withTargetFilter(String targetFilter) {
		this.targetFilter = targetFilter;
		return this;
	}

	public ResourceDependencyBuilder withBindMethod(String bindMethod) {
		this.bindMethod = bindMethod;
		return this;
	}

	public ResourceDependencyBuilder withUnbindMethod(String unbindMethod) {
		this.unbindMethod = unbindMethod;
		return this;
	}

	public ResourceDependencyBuilder withCardinality(ResourceDependencyDescriptor.Cardinality cardinality) {
		this.cardinality = cardinality;
		return this;
	}

	public ResourceDependencyBuilder withUpdatePolicy(ResourceDependencyDescriptor.UpdatePolicy updatePolicy) {
		this.updatePolicy = updatePolicy;
		return this;
	}

	public ResourceDependencyDescriptor build() {
		return new ResourceDependencyDescriptor(name, interfaceClass, targetFilter, bindMethod, unbindMethod,
				cardinality, updatePolicy);
	}
}
