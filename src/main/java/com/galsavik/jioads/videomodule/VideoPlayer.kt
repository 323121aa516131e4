package com.galsavik.jioads.videomodule

/**
 * The ad video player is the video module's player contract.
 */
typealias VideoPlayer = com.galsavik.jioads.videomodule.player.VideoPlayer
