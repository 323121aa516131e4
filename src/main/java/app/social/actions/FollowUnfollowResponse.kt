/*
 * Success flag with nullable error and data strings; it has no JSON key annotations.
 */
package app.social.actions

data class FollowUnfollowResponse(
    var success: Boolean,
    var error: String?,
    var data: String?,
)
