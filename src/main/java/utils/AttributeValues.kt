package utils

import org.json.JSONObject

/** The value as an attribute holds it: null becomes JSON null, anything else is kept as it is. */
fun Any?.toAttributeValue(): Any = this ?: JSONObject.NULL
