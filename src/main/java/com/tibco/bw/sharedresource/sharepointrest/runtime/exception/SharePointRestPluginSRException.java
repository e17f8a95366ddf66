/*
 * Carries a localized message, and optionally the throwable behind it, as a shared-resource
 * lifecycle fault, so failures surface through that fault type.
 */
package com.tibco.bw.sharedresource.sharepointrest.runtime.exception;

import com.tibco.bw.sharedresource.runtime.configuration.SharedResourceLifeCycleFault;
import com.tibco.neo.localized.LocalizedMessage;

public class SharePointRestPluginSRException extends SharedResourceLifeCycleFault {

    private static final long serialVersionUID = 326344889482559955L;

    public SharePointRestPluginSRException(final LocalizedMessage messageKey, final Throwable rootCause) {
        super(messageKey, rootCause);
    }

    /**
     * For failures with no underlying throwable to chain.
     */
    public SharePointRestPluginSRException(final LocalizedMessage messageKey) {
        super(messageKey);
    }
}
