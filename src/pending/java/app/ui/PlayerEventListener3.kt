package app.ui

import android.view.View
import app.util.MiniAppManager
import app.media.c0_2
import app.media.e0_2

internal class PlayerEventListener3(private val host: VideoPlayerViewHolder) : e0_2.d_2 {

    override fun G(state: Int) {
        // States 2 and 3 show and hide the progress bar. States 1 and 4 leave it unchanged, and
        // any other value is only logged.
        when (state) {
            2 -> host.binding.progressBar.visibility = View.VISIBLE
            3 -> host.binding.progressBar.visibility = View.GONE
            1, 4 -> Unit
            else -> MiniAppManager.utils.logMessage(0, host.className, "Video Player state: UNKNOWN ($state)")
        }
    }

    override fun H(error: c0_2) {
        super.H(error)
        MiniAppManager.utils.logMessage(0, host.className, "Player error: ${error.message}")
    }

    override fun m0(error: c0_2?) {
        super.m0(error)
        MiniAppManager.utils.logMessage(0, host.className, "onPlayerErrorChanged error: ${error?.message}")
    }
}
