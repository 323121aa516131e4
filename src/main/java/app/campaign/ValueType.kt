package app.campaign

/** How a filter's date value reads: an absolute date, a time span in the past or the future, or a string. */
enum class ValueType {
    ABSOLUTE, PAST, FUTURE, STRING
}
