/*
 * Builds a new Compose state holding whether the device is online, checked once per call.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.mutableStateOf
import app.utils.AppUtils

internal class SpinWheelLoadAction(
	val activity: SpinWheelActivity
) : () -> Any {
	override fun invoke(): Any {
		return mutableStateOf(AppUtils.isOnline(activity))
	}
}
