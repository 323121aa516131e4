package app.sdk.util

/**
 * The streaming backend to use: REPLICA (staging hosts) or PROD; parseEnvironment reads it from
 * its name.
 */
enum class Environment {
    REPLICA,
    PROD
}
