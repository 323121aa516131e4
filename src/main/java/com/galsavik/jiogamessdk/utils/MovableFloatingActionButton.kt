/*
 * Makes a floating action button that the user can drag around the screen. On release it animates
 * to a fixed margin from the nearer side edge, at a height worked out from the display size. A
 * release with little movement counts as a click. Every touch goes first to a GestureDetector,
 * whose long press sets the dragging flag, calls onLongPressListener and drops the elevation to
 * zero. ACTION_DOWN records the press point and offset, which ACTION_MOVE and ACTION_UP then read,
 * and ACTION_UP restores the elevation.
 */
package com.galsavik.jiogamessdk.utils

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.view.ViewCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MovableFloatingActionButton(context: Context, attributeSet: AttributeSet?) :
    FloatingActionButton(context, attributeSet), View.OnTouchListener {

    /**
     * Set on ACTION_DOWN and on long press, cleared on ACTION_UP; ACTION_MOVE only moves the view
     * while it is set.
     */
    private var dragging = false

    var onLongPressListener: (() -> Unit)? = null
    var onDragListener: (() -> Unit)? = null

    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * Distance from the touch point to the view's corner at press time, so the view keeps the same
     * position under the finger while moving.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    private var gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onLongPress(e: MotionEvent) {
            dragging = true
            onLongPressListener?.invoke()
            ViewCompat.setElevation(this@MovableFloatingActionButton, 0f)
        }

    })

    /**
     * Truncates, e.g. 16dp at density 2.75 gives 44px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()

    companion object {
        const val defaultMargin = 8
    }
    init {
        // The view listens to its own touches, so every event passes through onTouch.
        setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // The detector sees every event, including ACTION_UP, so it can detect a long press or
        // cancel one.
        gestureDetector.onTouchEvent(motionEvent)

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                offsetX = view.x - downRawX
                offsetY = view.y - downRawY
                dragging = true
            }
        MotionEvent.ACTION_MOVE -> {
            if (dragging) {
                onDragListener?.invoke()
                val viewWidth    = view.width
                val viewHeight   = view.height

                val viewDisplay    = context.resources.displayMetrics
                val parentWidth  = viewDisplay.widthPixels
                val parentHeight = viewDisplay.heightPixels

                // Clamps to the screen, e.g. width 1080, view 168, rawX 1050, offset -50: 1000
                // becomes 912.
                val newX = min((parentWidth - viewWidth).toFloat(), max(0.0f, motionEvent.rawX + offsetX))
                val newY = min((parentHeight - viewHeight).toFloat(), max(0.0f, motionEvent.rawY + offsetY))

                view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start()
                } else {
                return onTouchEvent(motionEvent)
                }
            }

        MotionEvent.ACTION_UP -> {
            dragging = false

            val parentView = view.parent as View
            ViewCompat.setElevation(this, 6f)
            val viewDisplay    = context.resources.displayMetrics
            val safeYY = viewDisplay.heightPixels
            val landscape = viewDisplay.widthPixels
            // Portrait 1080x2400 gives safeY 600; landscape 2400x1080 gives 240.
            var safeY =  if (landscape>safeYY) (landscape * 0.1).toInt() else (safeYY * 0.25).toInt()
            val margin = dpToPx(16)

            // Snap to the nearer horizontal edge of the parent
            val targetX = if (view.x < parentView.width / 2 ) margin.toFloat() else
                (parentView.width - view.width - margin).toFloat()
            val targetY = safeY.toFloat()
            view.animate()
                .x(targetX)
                .y(targetY)
                .setDuration(200)
                .start()
            // Raw pixel distance from the press point: under 10 on both axes runs performClick,
            // otherwise the event is consumed.
            val dragDistanceX = motionEvent.rawX - downRawX
            val dragDistanceY = motionEvent.rawY - downRawY
            val touchSlop = 10

            return if (
                    abs(dragDistanceX) < touchSlop &&
                    abs(dragDistanceY) < touchSlop) {
                performClick()
                } else {
                    true
                }
            }

        else -> return onTouchEvent(motionEvent)
        }
        return true
    }
}
