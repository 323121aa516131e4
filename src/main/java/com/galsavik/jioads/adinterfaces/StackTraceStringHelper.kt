/*
 * Appends the text that the utility produces for an exception's stack trace to a builder and
 * returns the builder's whole contents.
 */
package com.galsavik.jioads.adinterfaces

import com.galsavik.jioads.util.Utility

internal object StackTraceStringHelper {

    /**
     * The builder is changed in place, so two calls with one builder append the trace twice.
     */
    fun appendStackTrace(utility: Utility, result: Exception, builder: StringBuilder, logMessage: String) : String {
        builder.append(utility.printStacktrace(result))
        val resultString = builder.toString()
        return resultString
    }

    /**
     * Same as appendStackTrace.
     */
    fun buildMessage(utility: Utility, result: Exception, builder: StringBuilder, logMessage: String) : String =
        appendStackTrace(utility, result, builder, logMessage)
}
