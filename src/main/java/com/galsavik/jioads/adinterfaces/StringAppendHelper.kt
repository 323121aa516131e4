/*
 * Appends two possibly null strings in order, prefix then suffix, to a builder and returns its
 * whole content.
 */
package com.galsavik.jioads.adinterfaces

internal object StringAppendHelper {
    fun appendStrings(builder: StringBuilder, prefix: String?, suffix: String?, logMessage: String) : String {
        builder.append(prefix)
        builder.append(suffix)
        val resultString = builder.toString()
        return resultString
    }
}
