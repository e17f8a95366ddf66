/*
 * Lifecycle fault the factory throws when stop, delete or copying a Kerberos configuration file
 * fails; both constructors only pass their arguments to the parent.
 */
package com.tibco.bw.sharedresource.sharepointrest.runtime;

import com.tibco.bw.sharedresource.runtime.configuration.SharedResourceLifeCycleFault;
import com.tibco.neo.localized.LocalizedMessage;

@SuppressWarnings("serial")
public class ConnectionResourceException extends SharedResourceLifeCycleFault {

    public ConnectionResourceException(LocalizedMessage m, Throwable t) {
        super(m, t);
    }

    public ConnectionResourceException(LocalizedMessage m) {
        super(m);
    }

}
