package parsing

/**
 * Reads the ids that arrive as text where an int is stored.
 */
object IntParser {
    /**
     * The decimal int in [value]; text that is not one throws NumberFormatException.
     */
    fun parse(value: String): Int = Integer.parseInt(value)
}
