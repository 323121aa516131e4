/*
 * Builds the tournament view binding by hand. Each lookup is nested inside the previous one's null
 * check, and resId tracks the id being sought so that a failure can name it.
 */
package app.ui

import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ads.IdRes
import app.ads.LayoutIds
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.galsavik.jiogamessdk.activity.arena.MyTournament

/**
 * Inflates the layout of the `MyTournament` activity and binds its tab layout, toolbar and view pager.
 */
internal class TournamentBinder(private val tournament: MyTournament)
    : () -> TournamentLayoutBinding {

    override operator fun invoke(): TournamentLayoutBinding {
        val root = tournament.layoutInflater
            .inflate(LayoutIds.myTournament, null, false)
        // resId is updated before each lookup, so when a view is missing it still holds that
        // view's id; for example, a missing toolbar leaves resId at IdRes.toolbar.
        var resId = IdRes.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, resId)
        if (tabLayout != null) {
            resId = IdRes.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, resId)
            if (toolbar != null) {
                resId = IdRes.viewPager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, resId)
                if (viewPager != null) {
                    // The root is cast to LinearLayout, so a layout with another root type fails
                    // here with ClassCastException.
                    return TournamentLayoutBinding(
                        root as LinearLayout, tabLayout, toolbar, viewPager
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(resId))
        )
    }
}
