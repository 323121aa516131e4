package app.ui

import android.content.Context

class StartupCoroutine(private val manager: TournamentViewHolder3, context: Context) {
    private val context = context
    /**
     * This only forwards the context captured at construction to applyBlurBackground.
     */
    fun execute() {
        manager.applyBlurBackground(context)
    }
}
