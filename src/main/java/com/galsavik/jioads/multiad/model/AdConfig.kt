package com.galsavik.jioads.multiad.model

/**
 * The configuration of an ad of a multi-ad response; none of its values is read.
 */
class AdConfig
