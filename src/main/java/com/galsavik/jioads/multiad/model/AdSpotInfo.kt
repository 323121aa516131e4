/*
 * Groups a slot's campaigns, config, pacing and adOpportunity; toString prints them under the
 * short label Asi.
 */
package com.galsavik.jioads.multiad.model

data class AdSpotInfo(
    var campaigns: HashMap<*, *>? = null,
    var config: SlotConfig? = null,
    var pacing: String? = null,
    var adOpportunity: List<*>? = null
    ) {
    override fun toString(): String =
        "Asi(campaigns=$campaigns, config=$config, pacing=$pacing, adOpportunity=$adOpportunity)"
}
