package model

import org.json.JSONObject

/** A batch of test in-app events sent for one campaign. */
data class TestInAppBatch(
    val campaignId: String,
    val campaignAttributes: JSONObject,
    val events: List<TestInAppEvent>
)

/** One event of a test in-app session, with the screen state it happened in. */
data class TestInAppEvent(
    val name: String,
    val currentState: TestInAppState,
    val timestamp: String,
    val attributes: JSONObject
)

/** The screen a test in-app event happened on and the contexts set at that time. */
data class TestInAppState(val screenName: String?, val context: Set<String>)

/** A running test in-app session: its campaign, the campaign's attributes, version and start time. */
data class TestInAppMeta(
    val campaignId: String,
    val campaignAttributes: JSONObject,
    val version: String,
    val sessionStartTime: Long
)
