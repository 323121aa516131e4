package app.campaign

/** How a campaign filter compares the tracked attribute with its value. */
enum class FilterOperator {
    EQUAL_TO, CONTAINS, STARTS_WITH, ENDS_WITH, IN, EXISTS,
    LESS_THAN, GREATER_THAN, BETWEEN,
    BEFORE, AFTER, ON, TODAY, IN_THE_LAST, IN_THE_NEXT
}
