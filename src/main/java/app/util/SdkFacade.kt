package app.util

/**
 * MiniAppManager under the name Navigator's launchers use for it (its isOnline, logMessage and
 * lastPlayedGame). The economy's facade is app.utils.SdkFacade, which its callers import.
 */
typealias SdkFacade = MiniAppManager
