/*
 * Holds one campaign's settings: its location, radius, timing and responsiveness numbers,
 * transition type and three string identifiers. toString prints every field, quoting the three ids
 * so empty ones still show.
 */
package app.geo

import app.location.GeoLocation

class GeoCampaign(
    val transitionType: Int,
    val location: GeoLocation,
    val radius: Float,
    val expiryDuration: Long,
    val loiteringDelay: Int,
    val responsiveness: Int,
    val geoId: String,
    val campaignId: String,
    val requestId: String
) {
    override fun toString(): String {
        return "GeoCampaign(transitionType=$transitionType, location=$location, radius=$radius, expiryDuration=$expiryDuration, loiteringDelay=$loiteringDelay, responsiveness=$responsiveness, geoId='$geoId', campaignId='$campaignId', requestId='$requestId')"
    }
}
