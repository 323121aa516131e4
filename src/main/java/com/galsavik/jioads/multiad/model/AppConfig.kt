package com.galsavik.jioads.multiad.model

/**
 * The configuration of the app in a multi-ad master config; none of its values is read.
 */
class AppConfig
