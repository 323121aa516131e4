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
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 2200)
    val texts = mutableListOf<String>()
    val problems = mutableListOf<String>()
    fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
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
