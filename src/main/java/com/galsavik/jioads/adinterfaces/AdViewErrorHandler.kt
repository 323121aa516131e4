package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.cdnlogging.CdnLogEvent

/**
 * Takes the errors of an ad view: the error reaches the publisher, and is logged when sendErrorLog
 * is set.
 */
interface AdViewErrorHandler {
    fun handleError(
        error: JioAdError,
        sendErrorLog: Boolean,
        errorType: CdnLogEvent?,
        errorReason: String?,
        eventName: String?,
        errorDescription: String?,
        extra: Any?
    )
}
