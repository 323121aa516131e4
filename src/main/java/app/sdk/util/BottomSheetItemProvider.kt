/*
 * Maps a bottom-sheet content type and theme to the ordered list of icon-and-label rows for that
 * sheet. Each private builder picks the dark drawable for ThemeMode.DARK and the light one for any
 * other mode. getBottomSheetItems assembles rows per content type, and the comment row ends every
 * non-empty list.
 */
package app.sdk.util

import app.livestream.BottomSheetContentType
import showcase.ui.IconListItem
import theme.ThemeMode

class BottomSheetItemProvider {
    private fun createPinChatItem(
        sdkTheme: ThemeMode
    ) = IconListItem(
        if (sdkTheme == ThemeMode.DARK) R.drawable.pin_chat_dark else R.drawable.pin_chat,
        R.string.pin_chat
    )

    private fun createCommentItem(
        sdkTheme: ThemeMode
    ) = IconListItem(
        if (sdkTheme == ThemeMode.DARK) R.drawable.comment_dark else R.drawable.comment,
        R.string.comment
    )

    private fun createVideoItem(
        sdkTheme: ThemeMode
    ) = IconListItem(
        if (sdkTheme == ThemeMode.DARK) R.drawable.video_dark else R.drawable.video,
        R.string.video
    )

    /**
     * This is the only row built with a third drawable, a themed trailing icon.
     */
    private fun createSettingsItem(
        sdkTheme: ThemeMode
    ) = IconListItem(
        if (sdkTheme == ThemeMode.DARK) R.drawable.settings_dark else R.drawable.settings,
        R.string.settings,
        if (sdkTheme == ThemeMode.DARK) R.drawable.settings_trailing_dark
        else R.drawable.settings_trailing
    )

    /**
     * As an expression with no else branch, this when must name every content type, so a new one
     * needs its own case here; each list is returned in the order written.
     */
    fun getBottomSheetItems(
        bottomSheetContentType: BottomSheetContentType,
        sdkTheme: ThemeMode,
        commentsEnabled: Boolean
    ): List<IconListItem> = when (bottomSheetContentType) {
        BottomSheetContentType.VIDEO -> listOf(
            createVideoItem(sdkTheme),
            createCommentItem(sdkTheme)
        )

        BottomSheetContentType.COMMENT -> listOf(
            createCommentItem(sdkTheme)
        )

        BottomSheetContentType.SETTINGS -> listOf(
            createSettingsItem(sdkTheme),
            createVideoItem(sdkTheme),
            createCommentItem(sdkTheme)
        )

        BottomSheetContentType.LIVE_STREAM_PIN_CHAT -> listOf(
            createPinChatItem(sdkTheme),
            createCommentItem(sdkTheme)
        )

        // A closed sheet lists nothing; the creator's sheet is its own dialog, not this list.
        BottomSheetContentType.NULL, BottomSheetContentType.CREATOR -> emptyList()
    }
}
