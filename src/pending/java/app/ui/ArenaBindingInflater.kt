package app.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.arena.ugt.UGT

/**
 * Each call inflates a fresh view tree and returns a new binding over it. Nothing is cached
 * between calls.
 */
class ArenaBindingInflater(val activity: UGT) : () -> ArenaBinding {
    override fun invoke(): ArenaBinding {
        // With no parent and attachToRoot false, the caller must add root to a container. Layout
        // params that depend on a parent are not resolved here.
        val root = activity.layoutInflater.inflate(LayoutIds.arenaLayout, null, false)

        // Each lookup searches below root. Any ID absent from the layout, or present with another
        // view type, fails here: missing() throws a NullPointerException naming the resource, and
        // a mismatched type makes the cast fail. Because missing() returns Nothing, every val
        // below is non-null. A layout edit that removes or retypes one of these views breaks
        // inflation even when that view is not passed to the binding.
        val layoutMain                 = ViewBindings.findChildViewById<ConstraintLayout>(root, IdRes.layoutMain)        ?: root.missing(IdRes.layoutMain)
        val cardTop                    = ViewBindings.findChildViewById<CardView>(root, IdRes.cardTop)                   ?: root.missing(IdRes.cardTop)
        val cardBottom                 = ViewBindings.findChildViewById<CardView>(root, IdRes.cardBottom)                ?: root.missing(IdRes.cardBottom)
        val layoutContent              = ViewBindings.findChildViewById<ConstraintLayout>(root, IdRes.layoutContent)     ?: root.missing(IdRes.layoutContent)
        val linearHeader               = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.linearHeader)          ?: root.missing(IdRes.linearHeader)
        val cardHeader                 = ViewBindings.findChildViewById<CardView>(root, IdRes.cardHeader)                ?: root.missing(IdRes.cardHeader)
        val imageCover                 = ViewBindings.findChildViewById<ImageView>(root, IdRes.imageCover)               ?: root.missing(IdRes.imageCover)
        val editSearch                 = ViewBindings.findChildViewById<EditText>(root, IdRes.editSearch)                ?: root.missing(IdRes.editSearch)
        val imageBack                  = ViewBindings.findChildViewById<ImageView>(root, IdRes.imageBack)                ?: root.missing(IdRes.imageBack)
        val imageClose                 = ViewBindings.findChildViewById<ImageView>(root, IdRes.imageClose)               ?: root.missing(IdRes.imageClose)
        val linearFilter               = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.linearFilter)          ?: root.missing(IdRes.linearFilter)
        val layoutFooter               = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.layoutFooter)          ?: root.missing(IdRes.layoutFooter)
        val layoutActions              = ViewBindings.findChildViewById<LinearLayout>(root, IdRes.layoutActions)         ?: root.missing(IdRes.layoutActions)
        val constraintFilter           = ViewBindings.findChildViewById<ConstraintLayout>(root, IdRes.constraintFilter)  ?: root.missing(IdRes.constraintFilter)
        val constraintSort             = ViewBindings.findChildViewById<ConstraintLayout>(root, IdRes.constraintSort)    ?: root.missing(IdRes.constraintSort)
        val recyclerFirst              = ViewBindings.findChildViewById<RecyclerView>(root, IdRes.recyclerFirst)         ?: root.missing(IdRes.recyclerFirst)
        val recyclerSecond             = ViewBindings.findChildViewById<RecyclerView>(root, IdRes.recyclerSecond)        ?: root.missing(IdRes.recyclerSecond)
        val recyclerThird              = ViewBindings.findChildViewById<RecyclerView>(root, IdRes.recyclerThird)         ?: root.missing(IdRes.recyclerThird)
        val recyclerFourth             = ViewBindings.findChildViewById<RecyclerView>(root, IdRes.recyclerFourth)        ?: root.missing(IdRes.recyclerFourth)
        val textHeader                 = ViewBindings.findChildViewById<TextView>(root, IdRes.textHeader)                ?: root.missing(IdRes.textHeader)
        val textFirst                  = ViewBindings.findChildViewById<TextView>(root, IdRes.textFirst)                 ?: root.missing(IdRes.textFirst)
        val textSecond                 = ViewBindings.findChildViewById<TextView>(root, IdRes.textSecond)                ?: root.missing(IdRes.textSecond)
        val textThird                  = ViewBindings.findChildViewById<TextView>(root, IdRes.textThird)                 ?: root.missing(IdRes.textThird)
        val textFourth                 = ViewBindings.findChildViewById<TextView>(root, IdRes.textFourth)                ?: root.missing(IdRes.textFourth)
        val textFifth                  = ViewBindings.findChildViewById<TextView>(root, IdRes.textFifth)                 ?: root.missing(IdRes.textFifth)
        val textSixth                  = ViewBindings.findChildViewById<TextView>(root, IdRes.textSixth)                 ?: root.missing(IdRes.textSixth)
        val textSeventh                = ViewBindings.findChildViewById<TextView>(root, IdRes.textSeventh)               ?: root.missing(IdRes.textSeventh)
        val textEighth                 = ViewBindings.findChildViewById<TextView>(root, IdRes.textEighth)                ?: root.missing(IdRes.textEighth)
        val toolbar                    = ViewBindings.findChildViewById<MaterialToolbar>(root, IdRes.toolbar)            ?: root.missing(IdRes.toolbar)

        // The layout's top-level element must be a LinearLayout, otherwise this cast throws
        // ClassCastException.
        return ArenaBinding(
            root = root as LinearLayout,
            layoutMain = layoutMain,
            layoutContent = layoutContent,
            cardHeader = cardHeader,
            imageCover = imageCover,
            editSearch = editSearch,
            imageClose = imageClose,
            layoutFooter = layoutFooter,
            layoutActions = layoutActions,
            recyclerFirst = recyclerFirst,
            recyclerSecond = recyclerSecond,
            recyclerThird = recyclerThird,
            recyclerFourth = recyclerFourth,
            textFirst = textFirst,
            textSecond = textSecond,
            textThird = textThird,
            textSixth = textSixth,
            textEighth = textEighth,
            toolbar = toolbar,
        )
    }

    /**
     * getResourceName throws Resources.NotFoundException if the ID itself is unknown, so the
     * message is only built for IDs that exist in resources.
     */
    private fun View.missing(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
