package com.tibco.bw.sharedresource.sharepointrest.runtime;

import com.tibco.bw.sharedresource.runtime.ResourceDependencyDescriptor;
import com.tibco.bw.sharedresource.runtime.ResourceDependencyHandler;
import com.tibco.bw.sharedresource.runtime.ResourceReference;
import com.tibco.bw.sharedresource.runtime.ResourceReferenceDescriptor;
import com.tibco.bw.sharedresource.runtime.builder.ResourceDependencyBuilder;
import com.tibco.bw.sharedresource.runtime.builder.ResourceReferenceDescriptorBuilder;
import com.tibco.bw.sharedresource.runtime.configuration.ConfigurationException;
import com.tibco.bw.sharedresource.runtime.configuration.SharedResourceContext;
import com.tibco.bw.sharedresource.runtime.configuration.SharedResourceFactory;
import com.tibco.bw.sharedresource.runtime.configuration.SharedResourceLifeCycleFault;
import com.tibco.bw.sharedresource.runtime.exception.ResourceException;
import com.tibco.bw.sharedresource.sharepointrest.model.helper.SharePointRestConstants;
import com.tibco.bw.sharedresource.sharepointrest.runtime.exception.SharePointRestPluginSRException;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.palette.bw6.sharepointrest.resources.SharedMessageBundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Map;

/**
 * @generated
 */
