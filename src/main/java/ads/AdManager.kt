package ads

/** The host's ad manager that the arena game screen hands to its JavaScript bridge (app/ads/JioAdManager.kt). */
typealias AdManager = app.ads.JioAdManager
