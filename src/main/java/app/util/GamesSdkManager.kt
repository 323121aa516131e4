package app.util

/**
 * GamesSdk reaches the SDK service under this name.
 */
typealias GamesSdkManager = JioGamesSdkManager
