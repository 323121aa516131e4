package app.campaign

/** For an array attribute: whether any element or all elements must match. */
enum class ArrayFilterType {
    ANY_OF, ALL_OF
}
