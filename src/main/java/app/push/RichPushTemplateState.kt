/*
 * Flags for rich push rendering: both custom templates default to absent, and re-rendering the
 * backup template defaults to on.
 */
package app.push

internal data class RichPushTemplateState(
	val hasCustomCollapsedTemplate: Boolean = false,
	val hasCustomExpandedTemplate: Boolean = false,
	val shouldReRenderBackupTemplate: Boolean = true,
)
