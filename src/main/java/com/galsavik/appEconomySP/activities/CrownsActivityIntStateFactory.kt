/*
 * Each call returns a fresh Compose mutable state seeded with c.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.runtime.mutableStateOf

class CrownsActivityIntStateFactory(private val c: Int) : () -> Any {
    override fun invoke(): Any {
        return mutableStateOf(c)
    }
}
