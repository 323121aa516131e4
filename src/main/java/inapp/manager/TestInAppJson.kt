/*
 * Turns test in-app campaign models into org.json objects and into SDK attributes. A batch's JSON
 * nests one object per event, and each event nests the JSON of its current state, so the output
 * runs from batch to events to state. Meta can become JSON that carries the session start time, or
 * an Attributes set.
 */
package inapp.manager

import json.JsonBuilder
import json.toJsonArray
import model.TestInAppBatch
import model.TestInAppEvent
import model.TestInAppMeta
import model.TestInAppState
import org.json.JSONArray
import org.json.JSONObject
import properties.Attributes
import properties.AttributesBuilder
import utils.toAttributeValue

//region Batch -> JSON

internal fun TestInAppBatch.toJson(): JSONObject =
    JsonBuilder()
        .putString("campaignId", campaignId)
        .putJsonObject("moe_cid_attr", campaignAttributes)
        .putJsonArray("events", events.toJsonArray())
        .build()

internal fun TestInAppState.toJson(): JSONObject =
    JsonBuilder()
        .putString("screenName", screenName)
        .putJsonArray("context", context.toJsonArray())
        .build()

/**
 * Only the campaign id and version become attributes, under the test_cid and test_inapp_version
 * keys.
 */
internal fun TestInAppMeta.toAttributes(): Attributes =
    AttributesBuilder().run {
        addAttribute("test_cid", campaignId.toAttributeValue())
        addAttribute("test_inapp_version", version.toAttributeValue())
        // Because build() is the last expression in run, its Attributes is what this function
        // returns.
        build()
    }

//endregion

//region Event -> JSON

internal fun TestInAppEvent.toJson(): JSONObject =
    JsonBuilder()
        .putString("name", name)
        .putJsonObject("currentState", currentState.toJson())
        .putString("timestamp", timestamp)
        .putJsonObject("attributes", attributes)
        .build()

/**
 * Events keep their list order, and an empty list gives an empty array.
 */
private fun List<TestInAppEvent>.toJsonArray(): JSONArray =
    JSONArray().also { array ->
        forEach { event -> array.put(event.toJson()) }
    }

//endregion

//region Meta -> JSON

internal fun TestInAppMeta.toJson(): JSONObject =
    JsonBuilder()
        .putString("campaignId", campaignId)
        .putJsonObject("moe_cid_attr", campaignAttributes)
        .putString("test_inapp_version", version)
        .putLong("session_start_time", sessionStartTime)
        .build()

//endregion
