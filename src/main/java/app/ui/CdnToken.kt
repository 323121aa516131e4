package app.ui

/** The CDN token holder of the login payload ("cdn_dict"), under the name Payload gives it. */
typealias CdnToken = CdnDict
