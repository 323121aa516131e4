package com.galsavik.jioads.interstitial

import android.view.animation.Animation

internal class AnimationFinishListener(private val activity: InterstitialActivity) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        activity.finish()
    }
}
