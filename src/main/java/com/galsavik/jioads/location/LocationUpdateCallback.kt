/*
 * Handles fused location results for LocationTracker. It copies the first fix into the shared
 * five-slot array and compares it with the fix last stored in common_prefs. It saves the new fix
 * through the tracker only when it is judged newer or better, and then unregisters the callback.
 * The comparison first checks the time gap; when that gap is within two minutes either way, it
 * checks the accuracy change and the provider.
 */
package com.galsavik.jioads.location

import android.util.Log
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.adinterfaces.StackTraceStringHelper
import com.galsavik.jioads.util.PreferenceHelper
import com.galsavik.jioads.util.Utility

@Suppress("MissingPermission")
internal class LocationUpdateCallback(
    private val values: Array<Any?>,
    private val tracker: LocationTracker
) : LocationCallback() {
    
    override fun onLocationResult(location: LocationResult) {
        super.onLocationResult(location)
        // Only the first reported location is handled
        location.locations.firstOrNull()?.let { location ->
            val locationMessage = "Latitude from mFusedLocationClient: ${location.latitude} ," +
                "Longitude: ${location.longitude} ," +
                "Accuracy: ${location.accuracy} ," +
                "GTS: ${location.time} ," +
                "Provider: ${location.provider}"
            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                Log.d("merc", locationMessage)
            }
            // saveLocationData later reads these slots, so the order must stay latitude,
            // longitude, accuracy, time, provider.
            values[0] = location.latitude
            values[1] = location.longitude
            values[2] = location.accuracy
            values[3] = location.time
            values[4] = location.provider
            
            var isLocationChanged = false
            val last = arrayOfNulls<Any>(5)
            val sharedPref = PreferenceHelper.getSharedPreferences(
                tracker.context,
                "common_prefs"
            )
            // Reads back the stored fix. Missing keys decode to 0.0, 0f, 0 and null, and a zero
            // gts means nothing has been saved yet.
            last[0] = java.lang.Double.longBitsToDouble(
                sharedPref.getLong(
                    "lat",
                    0
                )
            )
            last[1] = java.lang.Double.longBitsToDouble(
                sharedPref.getLong(
                    "lon",
                    0
                )
            )
            last[2] = sharedPref.getFloat(
                "accu",
                0f
            )
            last[3] = sharedPref.getLong(
                "gts",
                0
            )
            last[4] = sharedPref.getString(
                "provider",
                null
            )
            
            if(values.isNotEmpty()){
                isLocationChanged = try{
                    // With no stored time, the new fix is always accepted.
                    if((last[3] as Long)>0) {
                        //Check with respecting the gts difference
                        var timeDiff =  ((values[3] as Long).minus(last[3] as Long))
                        val exceedTimeDiff = timeDiff > 120000L
                        val lesserTimeDiff = timeDiff < -120000L
                        val isChange = timeDiff>0
                        if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                            Log.d("merc", "timeDiff: $timeDiff")
                        }
                        //To check any large difference
                        if(exceedTimeDiff){
                            true
                        }else if(lesserTimeDiff){
                            false
                        }else{
                            //Within time diff than check with accuracy
                            var accuracyDiff = (values[2] as Float).minus(last[2] as Float).toInt()
                            val isIncrease = accuracyDiff>0
                            val isHigherAccuracy = accuracyDiff<0
                            val exceedAccuracyDiff = accuracyDiff > 200
                            val isSameProvider = values[4] as String == last[4] as String
                            if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                                Log.d("merc", "accuracyDiff: $accuracyDiff")
                            }
                            var doChangeLocation = false
                            // Otherwise a newer fix is accepted if accuracy did not worsen, or if
                            // it worsened by at most 200 with the same provider. For example, a
                            // fix 60,000 ms newer whose accuracy goes from 30 to 250 (a difference
                            // of 220) is rejected.
                            if (isHigherAccuracy){
                                //Go and change in location
                                doChangeLocation = true
                            }else if(isChange && !isIncrease){
                                //Do change in location
                                doChangeLocation = true
                            }else if(isChange && !exceedAccuracyDiff && isSameProvider){
                                //Do change in location
                                doChangeLocation = true
                            }
                            doChangeLocation
                        }
                    }else{
                        //In any case something wrong, return it as a true
                        true
                    }
                } catch (e: Exception) {
                    val errorMessage = StackTraceStringHelper.buildMessage(
                        Utility,
                        e,
                        StringBuilder("Exception in isLocationChanged: "),
                        "message"
                    )
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.e("merc", errorMessage)
                    }
                    // Any failed cast, such as a null provider on either side, treats the fix as
                    // unchanged, so nothing is saved.
                    false
                }
                if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                    Log.d("merc", "Is Location Changed: $isLocationChanged")
                }
            }
            // Saving goes through the tracker, so the same keys and bit encodings are written as
            // those read back above.
            if(isLocationChanged) {
                try {
                    // Save the fetched info to shared preference
                    tracker.saveLocationData(values)
                } catch (e: Exception) {
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.e("merc", "Exception in saveLocationData: ${e.message}")
                    }
                }
            }
            // To stop the updates
            try {
                // Removing updates after the first handled result means each tracker request
                // yields one fix; failures here are ignored.
                if (tracker.fusedClient != null && tracker.callback != null) {
                    if (JioAds.getInstance().getLogLevel() != JioAds.LogLevel.NONE) {
                        Log.d("merc", "Removing updates from fused location client")
                    }
                    tracker.fusedClient?.removeLocationUpdates(tracker.callback!!)
                }
            } catch (e: Exception) {
            }
        }
    }
}
