/* Stand-in for the integration engine's message API: only the members that this plug-in calls. */
package com.tibco.neo.localized;

import java.text.MessageFormat;

/** A bundle message with its arguments. */
public class LocalizedMessage {

	private final BundleMessage message;
	private final Object[] args;

	public LocalizedMessage(BundleMessage message, Object... args) {
		this.message = message;
		this.args = args;
	}

	public String getMessage() {
		return MessageFormat.format(message.getText(), args);
	}
}
