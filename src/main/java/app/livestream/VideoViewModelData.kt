/*
 * Groups the video action, showcase page and video player view models so they travel together as
 * one required bundle.
 */
package app.livestream

import app.showcase.viewmodel.ShowcasePageViewModel
import lorlelia.VideoActionViewModel
import video.player.viewmodel.VideoPlayerViewModel

data class VideoViewModelData(
    val videoActionViewModel: VideoActionViewModel,
    val showcasePageViewModel: ShowcasePageViewModel,
    val videoPlayerViewModel: VideoPlayerViewModel
)
