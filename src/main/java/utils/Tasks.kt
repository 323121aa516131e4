package utils

import android.os.Build

/** The device facts an instance's MetaInfo carries. */
object Tasks {
    fun getDeviceType(): String = Build.MODEL

    fun getOsVersion(): String = Build.VERSION.RELEASE
}
