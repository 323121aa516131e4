package app.ui

import android.view.View
import android.widget.ImageButton
import app.ads.DrawableIds
import com.airbnb.lottie.LottieAnimationView
import app.util.MiniAppManager
import app.media.c0_2
import app.media.c_2
import app.media.d0_2
import app.media.e0_2
import app.media.f0_2
import app.media.l0_2
import app.media.l_2
import app.media.o0_2
import app.media.p0_2
import app.media.t0_2
import app.media.v_2
import app.media.x_2
import app.media.y_2
import t4.b_2

/**
 * Only state changes and the three error callbacks do more than forward. Every other callback just
 * passes through to its default in f0_2.
 */
class PlayerEventListener(
    private val playerView: LottieAnimationView,
    private val controlButton: ImageButton?,
    private val logTagProvider: ScreenshotViewHolder
) : e0_2.d_2 {

    /**
     * State 1 is ignored. States 2 and 3 swap which of animation and button is visible. State 4
     * sets the replay icon at 0.7 alpha. Any other value is only logged.
     */
    override fun G(playbackState: Int) {
        when (playbackState) {
            1 -> {
            }
            2 -> {
                playerView.setVisibility(View.VISIBLE)
                // States 2 and 3 need a non-null controlButton, because !! throws. State 4 simply
                // does nothing when the button is null.
                controlButton!!.setVisibility(View.GONE)
            }
            3 -> {
                playerView.setVisibility(View.GONE)
                controlButton!!.setVisibility(View.VISIBLE)
            }
            4 -> {
                controlButton?.setImageResource(DrawableIds.replay)
                controlButton?.setAlpha(0.7f)
            }
            else -> {
                MiniAppManager.utils.logMessage(
                    0,
                    logTagProvider.TAG,
                    "Video Player state: UNKNOWN ($playbackState)"
                )
            }
        }
    }

    /**
     * The default handler runs first, then the message is logged.
     */
    override fun H(error: c0_2) {
        f0_2.r(this, error)
        MiniAppManager.utils.logMessage(
            0,
            logTagProvider.TAG,
            "Player error: ${error.message}"
        )
    }

    /**
     * The error here is nullable, so the logged message can read null.
     */
    override fun m0(error: c0_2?) {
        f0_2.s(this, error)
        MiniAppManager.utils.logMessage(
            0,
            logTagProvider.TAG,
            "onPlayerErrorChanged error: ${error?.message}"
        )
    }

    /**
     * Pass-through from here down: each override hands its arguments unchanged to the matching
     * f0_2 default.
     */
    override fun B(i: Int) {
        f0_2.q(this, i)
    }

    override fun C(oldPos: e0_2.e_2, newPos: e0_2.e_2, i: Int) {
        f0_2.v(this, oldPos, newPos, i)
    }

    override fun D(z: Boolean) {
        f0_2.j(this, z)
    }

    override fun K(z: Boolean) {
        f0_2.y(this, z)
    }

    override fun Q(i: Int, z: Boolean) {
        f0_2.f(this, i, z)
    }

    override fun R(error: x_2) {
        f0_2.l(this, error)
    }

    override fun T(attrs: c_2) {
        f0_2.a(this, attrs)
    }

    override fun W() {
        f0_2.w(this)
    }

    override fun X(i: Int, i2: Int) {
        f0_2.A(this, i, i2)
    }

    override fun Y(errorInfo: o0_2) {
        f0_2.C(this, errorInfo)
    }

    override fun Z(player: e0_2, eventInfo: e0_2.c_2) {
        f0_2.g(this, player, eventInfo)
    }

    override fun a0(params: l_2) {
        f0_2.e(this, params)
    }

    override fun b(z: Boolean) {
        f0_2.z(this, z)
    }

    override fun b0(i: Int) {
        f0_2.u(this, i)
    }

    override fun c0(config: v_2, i: Int) {
        f0_2.k(this, config, i)
    }

    override fun d(error: t0_2) {
        f0_2.E(this, error)
    }

    override fun f0(z: Boolean) {
        f0_2.h(this, z)
    }

    override fun g0(command: e0_2.b_2) {
        f0_2.b(this, command)
    }

    override fun h0(f: Float) {
        f0_2.F(this, f)
    }

    override fun k0(z: Boolean, i: Int) {
        f0_2.t(this, z, i)
    }

    override fun l(deviceInfo: b_2) {
        f0_2.d(this, deviceInfo)
    }

    override fun n0(z: Boolean, i: Int) {
        f0_2.n(this, z, i)
    }

    override fun n(list: List<*>) {
        f0_2.c(this, list)
    }

    override fun o0(params: p0_2) {
        f0_2.D(this, params)
    }

    override fun p0(error: l0_2, i: Int) {
        f0_2.B(this, error, i)
    }

    override fun r0(z: Boolean) {
        f0_2.i(this, z)
    }

    override fun s(error: d0_2) {
        f0_2.o(this, error)
    }

    override fun t(error: y_2) {
        f0_2.m(this, error)
    }

    override fun w(i: Int) {
        f0_2.x(this, i)
    }
}
