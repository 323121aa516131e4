package com.galsavik.appEconomySP.activities

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAllEdgesLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Three links, all with zero margins; ConstrainBelowReferenceLambda reuses the two top and bottom
        // links.
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
