package app.sdk.util

/**
 * The tabs of a video's additional content; UserColors.toDisplayName turns a name such as
 * MORE_FROM_CHANNEL into "More From Channel".
 */
enum class NameStyle {
    TRENDING,
    MORE_FROM_CHANNEL,
    CONTINUE_WATCHING
}
