/* Stand-in for the integration engine's API: only the members that this plug-in calls. */
package com.tibco.bw.sharedresource.runtime.configuration;

import com.tibco.bw.sharedresource.runtime.ResourceDependencyHandler;

/** The lifecycle that the engine drives for a shared resource. */
public interface SharedResourceFactory {

	void start(SharedResourceContext context) throws SharedResourceLifeCycleFault;

	void stop(SharedResourceContext context) throws SharedResourceLifeCycleFault;

	ResourceDependencyHandler create(SharedResourceContext context) throws SharedResourceLifeCycleFault;

	ResourceDependencyHandler update(SharedResourceContext context) throws SharedResourceLifeCycleFault;

	void delete(SharedResourceContext context) throws SharedResourceLifeCycleFault;
}
