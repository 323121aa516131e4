/*
 * Gson-mapped payload: a list of URI strings plus a total count.
 */
package response

import com.google.gson.annotations.SerializedName

data class ElementResponseData(
    @SerializedName("uris")
    val uris: List<String>,
    @SerializedName("totalCount")
    val totalCount: Long
)
