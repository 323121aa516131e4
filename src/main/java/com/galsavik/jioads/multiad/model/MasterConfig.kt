/*
 * Pairs an untyped adspots map with an AppConfig, both nullable.
 */
package com.galsavik.jioads.multiad.model

data class MasterConfig(
    var adspots: HashMap<*, *>?,
    var appConfig: AppConfig?
    )
