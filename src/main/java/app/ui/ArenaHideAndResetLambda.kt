/*
 * Two function objects that dismiss the arena tutorial. They hide the tutorial button, clear the
 * overlay background, restore the fab to full opacity and close the fab menu if it is open; only
 * the first one vibrates.
 */
package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.GPArena

class ArenaHideAndResetLambda(private val arena: GPArena): () -> Unit {
    override fun invoke() {
        arena.binding.fabTutorial.visibility = View.GONE
        arena.binding.tutorialOverlay.background = null
        arena.binding.fab.alpha = 1f
        if (arena.fabMenuOpen)
            arena.hideFabMenu()
        // Vibration comes after all the view changes. ArenaHideLambda below runs the same steps
        // without it.
        arena.vibrateDevice()
    }
}

class ArenaHideLambda(private val arena: GPArena) : () -> Unit {
    override fun invoke() {
        arena.binding.fabTutorial.visibility = View.GONE
        arena.binding.tutorialOverlay.background = null
        arena.binding.fab.alpha = 1f
        if (arena.fabMenuOpen)
            arena.hideFabMenu()
    }
}
