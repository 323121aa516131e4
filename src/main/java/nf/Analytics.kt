package nf

typealias Analytics = app.analytics.Analytics
