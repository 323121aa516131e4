package app.analytics

/** One video stream's play log (the "vidstrm" entries of an analytics body): AnalyticsPlayLogsEventsData. */
typealias VideoStream = AnalyticsPlayLogsEventsData
