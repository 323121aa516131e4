package app.player.controls

import androidx.compose.foundation.layout.f1_2
import common.Drawables
import f1.m_2
import f1.p_2
import n0.y_2

/**
 * Provides remembered composable lambdas to be used as icon content
 * for center controls buttons.
 */
object CenterControlsLambdas {

    /** Lambda for forward 10 seconds button icon. */
    val forwardButtonLambda: (m_2, Int) -> Unit = n1.c_2.c(
        -143368876, false,
    ) { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.k()) {
            // The key -143368876 is the same one given to n1.c_2.c above. A copied lambda needs a
            // new key in both places.
            if (p_2.I()) p_2.U(
                -143368876, changed, -1,
                "com.example.videokit.media3.ui.media3views.ComposableSingletons\$VideoPlayerCenterControlsKt.lambda-1.<anonymous> (VideoPlayerCenterControls.kt:87)"
            )

            val modifier = f1_2.f(androidx.compose.ui.e_2.a_5, 0f, 1, null)
            val contentScale = k2.f_2.a.a()

            // The replay icon repeats these arguments except the drawable and the text. The
            // trailing 25016 and 104 go with this exact argument list.
            y_2.a(
                p2.c_2.d(Drawables.forward10, composer, 0),
                "Forward 10 seconds",
                modifier,
                null,
                contentScale,
                0f,
                null,
                composer,
                25016,
                104
            )

            if (p_2.I()) p_2.T()
        } else {
            // This branch runs only when changed and 0xb equals 2 and composer.k() is true.
            // Changed 2 or 6 gives 2, while changed 3 gives 3 and draws the icon.
            composer.M()
        }
    } as (m_2, Int) -> Unit

    /** Lambda for replay 10 seconds button icon. */
    val replayButtonLambda: (m_2, Int) -> Unit = n1.c_2.c(
        -291137820, false,
    ) { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.k()) {
            // The key -291137820 matches the one given to n1.c_2.c above. Change both together.
            if (p_2.I()) p_2.U(
                -291137820, changed, -1,
                "com.example.videokit.media3.ui.media3views.ComposableSingletons\$VideoPlayerCenterControlsKt.lambda-2.<anonymous> (VideoPlayerCenterControls.kt:143)"
            )

            val modifier = f1_2.f(androidx.compose.ui.e_2.a_5, 0f, 1, null)
            val contentScale = k2.f_2.a.a()

            y_2.a(
                p2.c_2.d(Drawables.replay10, composer, 0),
                "Replay 10 seconds",
                modifier,
                null,
                contentScale,
                0f,
                null,
                composer,
                25016,
                104
            )

            if (p_2.I()) p_2.T()
        } else {
            composer.M()
        }
    } as (m_2, Int) -> Unit
}
