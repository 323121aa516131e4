package app.ui

/**
 * Builds the games SDK's retrofit services for a context; its callers name NetworkModule this way.
 */
typealias ApiRequestBuilder = NetworkModule
