package app.condition

import app.campaign.CampaignAttributeFilter
import app.campaign.FilterOperator
import app.datatype.NumberDataType
import app.diagnostics.Diagnostics
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * A class that evaluates a condition for a tracked event to evaluate the condition based on the
 * operator and value provided. Supported operators are [FilterOperator.EQUAL_TO],
 * [FilterOperator.LESS_THAN], [FilterOperator.GREATER_THAN] [FilterOperator.BETWEEN],
 * [FilterOperator.IN] and [FilterOperator.EXISTS]
 */
internal class DoubleEvaluator : ConditionEvaluator {

    private val name = "ConditionEvaluator_DoubleEvaluator"

    /**
     * Evaluate the condition based on the tracked event attributes and the provided campaign attribute filter.
     * @param campaignAttributeFilter Filter wrapped around the campaign point.
     * @param trackedEventAttributes Tracked event attributes.
     * @return true if the condition is satisfied, false otherwise.
     */
    override fun evaluate2(campaignAttributeFilter: CampaignAttributeFilter, trackedEventAttributes: JsonElement):Boolean {
        Diagnostics.log { "$name evaluate(): $trackedEventAttributes" }

        return if (campaignAttributeFilter.value!=null){
            // The tracked attribute must be a numeric JSON primitive. Otherwise jsonPrimitive or
            // double throws before any operator is checked.
            val data = NumberDataType(trackedEventAttributes.jsonPrimitive.double)
            when (campaignAttributeFilter.operator) {
                FilterOperator.EQUAL_TO -> {
                    data.isEqualTo(campaignAttributeFilter.value!!.jsonPrimitive.double)
                }

                FilterOperator.LESS_THAN -> {
                    data.isLessThan(campaignAttributeFilter.value!!.jsonPrimitive.double)
                }

                FilterOperator.GREATER_THAN -> {
                    data.isGreaterThan(campaignAttributeFilter.value!!.jsonPrimitive.double)
                }

                FilterOperator.BETWEEN -> {
                    // BETWEEN needs value1 as its second bound. Without it evaluate2 returns false
                    // at once.
                    if (campaignAttributeFilter.value1 == null){
                        Diagnostics.log { "$name evaluate(): value1 can't be null for between operator" }
                        return false
                    }else{
                        data.isBetween(
                            campaignAttributeFilter.value!!.jsonPrimitive.double,
                            campaignAttributeFilter.value1!!.jsonPrimitive.double
                        )
                    }
                }

                // For IN, the filter value must be a JSON array of numbers, compared by exact
                // double equality. For example, 2 matches [1, 2.0].
                FilterOperator.IN -> {
                    var isEqual = false

                    campaignAttributeFilter.value!!.jsonArray.forEach { value ->
                        if (value.jsonPrimitive.double == data.value){
                            isEqual = true
                            // This only ends the current lambda call, so later elements are still
                            // compared. Once isEqual is true it is never reset, so the result is
                            // the same.
                            return@forEach
                        }
                    }

                    isEqual
                }

                FilterOperator.EXISTS -> true

                else -> {
                    Diagnostics.log { "$name evaluate(): operator not supported" }
                    false
                }
            }
        }else{
            Diagnostics.log { "$name evaluate(): filter value is null" }
            // With no filter value, only EXISTS passes.
            campaignAttributeFilter.operator == FilterOperator.EXISTS
        }
    }
}
