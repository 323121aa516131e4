package com.galsavik.jioads.utils

/**
 * Constants of the ads SDK.
 */
object Constants {

    /**
     * The sizes a dynamic display ad can be requested in, as "WIDTHxHEIGHT" in dp.
     */
    enum class DynamicDisplaySize(val dynamicSize: String) {
        SIZE_300x250("300x250"),
        SIZE_300x50("300x50"),
        SIZE_320x50("320x50"),
        SIZE_320x100("320x100"),
        SIZE_728x90("728x90"),
        SIZE_970x90("970x90"),
        SIZE_970x250("970x250"),
        SIZE_160x600("160x600"),
        SIZE_300x600("300x600")
    }
}
