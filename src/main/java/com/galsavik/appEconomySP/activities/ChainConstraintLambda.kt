/*
 * Supplies a ConstraintLayout constrain block that starts an element right after the given
 * reference's end and pins its top to the parent's top.
 */
package com.galsavik.appEconomySP.activities

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ChainConstraintLambda(private val refs: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(refs.end)
        scope.top.linkTo(scope.parent.top)
    }
}
