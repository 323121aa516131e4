/*
 * Checks a campaign filter against a tracked attribute that holds an array of strings. Each
 * tracked element is wrapped in a StringDataType built with the filter's caseSensitive flag, the
 * filter value is passed through normalize with that same flag, and the operator selects a
 * matching method on StringArrayDataType, with IN computed inline. The array mode comes from
 * arrayFilterType unless arrayFilterIgnored is set or the type is null, in which case ANY_OF
 * applies.
 */
package app.condition

import app.campaign.ArrayFilterType
import app.campaign.CampaignAttributeFilter
import app.campaign.FilterOperator
import app.datatype.StringArrayDataType
import app.datatype.StringDataType
import app.diagnostics.Diagnostics
import app.text.normalize
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * A class that evaluates a condition for an array of tracked event to evaluate the condition based
 * on the operator and value provided. Supported operators are [FilterOperator.EQUAL_TO],
 * [FilterOperator.CONTAINS], [FilterOperator.STARTS_WITH], [FilterOperator.ENDS_WITH],
 * [FilterOperator.IN] and [FilterOperator.EXISTS]
 */
class StringArrayEvaluator : ConditionEvaluator {

    private val name = "ConditionEvaluator_StringArrayEvaluator"

    /**
     * Evaluate the condition based on the tracked event attributes and the provided campaign attribute filter.
     *
     * @param campaignAttributeFilter Filter wrapped around the campaign point.
     * @param trackedEventAttributes Tracked event attributes.
     * @return true if the condition is satisfied, false otherwise.
     */
    override fun evaluate2(campaignAttributeFilter: CampaignAttributeFilter, trackedEventAttributes: JsonElement):Boolean {
        Diagnostics.log { "$name evaluate(): $trackedEventAttributes" }

        // Both value and caseSensitive are required for any comparison; when either is null only
        // EXISTS passes.
        return if (campaignAttributeFilter.value != null && campaignAttributeFilter.caseSensitive!=null) {
            val arrayFilter = campaignAttributeFilter.arrayFilterType.takeIf {
                campaignAttributeFilter.arrayFilterIgnored.not()
            } ?: ArrayFilterType.ANY_OF

            // Each element is read through content, so a non-string primitive is compared as its
            // literal text, while a non-array attribute or a nested object or array element
            // throws.
            val data = StringArrayDataType(trackedEventAttributes.jsonArray.map { element ->
                StringDataType(
                    element.jsonPrimitive.content, campaignAttributeFilter.caseSensitive!!)
            })
            // An empty tracked array returns false before dispatch, so even EXISTS fails.
            if(data.values.isEmpty()){
                Diagnostics.log { "$name evaluate(): tracked value is empty" }
                return false
            }
            when (campaignAttributeFilter.operator) {
                FilterOperator.EQUAL_TO -> {
                    // Only the filter side is normalized in this call; each tracked StringDataType
                    // received the caseSensitive flag when it was built.
                    data.matchesEquals(campaignAttributeFilter.value!!.jsonPrimitive.content.normalize(
                        campaignAttributeFilter.caseSensitive!!), arrayFilter)
                }

                FilterOperator.CONTAINS -> {
                    data.matchesContains(campaignAttributeFilter.value!!.jsonPrimitive.content.normalize(
                        campaignAttributeFilter.caseSensitive!!), arrayFilter)
                }

                FilterOperator.STARTS_WITH -> {
                    data.matchesStartsWith(campaignAttributeFilter.value!!.jsonPrimitive.content.normalize(
                        campaignAttributeFilter.caseSensitive!!), arrayFilter)
                }

                FilterOperator.ENDS_WITH -> {
                    data.matchesEndsWith(campaignAttributeFilter.value!!.jsonPrimitive.content.normalize(
                        campaignAttributeFilter.caseSensitive!!), arrayFilter)
                }

                // IN expects value to be a JSON array; each entry is normalized and compared with
                // element.normalizedValue. Example: tracked ["a", "b"] and filter ["b"] give true
                // under ANY_OF and false under ALL_OF, since "a" is absent from the filter.
                FilterOperator.IN -> {
                    val filterValues = campaignAttributeFilter.value!!.jsonArray.map { value ->
                        value.jsonPrimitive.content.normalize(campaignAttributeFilter.caseSensitive!!)
                    }
                    // ANY_OF returns on the first hit and ALL_OF on the first miss; reaching the
                    // end means no hit for ANY_OF or no miss for ALL_OF.
                    data.values.forEach { element->
                        val contains = filterValues.contains(element.normalizedValue)
                        if(contains){
                            if(arrayFilter == ArrayFilterType.ANY_OF){
                                return true
                            }
                        }else if(arrayFilter == ArrayFilterType.ALL_OF){
                            return false
                        }
                    }
                    arrayFilter == ArrayFilterType.ALL_OF
                }

                FilterOperator.EXISTS -> {
                    true
                }

                else -> {
                    Diagnostics.log { "$name evaluate(): operator not supported" }
                    false
                }
            }
        }else{
            Diagnostics.log { "$name evaluate(): filter value or caseSensitive or arrayFilterType is null" }
            return campaignAttributeFilter.operator == FilterOperator.EXISTS
        }
    }
}
