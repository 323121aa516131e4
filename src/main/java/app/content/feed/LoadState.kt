package app.content.feed

/** Where a feed's loading stands. */
enum class LoadState {
    LOADING, LOADED, FAILURE
}
