/*
 * Requests high-accuracy location updates through Google Play fused location and persists the
 * resulting fix to the common_prefs shared preferences. getAndStoreLocationData checks foreground
 * state and permissions, builds the request and a LocationUpdateCallback bound to a fresh
 * five-slot array, then posts startLocationUpdates to the main thread. The callback fills that
 * array, decides whether to keep the fix, calls saveLocationData and removes updates through this
 * tracker's fusedClient and callback fields. Latitude and longitude are stored as raw long bits
 * because shared preferences have no double type.
 */
package com.galsavik.jioads.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.util.PreferenceHelper
import com.galsavik.jioads.util.Utility

internal class LocationTracker(val context: Context) {
    /**
     * Created lazily on the first permitted request and reused afterwards; the callback also reads
     * it to remove updates.
     */
    var fusedClient: FusedLocationProviderClient? = null
    /**
     * Replaced on every permitted call; startLocationUpdates registers whichever instance is
     * current when the posted task runs.
     */
    var callback: LocationUpdateCallback? = null
    
    fun getAndStoreLocationData() {
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.i("merc", "location version 21")
        }
        // Nothing is requested while the app is in the background, and the method returns
        // silently.
        if (Utility.isAppForeground()) {
            try {
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.i("merc", "inside getAndStoreLocationData()")
                }
                val fineGranted = Utility.isPermissionGranted(
                    context, Manifest.permission.ACCESS_FINE_LOCATION)
                val coarseGranted = Utility.isPermissionGranted(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION)
                // Either fine or coarse permission is enough; with neither, only a debug log is
                // written.
                if (!fineGranted && !coarseGranted) {
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", "Location permission is not available")
                    }
                } else {
                    val intervalMillis = 1000L
                    // The callback fills these slots in the order latitude, longitude, accuracy,
                    // time, provider, and saveLocationData reads the same indexes.
                    val values = arrayOfNulls<Any>(5)
                    val locationRequest = LocationRequest.Builder(
                        Priority.PRIORITY_HIGH_ACCURACY, intervalMillis).build()
                    // Initialize the FusedLocationProviderClient
                    if (fusedClient == null) {
                        fusedClient = LocationServices.getFusedLocationProviderClient(
                            context)
                    }
                    callback = LocationUpdateCallback(values, this)
                    // Request location updates
                    if (ContextCompat.checkSelfPermission(
                            context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Posting to the main looper makes the null Looper later passed to
                        // requestLocationUpdates mean the main thread, so results arrive there.
                        val mainThreadHandler = Handler(Looper.getMainLooper())
                        mainThreadHandler.post {
                            startLocationUpdates(locationRequest)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while building or posting the request is only logged and never
                // rethrown.
                val errorMessage = StackTraceStringHelper.buildMessage(
                    Utility,
                    e,
                    StringBuilder("Exception while getting location data inside JioAds class "),
                    "message"
                )
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.e("merc", errorMessage)
                }
            }
        }
    }
    
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates(locationRequest: LocationRequest) {
        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
            Log.d("merc", "requesting location updates with fused client")
        }
        val currentCallback = callback
        if (currentCallback != null) {
            fusedClient?.requestLocationUpdates(locationRequest, currentCallback, null)
        }
    }
    
    /**
     * Writes only lat and lon and leaves accu, gts and provider as they were. For example, 0.0 is
     * stored as bits 0, which is also what a missing key decodes to.
     */
    fun storeLatLon(latitude: Double, longitude: Double) {
        val sharedPref = PreferenceHelper.getSharedPreferences(
            context, "common_prefs")
        val editor = sharedPref.edit()
        editor.putLong(
            "lat", java.lang.Double.doubleToRawLongBits(
                latitude))
        editor.putLong(
            "lon", java.lang.Double.doubleToRawLongBits(
                longitude))
        editor.apply()
    }
    
    /**
     * Expects the five-slot layout filled by LocationUpdateCallback. A null array or a slot of
     * another type makes a cast throw, and the empty catch swallows it before any edit is applied.
     */
    fun saveLocationData(locationData: Array<Any?>?) {
        try {
            val lat = locationData?.get(0) as Double
            val lon = locationData?.get(1) as Double
            val acc = locationData?.get(2) as Float
            val gts = locationData?.get(3) as Long
            val prov = locationData?.get(4) as String
            
            val sharedPref = PreferenceHelper.getSharedPreferences(
                context, "common_prefs")
            val editor = sharedPref.edit()
            // toRawBits gives the same encoding as doubleToRawLongBits in storeLatLon, so the
            // callback can read values from either writer.
            editor.putLong("lat", lat.toRawBits())
            editor.putLong("lon", lon.toRawBits())
            editor.putFloat("accu", acc)
            editor.putLong("gts", gts)
            editor.putString("provider", prov)
            editor.apply()
        } catch (e: Exception) {
        }
    }
}
