package com.galsavik.jioads.native_.utils

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

/**
 * Runs callback on the main thread every refreshSeconds while not paused.
 */
class NativeAdRefreshManager(private val refreshSeconds: Int) {
    var callback: Runnable? = null
    var timer: Timer? = null
    var task: TimerTask? = null
    var isPaused = false

    fun startRefresh() {
        cancelRefresh()
        if (refreshSeconds <= 0) {
            return
        }
        val newTimer = Timer()
        val newTask = object : TimerTask() {
            override fun run() {
                if (!isPaused) {
                    callback?.let { Handler(Looper.getMainLooper()).post(it) }
                }
            }
        }
        timer = newTimer
        task = newTask
        newTimer.schedule(newTask, refreshSeconds * 1000L, refreshSeconds * 1000L)
    }

    fun cancelRefresh() {
        task?.cancel()
        timer?.cancel()
        task = null
        timer = null
    }

    fun pauseRefresh() {
        isPaused = true
    }

    fun resumeRefresh() {
        isPaused = false
    }
}
