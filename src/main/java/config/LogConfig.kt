package config

/**
 * An SDK instance's log settings: level is the most verbose level logged, on the 1 (error) to 5
 * (verbose) scale.
 */
data class LogConfig(val level: Int, val isEnabled: Boolean)
