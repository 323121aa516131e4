/*
 * Requests claim data for the activity's claimId from the video view model.
 */
package com.galsavik.jiostreamminisdk.media3

internal suspend fun ClaimLoader(activity: VideoPlayerActivity) {
        VideoPlayerActivity.getVideoViewModel(activity).getClaimsDataForVideoPlayer(activity.claimId)
    }
