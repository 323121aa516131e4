/*
 * Builds an AppTracker by casting its single untyped argument to Context.
 */
package app.ui

import android.content.Context

object AnalyticsFactory : (Any?) -> Any? {
    override operator fun invoke(p1: Any?) = AppTracker(p1 as Context)
}
