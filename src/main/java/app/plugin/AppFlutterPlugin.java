/*
 * Implements a Flutter plugin whose attach and detach callbacks are empty, so nothing is
 * registered with or released from the engine.
 */
package app.plugin;

public class AppFlutterPlugin implements io.flutter.embedding.engine.plugins.FlutterPlugin {

    @Override
    public void onAttachedToEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
    }
}
