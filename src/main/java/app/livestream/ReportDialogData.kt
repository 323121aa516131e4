/*
 * Pairs a report id with its entity, both required strings.
 */
package app.livestream

data class ReportDialogData(
    val reportId: String,
    val reportEntity: String
)
