package platform

/** The platform the SDK runs on, as the analytics events report it (pf: "Android" or "IOS"). */
object Platform {
    // This build of the SDK is the Android one.
    fun isAndroid(): Boolean = true
}
