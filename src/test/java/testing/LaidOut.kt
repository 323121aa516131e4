package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A screen laid out as a 1080x2200 phone: the texts a person sees there, in order, and what they can't see or reach. */
class LaidOut(val texts: List<String>, val problems: List<String>)

/** Lays [activity]'s window out as a 1080x2200 phone (Robolectric lays nothing out by itself) and reads it. */
fun laidOut(activity: Activity): LaidOut = laidOut(activity.window.decorView)

/** Lays [root] (a window's decor view: an activity's, a dialog's or a sheet's) out as a 1080x2200 phone and reads it. */
fun laidOut(root: View): LaidOut {
    layOut(root, 1080, 2200)
    val texts = mutableListOf<String>()
    val problems = mutableListOf<String>()
    fun walk(v: View, hidden: Boolean) {
        if (v.visibility != View.VISIBLE) return
        val none = hidden || v.width == 0 || v.height == 0
        if (v is RecyclerView) {
            val rows = v.adapter?.itemCount ?: 0
            if (rows > 0 && v.layoutManager == null) problems += "list ${name(v)}: $rows rows, no layout manager"
            else if (rows > 0 && (none || v.childCount == 0)) problems += "list ${name(v)}: $rows rows, ${v.width}x${v.height}, ${v.childCount} shown"
        }
        val text = (v as? TextView)?.text?.toString()?.trim().orEmpty()
        if (text.isNotEmpty()) if (none) problems += "text ${name(v)} '${text.take(30)}' in a box of no size" else texts += text
        if (v.hasOnClickListeners() && none) problems += "click target ${name(v)} of no size"
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), none)
    }
    walk(root, false)
    return LaidOut(texts, problems)
}

/** Measures and lays [root] out at [width] by [height] px, as a window of that size does. */
private fun layOut(root: View, width: Int, height: Int) {
    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, width, height)
}

/** A view's id name, or its class where it has none. */
private fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)

/** A list or scroll view, which can bring a view that lies outside the screen into it. */
private fun scrolls(v: Any?) = v is android.widget.ScrollView || v is android.widget.HorizontalScrollView ||
    v is androidx.core.widget.NestedScrollView || v is RecyclerView || v is androidx.viewpager.widget.ViewPager

private fun View.isIn(other: View): Boolean = this === other || (parent as? View)?.isIn(other) == true

/** The view a tap at ([x], [y]) reaches: the topmost one there that takes clicks, as Android hands a touch down. */
private fun View.touched(x: Int, y: Int): View? {
    val box = android.graphics.Rect()
    if (visibility != View.VISIBLE || !getGlobalVisibleRect(box) || !box.contains(x, y)) return null
    if (this is ViewGroup) for (i in childCount - 1 downTo 0) getChildAt(i).touched(x, y)?.let { return it }
    return takeIf { isClickable || hasOnClickListeners() }
}

/**
 * Lays [root] out at the size of the test's display and lists each control a person can't use there: one of no size
 * or too thin to see (under 4 dp), one off the screen (outside any list or scroll view that could bring it in), one
 * that no tap on it (at its middle or a quarter in from its corners) reaches.
 */
fun unreachable(root: View): List<String> {
    val size = root.resources.displayMetrics
    layOut(root, size.widthPixels, size.heightPixels)
    val problems = mutableListOf<String>()
    fun scrolled(v: View): Boolean = generateSequence(v.parent) { it.parent }.any(::scrolls)
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        val box = android.graphics.Rect()
        if (v.hasOnClickListeners()) when {
            minOf(v.width, v.height) < 4 * size.density -> problems += "${name(v)} is ${v.width}x${v.height} px"
            !v.getGlobalVisibleRect(box) -> if (!scrolled(v)) problems += "${name(v)} is off the screen"
            else -> listOf(2 to 2, 1 to 1, 3 to 1, 1 to 3, 3 to 3).map { (x, y) -> root.touched(box.left + box.width() * x / 4, box.top + box.height() * y / 4) }
                .let { taps -> if (taps.none { it != null && it.isIn(v) }) problems += "${name(v)} is under ${taps.first()?.let(::name)}" }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return problems
}

/** Taps [view] as a finger does, at its middle on the screen of [root]. */
fun tap(root: View, view: View) {
    val box = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, box.exactCenterX(), box.exactCenterY(), 0))
}
