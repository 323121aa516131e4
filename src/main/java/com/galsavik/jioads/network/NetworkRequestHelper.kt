package com.galsavik.jioads.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.galsavik.jioads.adinterfaces.JioAds
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Sends one HTTP request on a background thread and reports the body (status 2xx) or the status
 * code and error body to the listener.
 */
class NetworkRequestHelper(context: Context) {

    /**
     * @param method 0 for GET, 1 for POST
     * @param timeoutMillis connect and read timeout; 0 or less uses 20 seconds
     * @param callbackOnMainThread true to deliver the outcome on the main thread
     */
    fun makeRequest(
        method: Int,
        url: String,
        body: String?,
        headers: Map<String, String>?,
        timeoutMillis: Int,
        listener: NetworkTaskListener?,
        callbackOnMainThread: Boolean
    ) {
        executor.execute {
            var code = -1
            var response: String? = null
            val responseHeaders = HashMap<String, String>()
            var openedConnection: HttpURLConnection? = null
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                openedConnection = connection
                connection.requestMethod = if (method == 1) "POST" else "GET"
                val timeout = if (timeoutMillis > 0) timeoutMillis else 20000
                connection.connectTimeout = timeout
                connection.readTimeout = timeout
                headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                if (method == 1 && body != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                code = connection.responseCode
                connection.headerFields.forEach { (key, values) ->
                    if (key != null && values.isNotEmpty()) responseHeaders[key] = values[0]
                }
                val stream = if (code in 200..299) connection.inputStream else connection.errorStream
                response = stream?.use { input ->
                    val out = ByteArrayOutputStream()
                    input.copyTo(out)
                    out.toString("UTF-8")
                }
                connection.disconnect()
            } catch (e: Exception) {
                if (JioAds.getInstance().logLevel != JioAds.LogLevel.NONE) {
                    Log.e("merc", "Request to $url failed: ${e.message}")
                }
                response = e.message
            } finally {
                openedConnection?.disconnect()
            }
            val finalCode = code
            val finalResponse = response
            val deliver = Runnable {
                if (finalCode in 200..299) {
                    listener?.onSuccess(finalResponse ?: "", responseHeaders)
                } else {
                    listener?.onError(finalCode, finalResponse, responseHeaders)
                }
            }
            if (callbackOnMainThread) Handler(Looper.getMainLooper()).post(deliver) else deliver.run()
        }
    }

    companion object {
        private val executor: ExecutorService = Executors.newCachedThreadPool()
    }
}
