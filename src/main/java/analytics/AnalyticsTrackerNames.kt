package analytics

import app.analytics.AnalyticsData
import app.sdk.util.BaseUtils

/*
 * The names AnalyticsTracker reads, joined to the session info and helpers under the names they
 * have in app.analytics and app.sdk.util.
 */

/** The user id slot: the session info's sid. */
internal val AnalyticsData.userId: String get() = sid

/** The device type: the type source (tysrc); the play logs send it as typeSource. */
internal val AnalyticsData.deviceType: String get() = tysrc

/** The app version: vr. */
internal val AnalyticsData.appVersion: String get() = vr

/** The storefront: ty, "android_" followed by the storefront version. */
internal val AnalyticsData.storefrontId: String get() = ty

/** A category name as sent in the play logs: without percent signs (removePercentSigns). */
internal fun BaseUtils.Companion.formatName(name: String): String = removePercentSigns(name)

/** A new id for each play log (generateUuid). */
internal fun BaseUtils.Companion.getPlaySessionId(): String = generateUuid()
