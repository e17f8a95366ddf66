package com.tibco.bw.sharedresource.sharepointrest.runtime;

import com.tibco.bw.sharedresource.runtime.ResourceReference;
import com.tibco.palette.bw6.sharepointrest.exception.SPRestPluginException;
import com.tibco.palette.bw6.sharepointrest.log.LogUtil;
import com.tibco.palette.bw6.sharepointrest.resources.SharedMessageBundle;
import com.tibco.palette.bw6.sharepointrest.rs.client.RsFactory;
import com.tibco.palette.bw6.sharepointrest.rs.client.SPRestConnection;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * @generated
 */
public class SharePointRestConnectionResource {
	
	/**
	 * @generated
	 */
	private String SharePointRestSiteCollection;

	/**
	 * @generated
	 */
	public String getSharePointRestSiteCollection()
	{
		return this.SharePointRestSiteCollection;
	}



	/**
	 * @generated
	 */
	public void setSharePointRestSiteCollection(String SharePointRestSiteCollection)
	{
		this.SharePointRestSiteCollection = SharePointRestSiteCollection;
	}


	
	
	/**
	 * @generated
	 */
	private String deploymentType;

	/**
	 * @generated
	 */
	public String getDeploymentType()
	{
		return this.deploymentType;
	}

	/**
	 * @generated
	 */
	public void setDeploymentType(String deploymentType)
	{
		this.deploymentType = deploymentType;
	}

	/**
	 * @generated
	 */
	private String authenticationMethod;

	/**
	 * @generated
	 */
	public String getAuthenticationMethod()
	{
		return this.authenticationMethod;
	}

	/**
	 * @generated
	 */
	public void setAuthenticationMethod(String authenticationMethod)
	{
		this.authenticationMethod = authenticationMethod;
	}
	
	/**
	 * @generated
	 */
	private String runtimeUsername;

	/**
	 * @generated
	 */
	public String getRuntimeUsername()
	{
		return this.runtimeUsername;
	}

	/**
	 * @generated
	 */
	public void setRuntimeUsername(String runtimeUsername)
	{
		this.runtimeUsername = runtimeUsername;
	}

	/**
	 * @generated
	 */
	private String runtimePassword;

	/**
	 * @generated
	 */
	public String getRuntimePassword()
	{
		return this.runtimePassword;
	}

	/**
	 * @generated
	 */
	public void setRuntimePassword(String runtimePassword)
	{
		this.runtimePassword = runtimePassword;
	}
	
	/**
	 * @generated
	 */
	private String designtimeUsername;

	/**
	 * @generated
	 */
	public String getDesigntimeUsername()
	{
		return this.designtimeUsername;
	}

	/**
	 * @generated
	 */
	public void setDesigntimeUsername(String designtimeUsername)
	{
		this.designtimeUsername = designtimeUsername;
	}

	/**
	 * @generated
	 */
	private String designtimePassword;

	/**
	 * @generated
	 */
	public String getDesigntimePassword()
	{
		return this.designtimePassword;
	}

	/**
	 * @generated
	 */
	public void setDesigntimePassword(String designtimePassword)
	{
		this.designtimePassword = designtimePassword;
	}
	
	/**
	 * @generated
	 */
	private String kerberosKRB5ConfigurationFile;

	/**
	 * @generated
	 */
	public String getKerberosKRB5ConfigurationFile()
	{
		return this.kerberosKRB5ConfigurationFile;
	}

	/**
	 * @generated
	 */
	public void setKerberosKRB5ConfigurationFile(String kerberosKRB5ConfigurationFile)
	{
		this.kerberosKRB5ConfigurationFile = kerberosKRB5ConfigurationFile;
	}

	/**
	 * @generated
	 */
	private String kerberosLoginConfigurationFile;

	/**
	 * @generated
	 */
	public String getKerberosLoginConfigurationFile()
	{
		return this.kerberosLoginConfigurationFile;
	}

	/**
	 * @generated
	 */
	public void setKerberosLoginConfigurationFile(String kerberosLoginConfigurationFile)
	{
		this.kerberosLoginConfigurationFile = kerberosLoginConfigurationFile;
	}

		/**
	 * @generated
	 */
	private String testSharePointRestConnection;

	/**
	 * @generated
	 */
	public String getTestSharePointRestConnection()
	{
		return this.testSharePointRestConnection;
	}

	/**
	 * @generated
	 */
	public void setTestSharePointRestConnection(String testSharePointRestConnection)
	{
		this.testSharePointRestConnection = testSharePointRestConnection;
	}

	/**
	 * @generated
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * @generated
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * @generated
	 */
	public boolean isConnectionTestResult() {
		return connectionTestResult;
	}

	/**
	 * @generated
	 */
	public void setConnectionTestResult(boolean connectionTestResult) {
		this.connectionTestResult = connectionTestResult;
	}

	/**
	 * @generated
	 */
	public synchronized void tryToConnectToServerByUsingFetchList(SPRestConnection connection, String listName) {

		if (!connectionTestResult) {
			RsFactory factory = RsFactory.getInstance();

			try {
				factory.getSPListsService(connection, false).getListByName(listName);
				LogUtil.getLogger().info(SharedMessageBundle.INFO_CONNECT_SUCCEED);
				connectionTestResult = true;
			} catch (Exception e) {
				connectionTestResult = false;
				throw new SPRestPluginException(SharedMessageBundle.ERROR_FETCH_LIST, new Object[]{listName, e.getMessage()});
			}
		}

	}

	public void destroy() throws SQLException {

		try {

			if (this.connection != null) {
				this.connection.close();
			}

		} finally {
			this.connection = null;
		}

	}

	/**
	 * @generated
	 */
	private boolean connectionTestResult = false;

	private Connection connection;

	private String clientID;
	
	public void setClientID(String clientID) {
		this.clientID = clientID;
	}

	/**
	 * @generated
	 */	
	public String getClientId() {
		return clientID==null?clientID:clientID.trim();
	}
	
	
	private String tenantID;
	
	public void setTenantID(String tenantID) {
		this.tenantID = tenantID;
	}

	/**
	 * @generated
	 */
	public String getTenantID() {
		return tenantID==null?tenantID:tenantID.trim();
	}
	
	
	private String clientSecretKey;

	public void setClientSecret(String clientSecret) {
		this.clientSecretKey = clientSecret;
	}

	/**
	 * @generated
	 */
	public String getClientSecretKey() {
		return clientSecretKey==null?clientSecretKey:clientSecretKey.trim();
	}
	


	/**
	 * @generated
	 */
	private ResourceReference proxyConfiguration;
	
	
	/**
	 * @generated
	 */
	public ResourceReference getProxyConfiguration() {
		return proxyConfiguration;
	}

	/**
	 * @generated
	 */
	public void setProxyConfiguration(
			ResourceReference proxyConfiguration) {
		this.proxyConfiguration = proxyConfiguration;
	}
	
	/**
	 * @generated
	 */
	public void unBindHttpProxy() {
		this.proxyConfiguration = null;
	}

	/**
	 * @generated
	 */
	public void bindHttpProxy(
			ResourceReference proxyConfiguration) {
		this.proxyConfiguration = proxyConfiguration;
	}


	
	/* identity of SharePoint REST Connection */
	
	private ResourceReference identity;

	/**
	 * @generated
	 */
	public ResourceReference getIdentity() {
		return identity;
	}

	/**
	 * @generated
	 */
	public void setIdentity(ResourceReference identity) {
		this.identity = identity;
	}
	
}
