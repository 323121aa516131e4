package app.condition

import app.campaign.CampaignAttributeFilter
import app.campaign.FilterOperator
import app.datatype.BooleanDataType
import app.diagnostics.Diagnostics
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

/**
 * A class that evaluates a condition for a tracked event to evaluate the condition based on the
 * operator and value provided. Supported operators are [FilterOperator.EQUAL_TO] and
 * [FilterOperator.EXISTS]
 */
class BoolEvaluator : ConditionEvaluator {
    private val name = "ConditionEvaluator_BoolEvaluator"

    /**
     * Evaluate the condition based on the tracked event attributes and the provided campaign attribute filter.
     * @param campaignAttributeFilter Filter wrapped around the campaign point.
     * @param trackedEventAttributes Tracked event attributes.
     * @return true if the condition is satisfied, false otherwise.
     */
    override fun evaluate2(campaignAttributeFilter: CampaignAttributeFilter, trackedEventAttributes: JsonElement):Boolean {
        Diagnostics.log { "$name evaluate(): $trackedEventAttributes" }

        // A missing filter value can still satisfy EXISTS. Every other operator then fails.
        return if (campaignAttributeFilter.value!=null) {
            when (campaignAttributeFilter.operator) {
                FilterOperator.EQUAL_TO -> {
                    // The tracked attribute must be a JSON primitive holding true or false.
                    // Otherwise jsonPrimitive or boolean throws, and nothing here catches it.
                    BooleanDataType(trackedEventAttributes.jsonPrimitive.boolean)
                        .matches(campaignAttributeFilter.value!!.jsonPrimitive.boolean)
                }

                // EXISTS passes whenever a filter value is present. The tracked value's content is
                // not checked.
                FilterOperator.EXISTS -> true
                else -> {
                    Diagnostics.log { "$name evaluate(): operator not supported" }
                    false
                }
            }
        }else{
            Diagnostics.log { "$name evaluate(): filter value is null" }
            campaignAttributeFilter.operator == FilterOperator.EXISTS
        }
    }

}
