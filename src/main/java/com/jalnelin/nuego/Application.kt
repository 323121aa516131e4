/*
 * Configures a MoEngage builder when the app process starts, after the base class's onCreate, and
 * passes it to SdkInitializer.
 */
package com.jalnelin.nuego

import base.BaseApplication
import com.moengage.core.MoEngage
import region.DataCenter
import sdk.SdkInitializer
import settings.AppPrefsHolder
import settings.BottomSheetContentType
import settings.SpinResponseItem

class Application: BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        // apply runs on the builder before assignment, so moEngage already holds all three
        // settings objects when it is initialized below.
        val moEngage = MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID", DataCenter.DATA_CENTER_3).apply {
            d(AppPrefsHolder(
                R.drawable.small_icon,
                R.drawable.large_icon,
                R.color.notiColor,
                true,
                false,
                true
            ))
            b(BottomSheetContentType(true))
            c(SpinResponseItem(5, false))
        }

        SdkInitializer.initialize(this, moEngage)
    }

}
