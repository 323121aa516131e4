/*
 * Loads the per-claim state of the video player through the activity's view models. It first sets
 * the token and checks whether the signing channel is followed. An approved claim then records a
 * view and a watch-history entry; any other claim gets a chat socket and its pinned chat. Comments
 * and like status are fetched last.
 */
package com.galsavik.jiostreamminisdk.media3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat.CommentResponse
import app.logging.Logger
import app.model.ClaimsResponseData
import app.sdk.util.Environment
import app.sdk.util.Resource

internal suspend fun ContentLoader(
        claim: ClaimsResponseData?,
        activity: VideoPlayerActivity, watched: MutableState<Boolean?>, environment: Environment, commentState: State<Resource<CommentResponse?>?>

) {
        // The key is the signing channel's "name#claimId", so name "news" and id "abc" give
        // "news#abc". With no claim or no channel it is an empty string, which is still sent as a
        // one-item list.
        val follow = claim?.signingChannel?.let {
            "${it.name}#${it.claimId}"
        } ?: ""

        VideoPlayerActivity.getWatchLaterViewModel(activity).token = activity.token
        VideoPlayerActivity.getChatViewModel(activity).currentClaimId = activity.token
        VideoPlayerActivity.getVideoViewModel(activity).getIsChannelFollow(mutableListOf(follow), activity.token)

        // The match ignores case, so a status of "Approved" counts; a null claim or a null
        // statusV1 takes the else branch.
        if (claim != null && claim.statusV1?.contains("approved", true) == true) {
            VideoPlayerActivity.getWatchLaterViewModel(activity).registerViewCount(claim.claimId, activity.token) { response ->
                response?.let {
                    // A null response leaves watched unchanged.
                    watched.value = it
                }
            }
            VideoPlayerActivity.getChatViewModel(activity).addToHistoryWatchedVideo(
                    activity.token,
                    claim.claimId,
                    claim.name, 0.0, 4.65
            ) { isSuccess ->
                if (isSuccess) {
                    Logger.debug("AddToHistoryWatched", "Successfully added to watched history")
                } else {
                    Logger.debug("AddToHistoryWatched", "failure to add in watched history")
                }
            }
        } else {
            // h0 is null when the claim is null or buildChatRequest returns null, and that null is
            // still stored through setWebSocket.
            val h0 = claim?.let {
                val req = VideoPlayerActivity.getPreferences(activity).buildChatRequest(it.livestreamId, environment)
                req?.let { VideoPlayerActivity.getMediaController(activity).newWebSocket(it, VideoPlayerActivity.getEventBus(activity)) }
            }
            VideoPlayerActivity.setWebSocket(activity, h0)
            // The chat so far and its pinned message come from the channel's summary; the socket adds what follows.
            claim?.let { VideoPlayerActivity.getChatViewModel(activity).fetchPinChat(activity.token, it.channelId) }
        }

        // Reads the comment state; the value itself is not used here.
        commentState.value

        claim?.let { VideoPlayerActivity.getChatViewModel(activity).fetchComments(it.claimId) }

        claim?.claimId?.let { VideoPlayerActivity.getWatchLaterViewModel(activity).checkVideoLike(it) }
    }
