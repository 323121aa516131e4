package com.galsavik.appEconomySP.activities

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * e.top follows anchor.bottom instead of the parent, so the element sits relative to the anchor ref.
 * e.start still goes to the parent.
 */
internal class IconAnchorConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(e: ConstrainScope) {
        e.top.linkTo(anchor.bottom)
        e.start.linkTo(e.parent.start)
    }
}
