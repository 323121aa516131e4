/*
 * Like and dislike click flags and counts, defaulting to false and zero.
 */
package app.livestream

data class LikeDislikeUiState(
    val likeClicked: Boolean = false,
    val dislikeClicked: Boolean = false,
    val likeCount: Int = 0,
    val dislikeCount: Int = 0
)
