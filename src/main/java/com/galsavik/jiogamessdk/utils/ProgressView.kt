package com.galsavik.jiogamessdk.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The row of progress bars over the tournament stories, one per story. Each bar fills over the
 * story duration, then the next one starts; when the last has filled the listener is told.
 */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface ProgressCompleteListener {
        fun onComplete()
    }

    private val bars = ArrayList<ProgressBar>()
    private var storyDuration = 0L
    private var animator: ObjectAnimator? = null
    private var listener: ProgressCompleteListener? = null
    private var finished = false

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesListener(listener: ProgressCompleteListener?) {
        this.listener = listener
    }

    fun setStoriesCount(count: Int) {
        animator?.cancel()
        removeAllViews()
        bars.clear()
        for (i in 0 until count) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = MAX
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            bars.add(bar)
        }
    }

    fun setStoryDuration(duration: Long) {
        storyDuration = duration
    }

    /**
     * Fills the bars before index, empties those after it and starts filling bar index.
     */
    fun startFrom(index: Int) {
        animator?.cancel()
        finished = false
        for (i in bars.indices) {
            bars[i].progress = if (i < index) MAX else 0
        }
        start(index)
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun isFinished(): Boolean = finished

    private fun start(index: Int) {
        if (index !in bars.indices) return
        val anim = ObjectAnimator.ofInt(bars[index], "progress", 0, MAX)
        anim.duration = storyDuration
        anim.interpolator = LinearInterpolator()
        anim.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                if (index + 1 < bars.size) {
                    start(index + 1)
                } else {
                    finished = true
                    listener?.onComplete()
                }
            }
        })
        animator = anim
        anim.start()
    }

    private companion object {
        const val MAX = 1000
    }
}
