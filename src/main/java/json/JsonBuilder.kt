package json

import org.json.JSONArray
import org.json.JSONObject

/** Builds a JSONObject one key at a time. */
class JsonBuilder {
    private val json = JSONObject()

    fun putString(key: String, value: String?): JsonBuilder = apply { json.put(key, value) }

    fun putLong(key: String, value: Long): JsonBuilder = apply { json.put(key, value) }

    fun putJsonObject(key: String, value: JSONObject?): JsonBuilder = apply { json.put(key, value) }

    fun putJsonArray(key: String, value: JSONArray?): JsonBuilder = apply { json.put(key, value) }

    fun build(): JSONObject = json
}
