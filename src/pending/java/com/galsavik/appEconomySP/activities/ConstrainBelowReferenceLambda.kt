package com.galsavik.appEconomySP.activities

import h3.b0_2
import h3.e_2
import h3.f_2
import h3.v_2

class ConstrainBelowReferenceLambda(private val reference: f_2) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        v_2.a_2.a(scope.f(), scope.d().e(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(scope.b(), scope.d().a(), 0.0f, 0.0f, 6, null)
        // Only link tied to reference; the two v_2 links before it match ConstrainAllEdgesLambda.
        b0_2.a_2.a(scope.c(), reference.d(), 0.0f, 0.0f, 6, null)
    }
}
