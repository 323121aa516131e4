package app.condition

import app.campaign.CampaignAttributeFilter
import kotlinx.serialization.json.JsonElement

/**
 * The `ConditionEvaluator` interface defines a common method for evaluating
 * conditions based on tracked event attributes and campaign filters.
 * Implementations of this interface should provide logic to determine whether a given
 * condition, represented by a `CampaignAttributeFilter`, is satisfied based
 * on the tracked event attributes.
 */
fun interface  ConditionEvaluator{

     /**
     * Evaluate the condition based on the tracked event attributes and the provided campaign attribute filter.
     * @param campaignAttributeFilter Filter wrapped around the campaign point.
     * @param trackedEventAttributes Tracked event attributes.
     * @return true if the condition is satisfied, false otherwise.
     */
    fun evaluate2(campaignAttributeFilter: CampaignAttributeFilter, trackedEventAttributes: JsonElement):Boolean
}
