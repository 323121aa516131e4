package text

/** The form strings are compared in: as they are when case counts, lower-cased otherwise. */
object CaseNormalizer {
    fun normalize(value: String, isCaseSensitive: Boolean): String =
        if (isCaseSensitive) value else value.lowercase()
}
