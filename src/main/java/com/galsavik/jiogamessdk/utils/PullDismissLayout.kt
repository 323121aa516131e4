/*
 * A FrameLayout that never takes touches from its children but consumes every touch that reaches
 * it directly. It keeps a StoryNavigationListener, passed in through a setter, and the system's
 * minimum fling velocity.
 */
package com.galsavik.jiogamessdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.galsavik.jiogamessdk.utils.StoryNavigationListener

class PullDismissLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var minFlingVelocity = 0f
    private var touchCallbacks: StoryNavigationListener? = null

    init {
        initFlingVelocity(context)
    }

    private fun initFlingVelocity(context: Context) {
        // In a layout preview no ViewConfiguration is read, so minFlingVelocity stays 0.
        if (!isInEditMode) {
            val vc = ViewConfiguration.get(context)
            minFlingVelocity = vc.scaledMinimumFlingVelocity.toFloat()
        }
    }

    fun setmTouchCallbacks(listener: StoryNavigationListener?) {
        touchCallbacks = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Children always get touches first.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true claims the gesture, so its later events come here.
        return true
    }
}
