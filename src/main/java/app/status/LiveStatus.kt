package app.status

/** Whether a claim's status (statusV1) is a live stream: exactly "live", as VideoBox checks it. */
fun isLiveStatus(status: String?): Boolean = status == "live"
