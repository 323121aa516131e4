/*
 * Checks a campaign filter against a tracked attribute that holds an array of numbers. Each
 * tracked element becomes a NumberDataType inside a NumberArrayDataType, the array mode is
 * resolved, and the operator picks a matching method on that array type; IN is computed inline
 * here. When the filter has no value, EXISTS is the only operator that can pass.
 */
package app.condition

import app.campaign.ArrayFilterType
import app.campaign.CampaignAttributeFilter
import app.campaign.FilterOperator
import app.datatype.NumberArrayDataType
import app.datatype.NumberDataType
import app.diagnostics.Diagnostics
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/**
 * A class that evaluates a condition for an array of tracked event to evaluate the condition based
 * on the operator and value provided. Supported operators are [FilterOperator.EQUAL_TO],
 * [FilterOperator.LESS_THAN], [FilterOperator.GREATER_THAN], [FilterOperator.BETWEEN],
 * [FilterOperator.IN] and [FilterOperator.EXISTS]
 */
internal class DoubleArrayEvaluator : ConditionEvaluator {

    private val name = "ConditionEvaluator_DoubleArrayEvaluator"

    /**
     * Evaluate the condition based on the tracked event attributes and the provided campaign attribute filter.
     * @param campaignAttributeFilter Filter wrapped around the campaign point.
     * @param trackedEventAttributes Tracked event attributes.
     * @return true if the condition is satisfied, false otherwise.
     */
    override fun evaluate2(campaignAttributeFilter: CampaignAttributeFilter, trackedEventAttributes: JsonElement):Boolean {
        Diagnostics.log { "$name evaluate(): $trackedEventAttributes" }

        return if (campaignAttributeFilter.value!=null) {
            // Parsing happens before any operator check, so a tracked value that is not a JSON
            // array, or an element that is not a number, throws here instead of yielding false.
            val data = NumberArrayDataType(trackedEventAttributes.jsonArray.map { value ->
                NumberDataType(value.jsonPrimitive.double)
            })

            // An empty tracked array fails every operator, EXISTS included, because this return
            // comes before the dispatch.
            if(data.elements.isEmpty()){
                Diagnostics.log { "$name evaluate(): tracked value is empty" }
                return false
            }

            // The filter's arrayFilterType is used only when arrayFilterIgnored is false; an
            // ignored or null type falls back to ANY_OF.
            val arrayFilter = campaignAttributeFilter.arrayFilterType.takeIf {
                campaignAttributeFilter.arrayFilterIgnored.not()
            } ?: ArrayFilterType.ANY_OF

            when (campaignAttributeFilter.operator) {
                FilterOperator.EQUAL_TO -> {
                    data.matchesEqualTo(campaignAttributeFilter.value!!.jsonPrimitive.double,arrayFilter)
                }
                FilterOperator.LESS_THAN -> {
                    data.matchesLessThan(campaignAttributeFilter.value!!.jsonPrimitive.double,arrayFilter)
                }
                FilterOperator.GREATER_THAN -> {
                    data.matchesGreaterThan(campaignAttributeFilter.value!!.jsonPrimitive.double,arrayFilter)
                }
                FilterOperator.BETWEEN -> {
                    // BETWEEN reads value as one bound and value1 as the other; without value1 the
                    // whole condition is false.
                    if (campaignAttributeFilter.value1 == null){
                        Diagnostics.log { "$name evaluate(): value1 can't be null for between operator" }
                        return false
                    }else{
                        data.matchesBetween(campaignAttributeFilter.value!!.jsonPrimitive.double,
                            campaignAttributeFilter.value1!!.jsonPrimitive.double, arrayFilter)
                    }
                }
                // IN expects value to be a JSON array of numbers, compared by exact double
                // equality. Example: tracked [1, 2] and filter [2, 3] give true for ANY_OF, since
                // 2 is found, and false for ALL_OF, since 1 is missing.
                FilterOperator.IN -> {
                    val filterValues = campaignAttributeFilter.value!!.jsonArray.map { value ->
                        value.jsonPrimitive.double
                    }

                    // The loop stops early: ANY_OF returns true on the first hit and ALL_OF
                    // returns false on the first miss.
                    data.elements.forEach { element->
                        val contains = filterValues.contains(element.value)
                        if(contains){
                            if(arrayFilter == ArrayFilterType.ANY_OF){
                                return true
                            }
                        }else if(arrayFilter == ArrayFilterType.ALL_OF){
                            return false
                        }
                    }
                    // Finishing the loop means ALL_OF saw no miss, so true, while ANY_OF saw no
                    // hit, so false.
                    arrayFilter == ArrayFilterType.ALL_OF
                }
                FilterOperator.EXISTS -> true
                else -> {
                    Diagnostics.log { "$name evaluate(): operator not supported" }
                    false
                }
            }
        }else{
            Diagnostics.log { "$name evaluate(): filter value or arrayFilterType is null" }
            campaignAttributeFilter.operator==FilterOperator.EXISTS
        }
    }
}
