package com.galsavik.jiogamessdk.utils

import app.ui.ActionItem

/**
 * The item's call-to-action URL, under the name the home's header tab handler reads it by.
 */
val ActionItem.ctaUrl: String?
    get() = ctaURL
