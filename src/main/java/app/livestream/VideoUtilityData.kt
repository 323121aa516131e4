/*
 * Selected quality label plus count-updated and pin-chat-visibility flags, all required.
 */
package app.livestream

data class VideoUtilityData(
    val qualitySelected: String,
    val isCountUpdated: Boolean,
    val isPinChatVisible: Boolean
)
