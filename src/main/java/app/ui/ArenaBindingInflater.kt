package app.ui

import com.galsavik.jiogamessdk.activity.arena.ugt.UGT
import ui.UgtBinding

/**
 * Each call inflates a fresh view tree and returns a new binding over it. Nothing is cached
 * between calls.
 */
class ArenaBindingInflater(val activity: UGT) : () -> UgtBinding {
    override fun invoke(): UgtBinding {
        // With no parent and attachToRoot false, the caller must add root to a container. Layout
        // params that depend on a parent are not resolved here.
        // Each lookup searches below root. Any ID absent from the layout, or present with another
        // view type, fails here with a NullPointerException naming the resource, and a mismatched
        // type makes the cast fail. The layout's top-level element must be a LinearLayout.
        return UgtBinding.inflate(activity.layoutInflater)
    }
}
