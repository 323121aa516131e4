/*
 * Plain holder of layout settings for a view type, exposed through getters; unlike the Gson models
 * it has no SerializedName keys and is not Serializable.
 */
package app.model

import showcase.ui.LazyLayoutType

data class ViewTypeMappings(
    private val topCategoryBar: Boolean,
    private val topActionBar: Boolean,
    private val dynamicWidth: Int,
    private val viewTypeLazyLayout: LazyLayoutType
) {
    fun getTopCategoryBar(): Boolean {
        return topCategoryBar
    }

    fun getTopActionBar(): Boolean {
        return topActionBar
    }

    fun getDynamicWidth(): Int {
        return dynamicWidth
    }

    fun getViewTypeLazyLayout(): LazyLayoutType {
        return viewTypeLazyLayout
    }
}
