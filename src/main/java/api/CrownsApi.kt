package api

/** The economy service calls of the crowns wallet: app.api2.ApiUtils. */
typealias CrownsApi = app.api2.ApiUtils
