package app.core.exceptions

/** The account or the SDK is disabled, so the work was not done. */
class DisabledException(message: String) : Exception(message)
