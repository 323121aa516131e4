/*
 * Wraps a list of campaigns; toString prints the list's own string form.
 */
package app.geo

class CampaignData(
    val campaigns: List<GeoCampaign>
) {
    override fun toString(): String {
        return "CampaignData(campaigns=$campaigns)"
    }
}
