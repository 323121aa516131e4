/*
 * Wraps the game list result in a one-entry map and passes that map to the callback. The map goes
 * from the constructor key to the response body, or to null on network failure or a non-200 code.
 * Exceptions thrown while building the map or inside the callback are caught and logged in each
 * branch.
 */
package app.util

import app.ui.CategoryListResponse
import app.ui.ResponseUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for game list API.
 * Extracts game list from the response body and stores it in a Map<Int, CategoryListResponse?>.
 * Handles success (200), non-200 errors, and failure cases.
 */
class GameListCallback(
    private val key: Int,
    private val callback: (Map<Int, CategoryListResponse?>) -> Unit
) : Callback<CategoryListResponse> {

    override fun onFailure(call: Call<CategoryListResponse>, t: Throwable) {
        // This log uses a fixed tag string rather than UtilApi's tag.
        utils.logMessage(0,"onFailure getGameList", t.message.toString())
        try {
            val map = mutableMapOf<Int, CategoryListResponse?>()
            map.put(key, null)
            callback.invoke(map)
        } catch (obj: Exception) {
         utils.logMessage(0,UtilApi.instance.getTag(), "exception getGameList onFailure: ${obj.message}")
        }
    }

    override fun onResponse(call: Call<CategoryListResponse>, response: Response<CategoryListResponse>) {
        if (ResponseUtils.getResponseCode(call, "call", response, "response") == 200) {
            try {
                val map = mutableMapOf<Int, CategoryListResponse?>()
                // A 200 with an empty body also maps key to null, so callers cannot tell it apart
                // from a failure by the map alone.
                map.put(key, response.body())
                callback.invoke(map)
            } catch (obj: Exception) {
                utils.logMessage(0,UtilApi.instance.getTag(), "exception getGameList 200: ${obj.message}")
            }
        } else {
            try {
                val map = mutableMapOf<Int, CategoryListResponse?>()
                map.put(key, null)
                callback.invoke(map)
            } catch (obj: Exception) {
                utils.logMessage(0,UtilApi.instance.getTag(), "exception getGameList !200: ${obj.message}")
            }
        }
    }
}
