/*
 * Holds one list row's leading icon, name and optional trailing icon as Int values.
 */
package showcase.ui

data class IconListItem(
    val leadingIcon: Int,
    val name: Int,
    val trailingIcon: Int? = null,
)
