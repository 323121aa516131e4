package app.player.controls

import androidx.compose.foundation.layout.f1_2
import common.Drawables
import f1.m_2
import f1.p_2
import n0.y_2

/**
 * Provides remembered composable lambdas to be used as icon content
 * for top controls buttons.
 */
object TopControlsLambdas {

    /** Lambda for back icon. */
    val backIconLambda: (m_2, Int) -> Unit = n1.c_2.c(
        1616896872, false,
    ) { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.k()) {
            // The key 1616896872 matches the one given to n1.c_2.c. A copied lambda needs its own
            // key in both places.
            if (p_2.I()) p_2.U(
                1616896872, changed, -1,
                "com.example.videokit.media3.ui.media3views.ComposableSingletons\$VideoPlayerTopControlsKt.lambda-1.<anonymous> (VideoPlayerTopControls.kt:64)"
            )

            val drawable = p2.c_2.d(Drawables.back, composer, 0)
            val modifier = f1_2.f(androidx.compose.ui.e_2.a_5, 0f, 1, null)

            // No content scale is passed here, unlike the center icons. The trailing 440 and 120
            // differ from their 25016 and 104 along with that.
            y_2.a(
                drawable,
                "Back Icon",
                modifier,
                null,
                null,
                0f,
                null,
                composer,
                440,
                120
            )

            if (p_2.I()) p_2.T()
        } else {
            // This branch is taken only when changed and 0xb equals 2 and composer.k() is true.
            // Any other changed value draws the icon.
            composer.M()
        }
    } as (m_2, Int) -> Unit

    /** Lambda for setting icon. */
    val settingIconLambda: (m_2, Int) -> Unit = n1.c_2.c(
        1022463406, false,
    ) { composer: m_2, changed: Int ->
        if ((changed and 0xb) != 2 || !composer.k()) {
            // The key 1022463406 is shared with the n1.c_2.c call above.
            if (p_2.I()) p_2.U(
                1022463406, changed, -1,
                "com.example.videokit.media3.ui.media3views.ComposableSingletons\$VideoPlayerTopControlsKt.lambda-2.<anonymous> (VideoPlayerTopControls.kt:105)"
            )

            val modifier = f1_2.f(androidx.compose.ui.e_2.a_5, 0f, 1, null)
            val drawable = p2.c_2.d(Drawables.setting, composer, 0)

            y_2.a(
                drawable,
                "Setting Icon",
                modifier,
                null,
                null,
                0f,
                null,
                composer,
                440,
                120
            )

            if (p_2.I()) p_2.T()
        } else {
            composer.M()
        }
    } as (m_2, Int) -> Unit
}
