package utils

/** The SDK's clock: the current time in milliseconds since the epoch. */
fun sdkCurrentTime(): Long = System.currentTimeMillis()
