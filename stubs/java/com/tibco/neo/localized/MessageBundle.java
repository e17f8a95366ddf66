/* Stand-in for the integration engine's message API: only the members that this plug-in calls. */
package com.tibco.neo.localized;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ResourceBundle;

public abstract class MessageBundle {

	/**
	 * Fills every static BundleMessage field of the class with the message whose key is the field's
	 * name, in the resource bundle that the class's BUNDLE_NAME names.
	 */
	public static void initializeMessages(Class<?> bundleClass) {
		try {
			String bundleName = (String) bundleClass.getField("BUNDLE_NAME").get(null);
			ResourceBundle bundle = ResourceBundle.getBundle(bundleName, java.util.Locale.ROOT,
					bundleClass.getClassLoader());
			for (Field field : bundleClass.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.getType() == BundleMessage.class) {
					field.set(null, new BundleMessage(bundle.getString(field.getName())));
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
