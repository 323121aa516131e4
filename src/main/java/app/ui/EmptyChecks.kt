/*
 * Reports whether an item's details are empty; paramName is not consulted.
 */
package app.ui

object EmptyChecks {
    fun isEmpty2(item: MainResponseItem, paramName: String): Boolean = item.details.isEmpty()
}
