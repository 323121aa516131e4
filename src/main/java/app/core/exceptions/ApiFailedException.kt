package app.core.exceptions

/** A request to the engagement service failed. */
class ApiFailedException(message: String) : Exception(message)
