package json

import org.json.JSONArray

/** The strings as a JSONArray, in iteration order. */
fun Iterable<String>.toJsonArray(): JSONArray = JSONArray().also { array -> forEach { array.put(it) } }
