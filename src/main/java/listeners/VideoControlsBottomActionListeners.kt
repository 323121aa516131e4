package listeners

/** The player's action row below the video: like or unlike, share, open the comments, open the more-options sheet. */
interface VideoControlsBottomActionListeners {
    fun setLike(isLiked: Boolean)
    fun share()
    fun comment()
    fun report3d()
}
