package com.galsavik.jioads.utils

import java.io.Serializable

/**
 * One fetched media file: the key it was asked for under and its data, a file path for video and
 * audio or the bytes for an image.
 */
class CacheEntry(@JvmField val key: String, @JvmField val data: Serializable?) : Serializable
