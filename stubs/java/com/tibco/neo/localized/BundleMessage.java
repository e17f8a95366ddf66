/* Stand-in for the integration engine's message API: only the members that this plug-in calls. */
package com.tibco.neo.localized;

/** One message of a bundle: its text, a java.text.MessageFormat pattern. */
public class BundleMessage {

	private final String text;

	public BundleMessage(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
