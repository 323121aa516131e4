package app.condition

import app.campaign.CampaignAttributeFilter
import app.campaign.FilterOperator
import app.campaign.ValueType
import app.datatype.DateDataType
import app.diagnostics.Diagnostics
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

/**
 * A class that evaluates a condition for a tracked event to evaluate the condition based on the
 * operator and value provided. Supported operators are [FilterOperator.BEFORE],
 * [FilterOperator.AFTER], [FilterOperator.ON], [FilterOperator.BETWEEN],
 * [FilterOperator.IN_THE_LAST], [FilterOperator.IN_THE_NEXT], [FilterOperator.TODAY] and
 * [FilterOperator.EXISTS]
 */
class DateEvaluator : ConditionEvaluator {

    private val name = "ConditionEvaluator_DateEvaluator"

    /**
     * Evaluate the condition based on the tracked event attributes and the provided campaign attribute filter.
     * @param campaignAttributeFilter Filter wrapped around the campaign point.
     * @param trackedEventAttributes Tracked event attributes.
     * @return true if the condition is satisfied, false otherwise.
     */
    override fun evaluate2(campaignAttributeFilter: CampaignAttributeFilter, trackedEventAttributes: JsonElement):Boolean {
        Diagnostics.log { "$name evaluate(): $trackedEventAttributes" }

        // valueType is needed to read the filter date. A filter with a value and no valueType is
        // false for every operator; with no value, TODAY and EXISTS need none.
        if (campaignAttributeFilter.valueType == null && campaignAttributeFilter.value != null){
            Diagnostics.log { "$name evaluate(): valueType can't be null for date type" }
            return false
        }

        // The tracked side is always read as an absolute date. Only the filter side honours
        // valueType.
        val from = DateDataType(
            trackedEventAttributes.jsonPrimitive.content,
            ValueType.ABSOLUTE
        )

        val matches = when {
            campaignAttributeFilter.value != null -> {
                // The filter value becomes a range using valueType. BEFORE, AFTER and ON compare
                // the tracked date against that range.
                val to = DateDataType(
                    campaignAttributeFilter.value!!.jsonPrimitive.content,
                    campaignAttributeFilter.valueType!!
                ).range

                when (campaignAttributeFilter.operator) {
                    FilterOperator.BEFORE -> from.isBefore(to)
                    FilterOperator.AFTER -> from.isAfter(to)
                    FilterOperator.ON -> from.isEqualTo(to)
                    FilterOperator.BETWEEN -> {
                        // BETWEEN needs value1 as its second bound. Without it evaluate2 returns
                        // false at once.
                        if (campaignAttributeFilter.value1 == null){
                            Diagnostics.log { "$name evaluate(): value1 can't be null for between operator" }
                            return false
                        }else{
                            from.isBetween(
                                to,
                                DateDataType(
                                    campaignAttributeFilter.value1!!.jsonPrimitive.content,
                                    campaignAttributeFilter.valueType!!
                                ).range
                            )
                        }
                    }

                    // Passes when the tracked date lies between the filter point and now, in the
                    // device's default time zone.
                    FilterOperator.IN_THE_LAST -> {
                        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        from.isBetween(to, now)
                    }

                    // Passes when the tracked date lies between now and the filter point. This is
                    // the mirror of IN_THE_LAST.
                    FilterOperator.IN_THE_NEXT -> {
                        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                        from.isBetween(now, to)
                    }

                    FilterOperator.EXISTS -> true

                    else -> {
                        Diagnostics.log { "$name evaluate(): operator not supported" }
                        false
                    }
                }
            }
            else -> {
                // With no filter value, only TODAY and EXISTS can pass. TODAY compares against the
                // current local date and time.
                when (campaignAttributeFilter.operator) {
                    FilterOperator.TODAY -> from.isEqualTo(
                        Clock.System.now().toLocalDateTime(
                            TimeZone.currentSystemDefault()
                        )
                    )

                    FilterOperator.EXISTS -> true
                    else -> false
                }
            }
        }

        return matches
    }
}
