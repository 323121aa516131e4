package app.ui

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar

/**
 * Holds direct references to the children of the tournament host layout (LayoutIds.arenaLayout)
 * that ArenaBindingInflater looks up, so callers can skip repeated id lookups.
 */
class ArenaBinding(
    root: LinearLayout,
    val layoutMain: ConstraintLayout,
    val layoutContent: ConstraintLayout,
    val cardHeader: CardView,
    val imageCover: ImageView,
    val editSearch: EditText,
    val imageClose: ImageView,
    val layoutFooter: LinearLayout,
    val layoutActions: LinearLayout,
    val recyclerFirst: RecyclerView,
    val recyclerSecond: RecyclerView,
    val recyclerThird: RecyclerView,
    val recyclerFourth: RecyclerView,
    val textFirst: TextView,
    val textSecond: TextView,
    val textThird: TextView,
    val textSixth: TextView,
    val textEighth: TextView,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    private val rootView: LinearLayout = root

    // Required by ViewBinding. Returns the root of the inflated layout.
    override fun getRoot(): LinearLayout = rootView
}
