package app.livestream

/** What went wrong with an event or a dialog; NULL when nothing did (a plain dismiss). */
enum class EventError {
    NULL
}
