/*
 * Gson-mapped, Serializable record for one template element, with SerializedName mapping the JSON
 * keys to fields. Only five fields have getters; adPosition, includeAds, sortBy and tags have none
 * here.
 */
package app.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TemplateChildren(
    @SerializedName("adPosition")
    private val adPosition: Int,
    @SerializedName("element_children")
    private val elementChildren: List<Any>,
    @SerializedName("element_id")
    private val elementId: String,
    @SerializedName("element_name")
    private val elementName: String,
    @SerializedName("element_view")
    private val elementView: String,
    @SerializedName("includeAds")
    private val includeAds: Boolean,
    @SerializedName("position")
    private val position: Int,
    @SerializedName("sort_by")
    private val sortBy: String,
    @SerializedName("tags")
    private val tags: List<String>
) : Serializable {
    /**
     * Gson fills this untyped list with its own maps, lists, strings and numbers, and reads JSON
     * numbers as Double.
     */
    fun getElementChildren(): List<Any> {
        return elementChildren
    }

    fun getElementId(): String {
        return elementId
    }

    fun getElementName(): String {
        return elementName
    }

    fun getElementView(): String {
        return elementView
    }

    fun getPosition(): Int {
        return position
    }
}
