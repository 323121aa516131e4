/*
 * Holds one stored campaign record: a numeric id, the campaign id, a timestamp and the raw payload
 * string.
 */
package app.push

internal class CampaignInfo(
	val id: Long,
	val campaignId: String,
	val timestamp: Long,
	val payload: String,
)
