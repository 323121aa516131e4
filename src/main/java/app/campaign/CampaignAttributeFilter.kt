package app.campaign

import kotlinx.serialization.json.JsonElement

/**
 * One condition of a campaign's trigger: the operator, the filter value (value1 is the second bound
 * of BETWEEN), how strings compare, how an array attribute must match, and how a date value reads.
 */
data class CampaignAttributeFilter(
    val operator: FilterOperator,
    val value: JsonElement? = null,
    val value1: JsonElement? = null,
    val caseSensitive: Boolean? = null,
    val arrayFilterType: ArrayFilterType? = null,
    val arrayFilterIgnored: Boolean = false,
    val valueType: ValueType? = null
)
