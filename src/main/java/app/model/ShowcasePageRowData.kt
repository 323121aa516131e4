/*
 * One showcase row: a required TemplateChildren plus an optional Children and optional claim,
 * category or creator result lists.
 */
package app.model

/**
 * Every field except templateChildren defaults to null, so callers pass just the lists a row
 * carries.
 */
data class ShowcasePageRowData(val children: Children? = null,
                               val templateChildren: TemplateChildren,
                               val claimsResponse: List<ClaimsResponseData>? = null,
                               val categoryResponse: List<CategoryResponseData>? = null,
                               val creatorResponse: List<CreatorResponseData>? = null)
