/*
 * Pairs a geo id with a campaign id; as a plain class it compares by identity, not by these ids.
 */
package app.geo

class GeoCampaignKey(
    val geoId: String,
    val campaignId: String,
)
