package app.plugin;

/**
 * Both engine hooks are empty, so attach and detach change nothing.
 */
public class AppFlutterPlugin implements do_.a_2 {

    @Override
    public void onAttachedToEngine(do_.a_2.b_2 binding) {
    }

    @Override
    public void onDetachedFromEngine(do_.a_2.b_2 binding) {
    }
}
