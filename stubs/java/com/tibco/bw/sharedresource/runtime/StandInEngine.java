/*
 * Stand-in for the integration engine's part: the context that it hands to a shared resource
 * factory, the instance that it keeps after create, the binding of a dependency through the method
 * names that the descriptor gives, and a main that runs the factory as the engine would. The
 * engine's password protection is not rebuilt: getDecryptedPasswordValue returns its argument.
 */
package com.tibco.bw.sharedresource.runtime;

import com.tibco.bw.sharedresource.runtime.configuration.SharedResourceContext;
import com.tibco.bw.sharedresource.runtime.configuration.SharedResourceFactory;
import com.tibco.bw.sharedresource.runtime.configuration.SharedResourceLifeCycleFault;
import com.tibco.bw.sharedresource.runtime.configuration.SharedResourceLogger;
import com.tibco.bw.sharedresource.sharepointrest.runtime.SharePointRestConnectionResource;
import com.tibco.bw.sharedresource.sharepointrest.runtime.SharePointRestConnectionResourceFactory;
import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.palette.bw6.sharepointrest.rs.client.SPRestConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class StandInEngine implements SharedResourceContext, SharedResourceLogger {

	private final String name;
	private final Map<String, ?> configuration;
	private final ClassLoader moduleClassLoader;
	private final boolean debug;
	private ResourceReferenceDescriptor descriptor;

	public StandInEngine(String name, Map<String, ?> configuration, ClassLoader moduleClassLoader, boolean debug) {
		this.name = name;
		this.configuration = configuration;
		this.moduleClassLoader = moduleClassLoader;
		this.debug = debug;
	}

	/** Calls the factory's create and keeps what it built, as the engine does. */
	public ResourceReferenceDescriptor create(SharedResourceFactory factory) throws SharedResourceLifeCycleFault {
		descriptor = factory.create(this).getResourceReferenceDescriptor();
		return descriptor;
	}

	/** Binds the reference through each dependency's bind method. */
	public void bind(ResourceReference reference) throws ReflectiveOperationException {
		Object resource = descriptor.getResource();
		for (ResourceDependencyDescriptor dependency : descriptor.getReferences()) {
			resource.getClass().getMethod(dependency.getBindMethod(), dependency.getInterface()).invoke(resource, reference);
		}
	}

	/** Unbinds each dependency through its unbind method. */
	public void unbind() throws ReflectiveOperationException {
		Object resource = descriptor.getResource();
		for (ResourceDependencyDescriptor dependency : descriptor.getReferences()) {
			resource.getClass().getMethod(dependency.getUnbindMethod()).invoke(resource);
		}
	}

	public SharedResourceLogger getSharedResourceLogger() {
		return this;
	}

	public String getSharedResourceName() {
		return name;
	}

	public Map<String, ?> getSharedResourceConfiguration() {
		return configuration;
	}

	public Object getSharedResourceInstance() {
		return descriptor == null ? null : descriptor.getResource();
	}

	public ClassLoader getModuleClassLoader() {
		return moduleClassLoader;
	}

	public String getDecryptedPasswordValue(String value) {
		return value;
	}

	public boolean isDebugEnabled() {
		return debug;
	}

	public void debug(BundleMessage message, Object... args) {
		System.out.println("DEBUG " + new LocalizedMessage(message, args).getMessage());
	}

	public void error(BundleMessage message, Object... args) {
		System.err.println("ERROR " + new LocalizedMessage(message, args).getMessage());
	}

	/** Args: the configuration's .properties file, then the name of a list to fetch. */
	public static void main(String[] args) {
		try {
			File file = new File(args[0]).getAbsoluteFile();
			Properties properties = new Properties();
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			}
			Map<String, Object> configuration = new HashMap<>();
			properties.forEach((key, value) -> configuration.put((String) key, value));
			ClassLoader moduleClassLoader = new URLClassLoader(new URL[] { file.getParentFile().toURI().toURL() }, null);
			StandInEngine engine = new StandInEngine(properties.getProperty(".name"), configuration, moduleClassLoader, true);

			SharePointRestConnectionResourceFactory factory = new SharePointRestConnectionResourceFactory();
			factory.start(engine);
			ResourceReferenceDescriptor built = engine.create(factory);
			engine.bind(new ResourceReference() {
			});
			SharePointRestConnectionResource resource = (SharePointRestConnectionResource) engine.getSharedResourceInstance();
			System.out.println("name: " + built.getName());
			System.out.println("type: " + built.getType());
			System.out.println("site collection: " + resource.getSharePointRestSiteCollection());
			System.out.println("deployment type: " + resource.getDeploymentType());
			System.out.println("authentication method: " + resource.getAuthenticationMethod());
			System.out.println("runtime user: " + resource.getRuntimeUsername());
			System.out.println("Kerberos login file: " + resource.getKerberosLoginConfigurationFile());
			System.out.println("Kerberos krb5 file: " + resource.getKerberosKRB5ConfigurationFile());
			System.out.println("client id: " + resource.getClientId());
			System.out.println("tenant id: " + resource.getTenantID());
			System.out.println("proxy bound: " + (resource.getProxyConfiguration() != null));
			try {
				resource.tryToConnectToServerByUsingFetchList(new SPRestConnection(resource), args[1]);
				System.out.println("The connection works: the list " + args[1] + " was fetched.");
			} finally {
				engine.unbind();
				factory.stop(engine);
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}
	}
}
