package com.galsavik.jioads.multiad.model

/**
 * The configuration of an ad spot of a multi-ad response; none of its values is read.
 */
class SlotConfig
