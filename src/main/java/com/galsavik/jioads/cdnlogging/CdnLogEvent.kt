package com.galsavik.jioads.cdnlogging

/**
 * Severity of an error that is logged.
 */
enum class CdnLogEvent {
    HIGH
}
