/*
 * Exercises SharePointRestConnectionResourceFactory through StandInEngine, which calls create,
 * bind and unbind and keeps the descriptor that create built so later calls can reach the
 * resource. Each test builds a configuration map in which .name is SPConnection. The tests check
 * what create copies into the resource, what it does when a password can't be decrypted or a
 * Kerberos file can't be read, how stop and delete release the connection, and whether every
 * bundle message has text. bind, unbind and getSharedResourceInstance read the kept descriptor, so
 * create must run before them; bind and unbind throw a NullPointerException otherwise.
 */
package com.tibco.bw.sharedresource.sharepointrest.runtime;

import static org.junit.Assert.*;

import com.tibco.bw.sharedresource.runtime.ResourceReference;
import com.tibco.bw.sharedresource.runtime.ResourceReferenceDescriptor;
import com.tibco.bw.sharedresource.runtime.StandInEngine;
import com.tibco.bw.sharedresource.sharepointrest.runtime.exception.SharePointRestPluginSRException;
import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.palette.bw6.sharepointrest.resources.SharedMessageBundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SharePointRestConnectionResourceFactoryTest {

	/**
	 * JUnit 4 builds a new test instance for each test method, so no factory state carries over
	 * from one test to the next.
	 */
	private final SharePointRestConnectionResourceFactory factory = new SharePointRestConnectionResourceFactory();

	/**
	 * The pairs alternate key and value, so an odd count throws ArrayIndexOutOfBoundsException on
	 * the last key. A later pair with the same key overwrites an earlier one, and a ".name" pair
	 * replaces the default name.
	 */
	private static Map<String, Object> configuration(String... pairs) {
		Map<String, Object> configuration = new HashMap<>();
		configuration.put(".name", "SPConnection");
		for (int i = 0; i < pairs.length; i += 2) {
			configuration.put(pairs[i], pairs[i + 1]);
		}
		return configuration;
	}

	/**
	 * Debug is on, so isDebugEnabled reports true and any debug message goes to standard output.
	 * The test's own class loader serves as the module class loader, and that is where login.conf
	 * is found.
	 */
	private StandInEngine engine(Map<String, ?> configuration) {
		return new StandInEngine("SPConnection", configuration, getClass().getClassLoader(), true);
	}

	@Test
	public void createCopiesTheSettingsAndBindsTheProxy() throws Exception {
		// This is a real file, so the krb5 setting names a path that exists; the assertion below
		// expects that path back unchanged.
		File krb5 = File.createTempFile("krb5", ".conf");
		krb5.deleteOnExit();
		// Values are expected back as given, except clientID, tenantID and clientSecret, whose
		// surrounding spaces the expected string drops: " cid " must come back as cid.
		StandInEngine engine = engine(configuration("SharePointRestSiteCollection", "http://sp/sites/a",
				"deploymentType", "OnPremise", "authenticationMethod", "NTLM", "runtimeUsername", "ru",
				"runtimePassword", "rp", "designtimeUsername", "du", "designtimePassword", "dp",
				"clientID", " cid ", "tenantID", " tid ", "clientSecret", " sec ",
				"kerberosLoginConfigurationFile", "login.conf", "kerberosKRB5ConfigurationFile", krb5.getPath(),
				".resourceref.proxyConfigurationName.value", "proxy"));
		ResourceReferenceDescriptor descriptor = engine.create(factory);
		SharePointRestConnectionResource resource = (SharePointRestConnectionResource) descriptor.getResource();

		assertEquals("SPConnection", descriptor.getName());
		// This is the string form {namespace}localPart of
		// SharePointRestConstants.SHAREPOINTRESTCONNECTION_QNAME.
		assertEquals("{http://com.tibco.bw.sharedresource.sharepointrest.model}SharePointRestConnection", descriptor.getType());
		assertEquals(SharePointRestConnectionResource.class.getName(), descriptor.getBusinessInterface());
		assertEquals("http://sp/sites/a|OnPremise|NTLM|ru|rp|du|dp|cid|tid|sec",
				String.join("|", resource.getSharePointRestSiteCollection(), resource.getDeploymentType(),
						resource.getAuthenticationMethod(), resource.getRuntimeUsername(), resource.getRuntimePassword(),
						resource.getDesigntimeUsername(), resource.getDesigntimePassword(), resource.getClientId(),
						resource.getTenantID(), resource.getClientSecretKey()));
		assertEquals(krb5.getPath(), resource.getKerberosKRB5ConfigurationFile());
		// Here login.conf is a name, not a path: the resource must point at a file whose bytes
		// equal the classpath resource of that name. Without login.conf on the test classpath,
		// getResourceAsStream returns null and this line throws.
		assertArrayEquals(getClass().getClassLoader().getResourceAsStream("login.conf").readAllBytes(),
				Files.readAllBytes(new File(resource.getKerberosLoginConfigurationFile()).toPath()));

		// Any ResourceReference will do. bind passes it to each dependency's bind method, and the
		// getter must return that same object; after unbind the getter must return null.
		ResourceReference proxy = new ResourceReference() {
		};
		engine.bind(proxy);
		assertSame(proxy, resource.getProxyConfiguration());
		engine.unbind();
		assertNull(resource.getProxyConfiguration());

		// update must hand back a descriptor that carries the same name.
		assertEquals("SPConnection", factory.update(engine).getResourceReferenceDescriptor().getName());
	}

	@Test
	public void createKeepsAPasswordThatCannotBeDecrypted() throws Exception {
		// Debug is off, and decryption always throws; the raw value must survive as the runtime
		// password.
		StandInEngine engine = new StandInEngine("SPConnection", configuration("runtimePassword", "#!enc"),
				getClass().getClassLoader(), false) {
			@Override
			public String getDecryptedPasswordValue(String value) {
				throw new IllegalStateException("no key");
			}
		};
		engine.create(factory);
		// getSharedResourceInstance reads the descriptor kept by create, and it is null before
		// create runs.
		assertEquals("#!enc", ((SharePointRestConnectionResource) engine.getSharedResourceInstance()).getRuntimePassword());
	}

	@Test
	public void createFailsAndClosesTheStreamWhenAKerberosResourceCannotBeRead() throws Exception {
		int[] closes = { 0 };
		// Passing a handler lets URL accept the module: scheme. The connection's stream throws on
		// every read and counts each close.
		URL unreadable = new URL(null, "module:/krb5.conf", new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) {
				return new URLConnection(url) {
					public void connect() {
					}

					public InputStream getInputStream() {
						return new InputStream() {
							public int read() throws IOException {
								throw new IOException("unreadable");
							}

							public void close() {
								closes[0]++;
							}
						};
					}
				};
			}
		});
		// The loader has a null parent and overrides only getResources, which answers any name
		// with the unreadable URL. getResource and getResourceAsStream find nothing, so this test
		// reaches the failing stream only through a getResources lookup.
		ClassLoader module = new ClassLoader(null) {
			@Override
			public Enumeration<URL> getResources(String name) {
				return Collections.enumeration(List.of(unreadable));
			}
		};
		// Each Kerberos setting is tried alone, with krb5.conf as a name for this loader to
		// resolve.
		for (String key : new String[] { "kerberosLoginConfigurationFile", "kerberosKRB5ConfigurationFile" }) {
			try {
				new StandInEngine("SPConnection", configuration(key, "krb5.conf"), module, false).create(factory);
				fail();
			} catch (SharePointRestPluginSRException e) {
				// The failure must name the resource and wrap a ConnectionResourceException. The
				// AssertionError from fail() isn't caught here, so a create that succeeds fails
				// the test.
				assertTrue(e.getMessage(), e.getMessage().contains("SPConnection") && e.getCause() instanceof ConnectionResourceException);
			}
		}
		// Two failed creates must give two closes: the stream must be closed even though reading
		// from it threw.
		assertEquals(2, closes[0]);
	}

	@Test
	public void stopAndDeleteCloseTheConnection() throws Exception {
		StandInEngine engine = engine(configuration());
		SharePointRestConnectionResource resource = (SharePointRestConnectionResource) engine.create(factory).getResource();
		int[] closes = { 0 };
		// The handler counts every call on the connection, not only close, and returns null. Proxy
		// turns that null into a NullPointerException for a method with a primitive return type
		// such as isClosed. From the third call on, the handler throws SQLException.
		Connection connection = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
				new Class<?>[] { Connection.class }, (proxy, method, args) -> {
					if (++closes[0] > 2) {
						throw new SQLException("close failed");
					}
					return null;
				});
		// Even steps call stop and odd steps call delete. With one call per step, as the final
		// count of 4 requires, steps 0 and 1 make calls 1 and 2, which pass, and steps 2 and 3
		// make calls 3 and 4, which throw.
		for (int step = 0; step < 4; step++) {
			resource.setConnection(connection);
			try {
				if (step % 2 == 0) {
					factory.stop(engine);
				} else {
					factory.delete(engine);
				}
				// This line runs only when no exception was thrown. If steps 2 and 3 swallow the
				// close error, they fail here, because an AssertionError isn't a
				// ConnectionResourceException and passes through the catch.
				assertTrue(step < 2);
			} catch (ConnectionResourceException e) {
				assertTrue(e.getMessage(), step >= 2 && e.getMessage().contains("SPConnection"));
			}
			// The connection must be cleared whether or not closing it threw.
			assertNull(resource.getConnection());
		}
		assertEquals(4, closes[0]);
	}

	@Test
	public void everyBundleMessageHasText() throws Exception {
		// getFields lists public fields only. field.get first initializes the bundle class, and
		// its static block fills the messages.
		for (Class<?> bundle : new Class<?>[] { RuntimeMessageBundle.class, SharedMessageBundle.class }) {
			for (Field field : bundle.getFields()) {
				if (field.getType() == BundleMessage.class) {
					assertFalse(field.getName(), new LocalizedMessage((BundleMessage) field.get(null)).getMessage().isEmpty());
				}
			}
		}
	}
}
