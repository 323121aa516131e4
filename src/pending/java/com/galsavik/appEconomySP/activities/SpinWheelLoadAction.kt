package com.galsavik.appEconomySP.activities

import f1.m3_2
import app.utils.AppUtils

internal class SpinWheelLoadAction(
	val activity: SpinWheelActivity
) : () -> Any {
	/**
	 * Connectivity is checked again on every call and never cached here.
	 */
	override fun invoke(): Any {
		return m3_2.j(AppUtils.isOnline(activity))
	}
}
