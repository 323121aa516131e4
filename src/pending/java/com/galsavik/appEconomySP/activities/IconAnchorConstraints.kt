package com.galsavik.appEconomySP.activities

/**
 * e.f() follows anchor.a() instead of the parent, so the element sits relative to the anchor ref.
 * e.e() still goes to the parent.
 */
internal class IconAnchorConstraints(private val anchor: h3.f_2) : (h3.e_2) -> Unit {
    override fun invoke(e: h3.e_2) {
        h3.v_2.a_2.a(
            e.f(),
            anchor.a(),
            0.0f,
            0.0f,
            6,
            null
        )
        h3.b0_2.a_2.a(
            e.e(),
            e.d().d(),
            0.0f,
            0.0f,
            6,
            null
        )
    }
}
