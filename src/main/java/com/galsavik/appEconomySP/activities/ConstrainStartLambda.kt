/*
 * Constraint block that links only the element's bottom edge to its parent's bottom, with zero
 * margin.
 */
package com.galsavik.appEconomySP.activities

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainStartLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
