package app.ui

/**
 * What the games home is told once its header tabs are answered (UtilApi.Instance.fetchHomeHeaders).
 */
interface EmptySongsCallback {
    fun onEmptySongs()
}
