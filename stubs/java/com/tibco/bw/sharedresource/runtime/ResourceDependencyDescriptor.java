/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime;

/** A dependency of a shared resource on another one, bound and unbound through named methods. */
public class ResourceDependencyDescriptor {

	public enum Cardinality { OPTIONAL_SINGULAR }

	public enum UpdatePolicy { DYNAMIC }

	private final String name;
	private final Class<?> interfaceClass;
	private final String targetFilter;
	private final String bindMethod;
	private final String unbindMethod;
	private final Cardinality cardinality;
	private final UpdatePolicy updatePolicy;

	public ResourceDependencyDescriptor(String name, Class<?> interfaceClass, String targetFilter, String bindMethod,
			String unbindMethod, Cardinality cardinality, UpdatePolicy updatePolicy) {
		this.name = name;
		this.interfaceClass = interfaceClass;
		this.targetFilter = targetFilter;
		this.bindMethod = bindMethod;
		this.unbindMethod = unbindMethod;
		this.cardinality = cardinality;
		this.updatePolicy = updatePolicy;
	}

	public Class<?> getInterface() {
		return interfaceClass;
	}

	public String getBindMethod() {
		return bindMethod;
	}

	public String getUnbindMethod() {
		return unbindMethod;
	}
}
