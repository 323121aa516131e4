package app.sdk.util

/** The stored SDK environment name as an Environment (String.parseEnvironment), or null. */
fun parseEnvironment(value: String): Environment? = value.parseEnvironment()
