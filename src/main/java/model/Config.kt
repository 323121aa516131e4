package model

/**
 * The app's global configuration as the crowns wallet reads and caches it (core.UtilsCore.config,
 * fetched by api.CrownsApi.getConfig): the same reply as app.api2.ApiUtils.fetchAppConfig.
 */
typealias Config = app.account.AppConfigResponse
