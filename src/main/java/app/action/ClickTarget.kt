/*
 * Enumerates three click targets: a screen, a deep link or a rich landing page.
 */
package app.action

internal enum class ClickTarget {
    SCREEN,
    DEEP_LINKING,
    RICH_LANDING,
    ;
}
