package plugin

import app.plugin.AppFlutterPlugin

/**
 * The Flutter plugin MainActivity adds to its engine.
 */
typealias EnginePlugin = AppFlutterPlugin
