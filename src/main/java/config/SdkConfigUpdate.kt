package config

/**
 * An SDK instance's config (its ConfigController holds the current one): whether data tracking is
 * enabled, whether tracking is restricted, and the instance's appId.
 */
data class SdkConfigUpdate(val trackingEnabled: Boolean, val isRestricted: Boolean, val appId: String)
