/*
 * Groups TemplateChildren entries under a template name at an integer position, decoded from JSON
 * by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Children(
    @SerializedName("position"          ) var position         : Int,
    @SerializedName("template_children" ) var templateChildren : List<TemplateChildren>,
    @SerializedName("template_name"     ) var templateName     : String
)
