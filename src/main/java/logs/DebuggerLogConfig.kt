package logs

/**
 * Debugger logging of an SDK instance: on while isEnabled and expiresAt lies after the current time.
 */
data class DebuggerLogConfig(val isEnabled: Boolean, val expiresAt: Long)
