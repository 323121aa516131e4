package app.ui

import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material.u0_2
import androidx.compose.ui.e_2
import app.ads.DrawableIds
import e3.i_2
import f1.m_2
import f1.p_2
import kotlin.jvm.internal.Lambda
import app.util.MiniAppManager
import p2.c_2
import y1.j0_2

class BackArrowIconComposable3 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    companion object {
        /**
         * The lambda captures nothing, so this one shared instance serves every call.
         */
        val instance = BackArrowIconComposable3()
    }

    override fun invoke(composer: Any?, changed: Any?): Any {
        val composerImpl = composer as m_2
        val changedFlags = (changed as Number).toInt()

        // Skips drawing only when the masked flags equal 0b0010 and k() allows it. Otherwise the
        // icon is drawn.
        if ((changedFlags and 0b1011) != 0b0010 || !composerImpl.k()) {

            if (p_2.I()) {
                p_2.U(
                    -1675054326,
                    changedFlags,
                    -1,
                    "com.galsavik.jiogamessdk.activity.cloud.ComposableSingletons\$MyPlansKt.lambda-1.<anonymous> (MyPlans.kt:153)"
                )
            }

            val painter = c_2.d(DrawableIds.white_back_arrow, composerImpl, 0)

            // The tint is dark when isFirstRun() is false and white when it is true.
            val tintColor = if (!MiniAppManager.utils.isFirstRun()) j0_2.d(0xFF141414) else j0_2.d(0xFFFFFFFF)

            u0_2.a(
                painter,
                "Back Arrow",
                f1_2.o(r0_2.m(e_2.a_5, i_2.j(8), 0f, 0f, 0f, 14, null), i_2.j(24)),
                tintColor,
                composerImpl,
                440,
                0
            )

            if (p_2.I()) {
                p_2.T()
            }
        } else {
            // The skip path draws nothing for this call.
            composerImpl.M()
        }

        return Unit
    }
}
