package com.galsavik.appEconomySP.activities

import h3.a0_2
import h3.y_2
import q2.x_2

class SemanticsBoundsLambda(private val tag: y_2) : Function1<x_2, Unit> {
    override fun invoke(properties: x_2) {
        // Same body as SemanticsTagLambda; only the class name differs.
        a0_2.a(properties, tag)
    }
}
