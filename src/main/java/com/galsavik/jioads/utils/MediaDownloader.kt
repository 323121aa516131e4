package com.galsavik.jioads.utils

import android.content.Context
import com.galsavik.jioads.adinterfaces.JioAds

/**
 * Downloads the media files of an ad through MediaCacheLoader; the arguments are the loader's.
 */
class MediaDownloader(
    context: Context,
    fileUrls: Map<String, String?>,
    cacheKey: String?,
    mediaType: JioAds.MediaType,
    cacheEnabled: Boolean,
    folderName: String?,
    fallbackFolder: String?,
    callback: ResultCallback?,
    timeoutSeconds: Int?
) {
    private val loader = MediaCacheLoader(
        context,
        fileUrls.filterValues { it != null }.mapValues { it.value!! },
        cacheKey,
        mediaType,
        cacheEnabled,
        folderName,
        fallbackFolder,
        callback,
        timeoutSeconds
    )

    fun startDownload() {
        loader.startFetch()
    }
}
