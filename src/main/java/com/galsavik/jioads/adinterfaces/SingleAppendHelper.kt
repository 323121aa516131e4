/*
 * Appends one possibly null suffix to a builder and returns all text built so far; a null is
 * appended as "null".
 */
package com.galsavik.jioads.adinterfaces

internal object SingleAppendHelper {

    fun appendString(builder: StringBuilder, suffix: String?, logMessage: String) : String {
        builder.append(suffix)
        val resultString = builder.toString()
        return resultString
    }
}
