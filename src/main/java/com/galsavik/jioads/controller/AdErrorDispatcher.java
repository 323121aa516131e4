/*
 * Passes an error to the controller's handleError by casting the AdController to
 * AdViewErrorHandler, with null as the last argument; a controller that does not implement that
 * interface throws ClassCastException.
 */
package com.galsavik.jioads.controller;

import com.galsavik.jioads.adinterfaces.AdViewErrorHandler;
import com.galsavik.jioads.adinterfaces.JioAdError;
import com.galsavik.jioads.cdnlogging.CdnLogEvent;

public abstract class AdErrorDispatcher {
    public static void dispatchError(AdController adController, JioAdError error, boolean sendErrorLog, CdnLogEvent errorType, String errorReason, String eventName, String errorDescription) {
        ((AdViewErrorHandler) adController).handleError(error, sendErrorLog, errorType, errorReason, eventName, errorDescription,null);
    }
}
