package deeplink

import app.utils.SdkFacade

/**
 * The economy SDK's facade under the name Navigator opens its deep links (launchDeeplink) by.
 */
typealias DeeplinkLauncher = SdkFacade
