/*
 * Fetches the media behind every entry of a key-to-URL map and hands all results, keyed the same
 * way, to a callback. startFetch moves the work onto a single-thread executor when called on the
 * main thread. fetchInBackground calls downloadFile for each key and collects the results.
 * downloadFile takes one of three paths: a stored file found through shared preferences, a local
 * file URL, or an HTTP download. With caching on, the HTTP download is also written to a
 * timestamped file under the app's files directory, and its expiry is recorded. A failed
 * connection, an exception or a zero max-age reports null straight from the worker thread and
 * returns FetchAborted, so fetchInBackground stops without a second callback.
 */
package com.galsavik.jioads.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.JioAds.MediaType
import com.galsavik.jioads.util.PreferenceHelper
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max

/**
 * The keys of fileUrls are only lookup keys; downloadFile resolves each to its URL. A null
 * timeoutSeconds means 20 seconds, and callback receives either the full result map or null.
 */
internal class MediaCacheLoader(
    private val context: Context,
    private val fileUrls: Map<String, String>,
    private val cacheKey: String?,
    private val mediaType: MediaType,
    private val cacheEnabled: Boolean,
    private val folderName: String?,
    private val fallbackFolder: String?,
    private val callback: ResultCallback?,
    private val timeoutSeconds: Int?
) {
    /**
     * Replaced when null, shut down or terminated. Because startFetch shuts it down right after
     * submitting, every main-thread call ends up with a fresh executor.
     */
    private var executor: ExecutorService? = null
    /**
     * Set when writing a downloaded file fails and cleared before each new write, so it reflects
     * the most recent file.
     */
    var partiallyDownloaded = false

    /**
     * Off the main thread the fetch runs synchronously on the caller's thread. On the main thread
     * it is queued on the executor instead.
     */
    fun startFetch() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            fetchInBackground()
        } else {
            val myRunnable = Runnable { fetchInBackground() }
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor()
            } else if (executor!!.isShutdown) {
                executor = Executors.newSingleThreadExecutor()
            } else if (executor!!.isTerminated) {
                executor = Executors.newSingleThreadExecutor()
            }
            executor?.submit(myRunnable)
            // shutdown still lets the submitted task run to completion; it only refuses further
            // tasks.
            executor?.shutdown()
        }
    }

    private fun fetchInBackground() {
        // A null download result still gets an entry, holding null content.
        val fileData = hashMapOf<String, CacheEntry>()
        try {
            // Only VIDEO uses the video preference file; every other media type, audio included,
            // shares the image one.
            val prefs = if (mediaType == MediaType.VIDEO) {
                PreferenceHelper.getPreferences(context, "video_cache_pref")
            } else {
                PreferenceHelper.getPreferences(context, "image_cache_pref")
            }

            fileUrls.keys.forEach { urlKey ->
                val result = downloadFile(urlKey, prefs)
                // Identity check against the marker. The callback has already received null, so
                // returning here prevents a second call and drops the entries collected so far.
                if (result === FetchAborted) {
                    return
                }
                // The result is a String path, a ByteArray or null, all of which fit the
                // Serializable cast.
                fileData[urlKey] = CacheEntry(urlKey, result as Serializable?)
            }
        } catch (e: IOException) {
            val message = "Exception while downloading file: ${e.describe()}"
            logDebug(message)
            callback?.onResult(null)
            return
        }

        // Results are posted to the main looper, so the callback runs on the main thread for both
        // entry paths of startFetch.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { callback?.onResult(fileData) }
        } else {
            callback?.onResult(fileData)
        }
    }

    @Throws(IOException::class)
    private fun downloadFile(url: String, prefs: SharedPreferences): Any? {
        val fileUrl = fileUrls[url]
        val file: URL
        var bytes: ByteArray? = null
        file = URL(fileUrl)
        // A non-null path selects the stored-file branch ahead of any network access.
        val cachedPath = fileUrl?.getCachedPath(prefs, folderName, fallbackFolder)
        if (cachedPath != null) {
            logDebug("File already fetched during cache.: $cacheEnabled. fileUrl = $fileUrl")
            // A stored video or audio path is returned as is, without the "#cacheKey" suffix that
            // a fresh download gets.
            var cachedData: Any? = if (mediaType == MediaType.VIDEO || mediaType == MediaType.AUDIO) {
                logDebug("video path from local storage")
                cachedPath
            } else if (mediaType == MediaType.IMAGE) {
                FileInputStream(File(cachedPath)).use { inputStream ->
                    bytes = inputStream.readStream()
                }
                logDebug("image picked from local storage")
                bytes
            } else {
                null
            }
            // Without caching, media other than video and audio is read again from the stored file
            if (!cacheEnabled && mediaType != MediaType.VIDEO && mediaType != MediaType.AUDIO) {
                var inputStream: FileInputStream? = null
                try {
                    inputStream = FileInputStream(File(cachedPath))
                    bytes = inputStream.readStream()
                    cachedData = bytes
                    logDebug("image picked from local storage")
                } catch (e: Exception) {
                    e.describe()
                } finally {
                    inputStream?.close()
                }
            }
            return cachedData
        } else if (fileUrl?.lowercase(Locale.getDefault())?.contains("file:///") == true) {
            if (cacheEnabled) {
                return null
            } else {
                var inputStream: InputStream? = null
                try {
                    inputStream = file.openConnection().getInputStream()
                    bytes = inputStream.readStream()
                } catch (e: Exception) {
                    e.describe()
                    bytes = null
                } finally {
                    inputStream?.close()
                }

                logDebug("image picked from local storage2")
                return bytes
            }
        } else {
            var urlConnection: HttpURLConnection? = null
            try {
                // A null timeout gives 20 * 1000 = 20000 ms, and timeoutSeconds = 5 gives 5000 ms.
                // The same value is used for both connect and read.
                val timeout = ((timeoutSeconds ?: 20) * 1000).toInt()
                // Open a new URL connection for each download
                urlConnection = (file.openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    readTimeout = timeout
                    connectTimeout = timeout
                    instanceFollowRedirects = true
                    doOutput = false
                }
                // Connect to the server; a failed connection stops the whole fetch
                try {
                    urlConnection.connect()
                } catch (e: Exception) {
                    callback?.onResult(null)
                    return FetchAborted
                }

                // Without caching, only HTTP 200 returns bytes. Any other status returns null, and
                // the outer finally still disconnects.
                if (!cacheEnabled) {
                    return if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                        var inputStream: InputStream? = null
                        try {
                            inputStream = urlConnection.inputStream
                            bytes = inputStream.readStream()
                        } catch (e: Exception) {
                            e.describe()
                            bytes = null
                        } finally {
                            inputStream?.close()
                        }
                        urlConnection.disconnect()
                        bytes
                    } else {
                        null
                    }
                } else {
                    // 86400000 ms is 24 hours, used as is when the response has no Cache-Control
                    // header.
                    var cacheControlMaxAge = 86400000L

                    val responseHeader = urlConnection.headerFields
                    if (!responseHeader.containsKey("Cache-Control")) {
                        logDebug("cache-control header absent")
                    } else {
                        // Once the header is present, the value starts at 0, so a header without
                        // max-age stops the fetch. Values are checked in order and a later one
                        // overwrites an earlier one. The number after "max-age=" up to the next
                        // comma is used: both "public, max-age=3600" and "max-age=3600, public"
                        // give 3600000 ms.
                        cacheControlMaxAge = 0
                        try {
                            val cacheControlValue = responseHeader["Cache-Control"]
                            cacheControlValue?.forEach {
                                // A directive check beats max-age within the same value. For
                                // example, "max-age=600, must-revalidate" gives 0.
                                if (it.contains("no-cache") || it.contains("no-store") ||
                                    it.contains("must-revalidate") || it.contains("proxy-revalidate")
                                ) {
                                    cacheControlMaxAge = 0
                                } else if (it.contains("max-age")) {
                                    val maxAge = it.substringAfter("max-age").substringAfter("=").substringBefore(",").trim()
                                    cacheControlMaxAge = maxAge.toLong() * 1000
                                    logDebug("Media Max Age value = $cacheControlMaxAge")
                                }
                            }
                        } catch (e: Exception) {
                            // An unreadable value keeps the max age parsed so far
                        }
                    }
                    // Zero stops the whole fetch and reports null. Larger values are capped at
                    // 24 hours, so max-age=172800 gives 86400000 ms, not 172800000.
                    if (cacheControlMaxAge == 0L) {
                        callback?.onResult(null)
                        return FetchAborted
                    } else if (cacheControlMaxAge > 86400000L) {
                        cacheControlMaxAge = 86400000L
                    }
                    // folderName is checked through its text form, so null does not count as empty
                    val preferredFolder = if (TextUtils.isEmpty(folderName.toString())) fallbackFolder else folderName
                    // With no usable folder name, the URL up to its first "?" becomes the folder.
                    // This folder is the key passed to saveCachedFile.
                    val folder = if (!preferredFolder.isNullOrEmpty()) preferredFolder
                    else fileUrl?.substringBefore("?")

                    // Any other media type yields null, which the string concatenation below
                    // writes as "null".
                    val typeDir = when (mediaType) {
                        MediaType.AUDIO -> "jioAudio"
                        MediaType.VIDEO -> "jioVideo"
                        MediaType.IMAGE -> "JioImage"
                        else -> null
                    }

                    val destPath = context.filesDir?.absolutePath + File.separator + typeDir
                    val destDirectory = File(destPath)
                    if (!destDirectory.exists()) {
                        // mkdir creates only this last directory level under filesDir.
                        destDirectory.mkdir()
                    }

                    // The file name is the text after the last "/" or "\", so "/media/a.mp4" gives
                    // "a.mp4". With neither separator present, the whole path is kept.
                    val fileName = file.path?.let { path ->
                        path.substring(max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
                    }

                    // The millisecond prefix, as in "<millis>__a.mp4", keeps repeated downloads of
                    // the same name from overwriting each other.
                    val cacheMediaFile = File(destDirectory, System.currentTimeMillis().toString() + "__" + fileName)
                    var outputStream: BufferedOutputStream? = null
                    var inputStream: InputStream? = null
                    partiallyDownloaded = false
                    try {
                        outputStream = BufferedOutputStream(FileOutputStream(cacheMediaFile))
                        inputStream = urlConnection.inputStream
                        // readStream returns null on a read failure. Writing that null throws,
                        // which is caught below and marks the file as partial.
                        bytes = inputStream.readStream()
                        outputStream.write(bytes)
                        outputStream.flush()
                    } catch (e: Exception) {
                        // The file was partially downloaded; it is deleted below
                        partiallyDownloaded = true
                        e.describe()
                    } finally {
                        outputStream?.close()
                        inputStream?.close()
                    }
                    urlConnection.disconnect()
                    // The expiry is the current time plus the max age, so max-age=3600 expires
                    // 3600000 ms from now. Images skip the path return and fall through to return
                    // their bytes.
                    if (!partiallyDownloaded) {
                        logDebug("$mediaType File Cached at : $folder")
                        val expiryTime = cacheControlMaxAge + System.currentTimeMillis()
                        if (folder != null) {
                            saveCachedFile(cacheMediaFile.absolutePath, expiryTime, prefs, folder)
                        }
                        if (mediaType == MediaType.VIDEO || mediaType == MediaType.AUDIO) {
                            // The result looks like ".../jioVideo/<millis>__a.mp4#key". A null
                            // cacheKey appends "#null".
                            return cacheMediaFile.absolutePath + "#$cacheKey"
                        }
                    } else {
                        logDebug("file was partially downloaded, deleting from ${cacheMediaFile.absolutePath}")
                        cacheMediaFile.delete()
                    }
                }
            } catch (e: Exception) {
                // Any other exception in the HTTP path, including header or file errors outside
                // the inner catches, reports null and aborts the whole fetch.
                val message = "Exception while downloading file: ${e.describe()}"
                JioAds.getInstance().logLevel.let {
                    if (it != JioAds.LogLevel.NONE) {
                        Log.e("merc", message)
                    }
                }
                e.message
                callback?.onResult(null)
                return FetchAborted
            } finally {
                // This runs on every exit from the HTTP path, even after an earlier disconnect.
                urlConnection?.disconnect()
            }
            // Reached for cached images, which return their bytes, and for failed cache writes,
            // which return whatever was read, possibly null.
            return bytes
        }

    }

    /**
     * Debug messages go out under the "merc" tag only when the global log level is not NONE.
     */
    private fun logDebug(message: String) {
        JioAds.getInstance().logLevel.let {
            if (it != JioAds.LogLevel.NONE) {
                Log.d("merc", message)
            }
        }
    }

    // Returned by downloadFile when the whole fetch stops without delivering the collected results
    private object FetchAborted

    companion object {
        /** Reads the stream fully into a byte array, or returns null if reading fails. */
        @JvmStatic
        @Throws(IOException::class)
        fun InputStream?.readStream(): ByteArray? {
            var outputStream: ByteArrayOutputStream? = null
            var bytes: ByteArray? = null
            try {
                outputStream = ByteArrayOutputStream()
                // A null receiver throws here. The catch turns that into a null result.
                val source = this!!
                // The stream is copied in 1024-byte chunks, so 2500 bytes are read as 1024, 1024
                // and 452 before read returns -1. The source stream is left open for the caller to
                // close.
                val buffer = ByteArray(1024)
                var read = 0
                while (source.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                bytes = outputStream.toByteArray()
            } catch (e: Exception) {
                outputStream?.close()
                return null
            }
            outputStream?.close()
            return bytes
        }
    }

}
