package com.galsavik.appEconomySP.activities

import h3.e_2
import h3.v_2

object ConstrainStartLambda : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // Single link; identical to the third step of ConstrainAllEdgesLambda.
        v_2.a_2.a(scope.b(), scope.d().a(), 0.0f, 0.0f, 6, null)
    }
}
