package app.sdk.util

/** The reasons a viewer can report a video for; the report dialog lists them and sends the chosen one as the report type. */
object ReportReasons {
    private val reasons = listOf(
        "sexual content",
        "violent or repulsive content",
        "hateful or abusive content",
        "harassment or bullying",
        "harmful or dangerous acts",
        "spam or misleading"
    )

    fun getReasonList(): List<String> = reasons
}
