package app.ui

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes on one click and drops the clicks that follow it within a second,
 * so a double tap opens a screen once.
 */
abstract class SingleClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSingleClick(v)
    }
}
