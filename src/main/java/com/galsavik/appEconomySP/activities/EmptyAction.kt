package com.galsavik.appEconomySP.activities

// Callback that does nothing.
internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
