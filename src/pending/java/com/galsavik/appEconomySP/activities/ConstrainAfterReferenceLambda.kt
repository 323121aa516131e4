package com.galsavik.appEconomySP.activities

import e3.i_2
import h3.b0_2
import h3.e_2
import h3.f_2
import h3.v_2

class ConstrainAfterReferenceLambda(private val reference: f_2) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        // Differs from ConstrainAllEdgesLambda by the 16f gap here and the 4f link to
        // reference.e().
        b0_2.a_2.a(scope.c(), scope.d().b(), i_2.j(16f), 0.0f, 4, null)
        v_2.a_2.a(scope.f(), scope.d().e(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(scope.b(), reference.e(), i_2.j(4f), 0.0f, 4, null)
    }
}
