package com.galsavik.appEconomySP.activities

import h3.b0_2
import h3.e_2
import h3.v_2

object ConstrainAllEdgesLambda : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // Three links, all with zero margins; ConstrainBelowReferenceLambda reuses the two v_2
        // links.
        b0_2.a_2.a(scope.c(), scope.d().b(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(scope.f(), scope.d().e(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(scope.b(), scope.d().a(), 0.0f, 0.0f, 6, null)
    }
}
