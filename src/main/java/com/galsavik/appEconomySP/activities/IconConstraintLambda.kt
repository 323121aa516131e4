/*
 * Supplies a constrain block that places an element 16 dp in from the parent's end, tops it at the
 * parent's top, and ends its bottom 4 dp above the given reference's top.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IconConstraintLambda(private val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, 16.dp)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(refs.top, 4.dp)
    }
}
