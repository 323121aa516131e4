/*
 * Shows a PopupWindow that carries the given text and places it relative to an anchor view. The
 * constructor chooses the layout from hasIcon and inflates it once, so the text and layout are
 * fixed for each instance. show then configures the window and computes window coordinates from
 * gravity: 1 and 3 place the popup above the anchor at different heights, and 2 places it below.
 * The popup ignores touches and never takes focus, and dismiss does nothing while it is hidden.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.ads.IdRes
import app.ads.LayoutIds

/**
 * Popup showing a short text next to an anchor view.
 */
class HintPopup(
    private val context: Context,
    private val gravity: Int,
    text: String,
    hasIcon: Boolean,
) {
    private val popupWindow: PopupWindow = PopupWindow(context)
    private val textView: TextView
    private val view: View
    private val resources: Resources = context.resources

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Scales dp by the display density and truncates toward zero; for example, 56 dp at density
     * 2.0 gives 112 px.
     */
    private fun dpToPx(dpValue: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), resources.displayMetrics).toInt()

    init {
        // Gravities 1, 2 and 3 all choose between the same two layouts, so only hasIcon changes
        // the result; any other value yields id 0.
        val layoutId =
            when (gravity) {
                1 -> {
                    if (hasIcon) {
                        LayoutIds.hint_popup_icon
                    } else {
                        LayoutIds.hint_popup
                    }
                }

                2 -> {
                    if (hasIcon) {
                        LayoutIds.hint_popup_icon
                    } else {
                        LayoutIds.hint_popup
                    }
                }

                3 -> {
                    if (hasIcon) {
                        LayoutIds.hint_popup_icon
                    } else {
                        LayoutIds.hint_popup
                    }
                }

                else -> {
                    0
                }
            }
        // The view is inflated without a parent, so the root layout params from the XML are not
        // applied; show sets the window to wrap content instead.
        view = inflater.inflate(layoutId, null)
        // Both layouts need a view with id hint_text, whose text is set right away.
        textView = view.findViewById(IdRes.hint_text)
        textView.text = text
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    /**
     * Returns:
     * `true` if the popup is showing, `false` otherwise
     */
    fun isShowing(): Boolean = popupWindow.isShowing

    companion object {

        const val DEFAULT_LIMIT = 8
    }

    fun show(anchor: View) {
        // The window settings are reapplied on every show; the transparent background leaves the
        // layout's own drawing visible.
        popupWindow.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            isTouchable = false
            isFocusable = false
            contentView = view
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val location = IntArray(2)
        // Coordinates are measured in the anchor's window and are passed unchanged to
        // showAtLocation with NO_GRAVITY.
        anchor.getLocationInWindow(location)
        val anchorLeft = location[0]
        val anchorTop = location[1]
        val anchorBounds = Rect(anchorLeft, anchorTop, anchorLeft + anchor.width, anchorTop + anchor.height)

        val xOffset: Int
        val yOffset: Int
        when (gravity) {
            1 -> {
                // For an anchor at (100, 400) sized 80×40, x = 140 and, at density 2.0, y = 400 −
                // 112 = 288; the popup's left edge, not its center, lands on the anchor's center.
                xOffset = anchorBounds.centerX()
                yOffset = anchorBounds.top - dpToPx(56)
            }

            3 -> {
                xOffset = anchorBounds.centerX()
                yOffset = anchorBounds.top - dpToPx(32)
            }

            2 -> {
                xOffset = anchorBounds.centerX()
                // The popup's top edge starts at the anchor's bottom edge, which is 440 for the
                // example anchor above.
                yOffset = anchorBounds.bottom
            }

            else -> {
                // Any other gravity places the popup at the window's top-left corner.
                xOffset = 0
                yOffset = 0
            }
        }

        popupWindow.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, xOffset, yOffset)
    }
}
