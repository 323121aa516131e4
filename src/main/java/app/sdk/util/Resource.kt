package app.sdk.util

/** The load state of a value (loading, success, failure), under the name the player screens use. */
typealias Resource<T> = Result<T>
