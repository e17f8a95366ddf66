package com.tibco.palette.bw6.sharepointrest.exception;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.LocalizedMessage;

/**
 * Unchecked failure of the SharePoint REST client whose text comes from a localized message key.
 */
public class SPRestPluginException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SPRestPluginException(final BundleMessage messageKey, final Object[] args) {
        super(new LocalizedMessage(messageKey, args).getMessage());
    }
}
