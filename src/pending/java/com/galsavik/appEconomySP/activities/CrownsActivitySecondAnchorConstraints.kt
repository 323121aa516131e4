package com.galsavik.appEconomySP.activities

object CrownsActivitySecondAnchorConstraints : (Any?) -> Any {
    override fun invoke(invoke: Any?): Any {
        val constrainScope = invoke as h3.e_2
        // Links one vertical and one horizontal anchor to the parent
        h3.v_2.a_2.a(constrainScope.f(), constrainScope.d().e(), 0.0f, 0.0f, 6, null)
        h3.b0_2.a_2.a(constrainScope.e(), constrainScope.d().d(), 0.0f, 0.0f, 6, null)
        return Unit
    }
}
