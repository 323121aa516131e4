package channel

import io.flutter.plugin.common.MethodChannel

/**
 * The host's Flutter method channel: MainActivity answers the Dart side's calls on its named
 * channels through it.
 */
typealias GameApi = MethodChannel
