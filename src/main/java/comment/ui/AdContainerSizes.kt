package comment.ui

/** The layout shown below the player: the video's details, its description, or its comments and chat. */
enum class AdContainerSizes {
    NORMAL, DESCRIPTION, CHAT
}
