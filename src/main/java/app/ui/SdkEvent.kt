package app.ui

/** Events the SDK hands to the host app through UtilApi.sendEvent (ExtraDataHook.onGamesEvent). */
enum class SdkEvent {
    TOURNAMENT_CREATED
}
