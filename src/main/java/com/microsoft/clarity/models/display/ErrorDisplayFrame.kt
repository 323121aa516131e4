package com.microsoft.clarity.models.display

/**
 * An error frame of the session display: when it happened and in which activity. Every field has
 * a default, so ErrorDisplayFrameJsonAdapter fills the ones a JSON object leaves out.
 */
data class ErrorDisplayFrame(
    val timestamp: Long = 0L,
    val activityName: String = "",
    val activityId: Int = 0
)
