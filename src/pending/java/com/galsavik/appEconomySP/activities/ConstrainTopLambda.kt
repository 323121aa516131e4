package com.galsavik.appEconomySP.activities

import h3.e_2
import h3.v_2

object ConstrainTopLambda : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // Single link; identical to the second step of ConstrainAllEdgesLambda.
        v_2.a_2.a(scope.f(), scope.d().e(), 0.0f, 0.0f, 6, null)
    }
}
