/*
 * Carries a template name, card id and widget id, and toString prints all three fields.
 */
package app.push

/*
 * Tracking meta data class
 */
internal class TemplateTrackingMeta(val templateName: String, val cardId: Int, val widgetId: Int) {
	override fun toString(): String {
		return "TemplateTrackingMeta(templateName='$templateName', cardId=$cardId, widgetId=$widgetId)"
	}
}
