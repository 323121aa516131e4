package com.galsavik.appEconomySP.activities

import androidx.constraintlayout.compose.ConstrainScope

object CrownsActivitySecondAnchorConstraints : (Any?) -> Any {
    override fun invoke(invoke: Any?): Any {
        val constrainScope = invoke as ConstrainScope
        // Links one vertical and one horizontal anchor to the parent
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        return Unit
    }
}