public class SharePointRestConnectionResourceFactory implements
		SharedResourceFactory {
	
	private static final String RESOURCE_NAME = "SharePointRestConnection";

	/**
	 * @generated
	 */
	public String getName() {
		return "ManagedServiceFactory for SharePoint REST ResourceManager";
	}

	/**
	 * @generated
	 */
	public void start(SharedResourceContext context)	throws SharedResourceLifeCycleFault	{
		if (context.getSharedResourceLogger().isDebugEnabled()) {
			context.getSharedResourceLogger().debug(
					RuntimeMessageBundle.DEBUG_START_SHAREDRESOURCE, new String[] { RESOURCE_NAME });
		}
		
	}

	/**
	 * @generated
	 */
	public void stop(SharedResourceContext context)	throws SharedResourceLifeCycleFault	{
		if (context.getSharedResourceLogger().isDebugEnabled()) {
			context.getSharedResourceLogger().debug(
					RuntimeMessageBundle.DEBUG_STOP_SHAREDRESOURCE, new String[] { RESOURCE_NAME });			
		}
		SharePointRestConnectionResource resource = (SharePointRestConnectionResource) context.getSharedResourceInstance();
		
		try {
			resource.destroy();
		} catch (SQLException e) {
			LocalizedMessage message = new LocalizedMessage(SharedMessageBundle.ERROR_SR_LIFECYCLE_ERROR_FORMAT, new String[]{"stop", context.getSharedResourceName()});
			throw new ConnectionResourceException(message, e);
		}
		
	}

	/**
	 * @generated
	 */
	public ResourceDependencyHandler create(SharedResourceContext context)
			throws SharedResourceLifeCycleFault {
		if (context.getSharedResourceLogger().isDebugEnabled()) {
			context.getSharedResourceLogger().debug(
					RuntimeMessageBundle.DEBUG_CREATE_SHAREDRESOURCE, new String[] { RESOURCE_NAME });			
		}
		try {
			ResourceReferenceDescriptor reference = buildResourceReference(context);
			
			return new ResourceDependencyHandler(reference);
		} catch (Exception e) {
			LocalizedMessage message = new LocalizedMessage(RuntimeMessageBundle.ERROR_CREATE_SHAREDRESOURCE_FAILED,new String[] {  context.getSharedResourceName() });
			throw new SharePointRestPluginSRException(message, e);
		}
	}

	/**
	 * @generated
	 */
	public ResourceDependencyHandler update(SharedResourceContext context)
			throws SharedResourceLifeCycleFault {
		if (context.getSharedResourceLogger().isDebugEnabled()) {
			context.getSharedResourceLogger().debug(
					RuntimeMessageBundle.DEBUG_UPDATE_SHAREDRESOURCE, new String[] { RESOURCE_NAME });			
		}
		return create(context);
	}

	/**
	 * @generated
	 */
	public void delete(SharedResourceContext context) throws SharedResourceLifeCycleFault {
		if (context.getSharedResourceLogger().isDebugEnabled()) {
			context.getSharedResourceLogger().debug(
					RuntimeMessageBundle.DEBUG_DELETE_SHAREDRESOURCE, new String[] { RESOURCE_NAME });			
		}
		SharePointRestConnectionResource resource = (SharePointRestConnectionResource) context.getSharedResourceInstance();
		try {
			resource.destroy();
		} catch (SQLException e) {
			LocalizedMessage message = new LocalizedMessage(SharedMessageBundle.ERROR_SR_LIFECYCLE_ERROR_FORMAT, new String[]{"stop", context.getSharedResourceName()});
			throw new ConnectionResourceException(message, e);
		}
	}

	// Private methods
	
	/**
	 * @generated
	 */
	private static final String NAME_KEY	= ".name";

	/**
	 * @generated
	 */
	private ResourceReferenceDescriptor buildResourceReference( SharedResourceContext context )
																			throws ConfigurationException,
																			       ResourceException,
																			       ConnectionResourceException{

		Map<String, ?> properties = context.getSharedResourceConfiguration();
		
		SharePointRestConnectionResource resource = new SharePointRestConnectionResource();
		setProperties(properties, resource, context);
		
		ResourceReferenceDescriptorBuilder reference = ResourceReferenceDescriptorBuilder.builder()
				.withName((String)properties.get(NAME_KEY))
				.withType(SharePointRestConstants.SHAREPOINTRESTCONNECTION_QNAME.toString())
				.withResource(resource)
				.withConfiguration(properties)
				.withBusinessInterface(SharePointRestConnectionResource.class.getName());

		String proxyConfiguration = (String)properties.get(".resourceref.proxyConfigurationName.value");
		if (proxyConfiguration != null) {
			final ResourceDependencyDescriptor httpProxyReference = ResourceDependencyBuilder
					.builder()
					.withName("httpproxy")
					.withInterface(ResourceReference.class)
					.withTargetFilter("(.name=" + proxyConfiguration + ")")
					.withBindMethod("bindHttpProxy")
					.withUnbindMethod("unBindHttpProxy")
					.withCardinality(ResourceDependencyDescriptor.Cardinality.OPTIONAL_SINGULAR)
					.withUpdatePolicy(ResourceDependencyDescriptor.UpdatePolicy.DYNAMIC)
					.build();

			reference.withReference(httpProxyReference);
		}		
		
		return reference.build();
	}



	private void setProperties(Map<String, ?> toSet, SharePointRestConnectionResource resource, SharedResourceContext context)
			throws ConnectionResourceException {
		
		resource.setDeploymentType((String) toSet.get("deploymentType"));	
		resource.setAuthenticationMethod((String) toSet.get("authenticationMethod"));	
		resource.setDesigntimeUsername((String) toSet.get("designtimeUsername"));
		resource.setSharePointRestSiteCollection((String) toSet.get("SharePointRestSiteCollection"));
		resource.setRuntimeUsername((String) toSet.get("runtimeUsername"));	
		String runTimePwd = (String) toSet.get("runtimePassword");
		try {
			runTimePwd = context.getDecryptedPasswordValue(runTimePwd);
		} catch (Exception e) {
			context.getSharedResourceLogger().error(RuntimeMessageBundle.ERROR_GET_DECRYPTED_PWD_VALUE, new String[] { "RuntimePassword", e.toString() });
		}
		resource.setRuntimePassword(runTimePwd);	
		
		resource.setTestSharePointRestConnection((String) toSet.get("testSharePointRestConnection"));
		
		String designTimePwd = (String) toSet.get("designtimePassword");
		try {
			designTimePwd = context.getDecryptedPasswordValue(designTimePwd);
		} catch (Exception e) {
			context.getSharedResourceLogger().error(RuntimeMessageBundle.ERROR_GET_DECRYPTED_PWD_VALUE, new String[] { "DesigntimePassword", e.toString() });
		}
		resource.setDesigntimePassword(designTimePwd);
		
		String kerberosLoginConfigurationFileStr = (String) toSet.get("kerberosLoginConfigurationFile");
		if (kerberosLoginConfigurationFileStr != null && !kerberosLoginConfigurationFileStr.isEmpty() ) {
			try {
				
				if(!new File(kerberosLoginConfigurationFileStr).exists()) {
					ClassLoader moduleCL =  context.getModuleClassLoader();
					Enumeration<URL> loginURLs =  moduleCL.getResources(kerberosLoginConfigurationFileStr);
					if(loginURLs.hasMoreElements()) {
						URL loginLocalURL = loginURLs.nextElement();
						//Create a Temp File
						File loginTempFile = File.createTempFile("logintemp", ".conf");
						//If debugs are enabled log it
						if (context.getSharedResourceLogger().isDebugEnabled())
						{
							context.getSharedResourceLogger().debug(RuntimeMessageBundle.DEBUG_CREATE_SHAREDRESOURCE_KERBEROSTMPFILE,
									new String[] { loginTempFile.getAbsolutePath(), "login.conf"});
						}
						//Make the temp file delete on exit of the process
						loginTempFile.deleteOnExit();
						//Write the file content in to the temp file - return the abs path of temp file.
						try (InputStream loginLocalURLIS = loginLocalURL.openStream();
								OutputStream loginFileOutStream = new FileOutputStream(loginTempFile)) {
							int read = 0;
							byte[] loginbytes = new byte[1024];
							while ((read = loginLocalURLIS.read(loginbytes)) != -1) {
								loginFileOutStream.write(loginbytes, 0, read);
							}
						}
						kerberosLoginConfigurationFileStr = loginTempFile.getAbsolutePath();
					}
				}
				
				
			} catch (IOException e) {
				LocalizedMessage message = new LocalizedMessage(SharedMessageBundle.ERROR_SR_LIFECYCLE_LOGIN_FILE_READ_ERROR);				
				
				throw new  ConnectionResourceException(message,e);
			}
		}
		resource.setKerberosLoginConfigurationFile(kerberosLoginConfigurationFileStr);	
		String kerberosKRB5ConfigurationFileStr = (String) toSet.get("kerberosKRB5ConfigurationFile");
		
		if (kerberosKRB5ConfigurationFileStr != null && !kerberosKRB5ConfigurationFileStr.isEmpty() ) {
			try {
				
				if(!new File(kerberosKRB5ConfigurationFileStr).exists()) {
					ClassLoader moduleCL =  context.getModuleClassLoader();
					Enumeration<URL> krb5URLs =  moduleCL.getResources(kerberosKRB5ConfigurationFileStr);
					if(krb5URLs.hasMoreElements()) {
						URL krblocalURL = krb5URLs.nextElement();
						//Create a Temp File
						File krb5TempFile = File.createTempFile("krbtemp", ".conf");
						//If debugs are enabled log it
						if (context.getSharedResourceLogger().isDebugEnabled())
						{
							context.getSharedResourceLogger().debug(RuntimeMessageBundle.DEBUG_CREATE_SHAREDRESOURCE_KERBEROSTMPFILE,
									new String[] { krb5TempFile.getAbsolutePath(), "krb5.conf"});
						}
						//Make the temp file delete on exit of the process
						krb5TempFile.deleteOnExit();
						
						try (InputStream krblocalURLIS = krblocalURL.openStream();
								OutputStream krb5TempFileOutStream = new FileOutputStream(krb5TempFile)) {
							int read = 0;
							byte[] krb5bytes = new byte[1024];
							while ((read = krblocalURLIS.read(krb5bytes)) != -1) {
								krb5TempFileOutStream.write(krb5bytes, 0, read);
							}
						}
						kerberosKRB5ConfigurationFileStr = krb5TempFile.getAbsolutePath();
					}
				}
				
			} catch (IOException e) {
				LocalizedMessage message = new LocalizedMessage(SharedMessageBundle.ERROR_SR_LIFECYCLE_KRB5_FILE_READ_ERROR);				
				
				throw new  ConnectionResourceException(message,e);
			}
		}
		
		resource.setKerberosKRB5ConfigurationFile(kerberosKRB5ConfigurationFileStr);	
		
		
		resource.setClientID((String) toSet.get("clientID"));
		resource.setTenantID((String) toSet.get("tenantID"));
		String clientSecret = (String) toSet.get("clientSecret");
		try {
			clientSecret = context.getDecryptedPasswordValue(clientSecret);
		} catch (Exception e) {
			context.getSharedResourceLogger().error(RuntimeMessageBundle.ERROR_GET_DECRYPTED_PWD_VALUE, new String[] { "ClientSecretKey", e.toString() });
		}
		resource.setClientSecret(clientSecret);
	}

}
