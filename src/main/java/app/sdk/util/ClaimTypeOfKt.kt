package app.sdk.util

/** The ClaimType a row's view type names, or null (String.toEnumOrNull). */
fun claimTypeOf(viewType: String): ClaimType? = viewType.toEnumOrNull()
