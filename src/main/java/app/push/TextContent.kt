/*
 * Holds a notification's title, message and summary with value equality over all three. hashCode
 * folds them in that order with multiplier 31, so equal objects hash alike.
 */
package app.push

internal class TextContent(
	val title: CharSequence,
	val message: CharSequence,
	val summary: CharSequence,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TextContent) return false
		if (title != other.title) return false
		if (message != other.message) return false
		if (summary != other.summary) return false
		return true
	}

	override fun hashCode(): Int {
		var result = title.hashCode()
		result = 31 * result + message.hashCode()
		result = 31 * result + summary.hashCode()
		return result
	}

	override fun toString(): String {
		return "TextContent(title=$title, message=$message, summary=$summary)"
	}

}
