package app.ui

import android.view.View
import com.galsavik.jiogamessdk.activity.arena.GPArena

class ArenaHideAndResetLambda(private val arena: GPArena): () -> Unit {
    override fun invoke() {
        arena.binding.C.visibility = View.GONE
        arena.binding.u.background = null
        arena.binding.j.alpha = 1f
        if (arena.fabMenuOpen)
            arena.hideFabMenu()
        arena.vibrateDevice()
    }
}

class ArenaHideLambda(private val arena: GPArena) : () -> Unit {
    override fun invoke() {
        arena.binding.C.visibility = View.GONE
        arena.binding.u.background = null
        arena.binding.j.alpha = 1f
        if (arena.fabMenuOpen)
            arena.hideFabMenu()
    }
}
