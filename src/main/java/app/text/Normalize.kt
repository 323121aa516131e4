package app.text

import text.CaseNormalizer

fun String.normalize(isCaseSensitive: Boolean): String = CaseNormalizer.normalize(this, isCaseSensitive)
