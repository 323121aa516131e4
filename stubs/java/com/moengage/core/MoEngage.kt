// Stand-in for the MoEngage engagement SDK, which no registry serves: it keeps the settings the app's builder
// is given and the instance the app starts; nothing is sent anywhere.
package com.moengage.core

import android.content.Context
import region.DataCenter
import settings.AppPrefsHolder
import settings.BottomSheetContentType
import settings.SpinResponseItem

class MoEngage private constructor(val builder: Builder) {
    class Builder(val context: Context, val appId: String, val dataCenter: DataCenter) {
        var notification: AppPrefsHolder? = null
        var bottomSheet: BottomSheetContentType? = null
        var log: SpinResponseItem? = null

        fun d(config: AppPrefsHolder) = apply { notification = config }
        fun b(config: BottomSheetContentType) = apply { bottomSheet = config }
        fun c(config: SpinResponseItem) = apply { log = config }
        fun build() = MoEngage(this)
    }

    companion object {
        var instance: MoEngage? = null
            private set

        fun initialise(moEngage: MoEngage) {
            instance = moEngage
        }
    }
}
