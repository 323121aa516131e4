package inapp.model

/** How an in-app meta sync was asked for: IMMEDIATE with a sync request skips the interval check. */
enum class SyncType {
    IMMEDIATE
}
