/*
 * Maps an exact, case-sensitive Environment name to that constant, or to null otherwise.
 */
package app.sdk.util

internal fun String.parseEnvironment(): Environment? = when (this) {
            Environment.REPLICA.name -> Environment.REPLICA
            Environment.PROD.name -> Environment.PROD
            else -> null
        }
