/*
 * Hands out one shared logger named after the plug-in's package. info formats a bundle message
 * with no arguments through LocalizedMessage and writes it at INFO level through
 * java.util.logging.
 */
package com.tibco.palette.bw6.sharepointrest.log;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.logging.Logger;

/**
 * Logs the plug-in's localized messages through java.util.logging.
 */
public class LogUtil {

    private static final LogUtil LOGGER = new LogUtil(Logger.getLogger("com.tibco.palette.bw6.sharepointrest"));

    private final Logger logger;

    private LogUtil(Logger logger) {
        this.logger = logger;
    }

    public static LogUtil getLogger() {
        return LOGGER;
    }

    public void info(BundleMessage message) {
        logger.info(new LocalizedMessage(message).getMessage());
    }
}
