package app.economy.ui

object ComposableSingletons_ProgressiveStreaksActivityKt {

    @JvmField
    val `lambda-1`: n1.a_2 =
        n1.c_2.c(
            -1599244016,
            false,
            object : kotlin.jvm.functions.Function2<f1.m_2, Int, Unit> {

                override fun invoke(composer: f1.m_2, changed: Int) {
                    // 11 keeps bits 0, 1 and 3. The icon is emitted unless those bits read exactly
                    // 2 and composer.k() is false.
                    if ((changed and 11) != 2 || !composer.k()) {
                        if (f1.p_2.I())
                            f1.p_2.U(
                                -1599244016,
                                changed,
                                -1,
                                "com.example.appEconomySP.activities.ComposableSingletons\$ProgressiveStreaksActivityKt.lambda-1.<anonymous> (ProgressiveStreaksActivity.kt:360)"
                            )
                        androidx.compose.material.u0_2.a(
                            p2.c_2.d(
                                res.Drawables.infoIcon,
                                composer,
                                0
                            ),
                            "Info Button",
                            null,
                            y1.h0_2.b.i(),
                            composer,
                            3128,
                            4
                        )
                        if (f1.p_2.I())
                            f1.p_2.T()
                    } else
                        composer.M()
                }

            })

    @JvmField
    val `lambda-2`: n1.a_2 =
        n1.c_2.c(
            1538518221,
            false,
            object : kotlin.jvm.functions.Function2<f1.m_2, Int, Unit> {

                override fun invoke(composer: f1.m_2, changed: Int) {
                    if ((changed and 11) != 2 || !composer.k()) {
                        if (f1.p_2.I())
                            f1.p_2.U(
                                1538518221,
                                changed,
                                -1,
                                "com.example.appEconomySP.activities.ComposableSingletons\$ProgressiveStreaksActivityKt.lambda-2.<anonymous> (ProgressiveStreaksActivity.kt:696)"
                            )
                        // Same call as the info icon with only the drawable and "Back Arrow"
                        // description changed, so keep the masks 3128 and 4 in step with it.
                        androidx.compose.material.u0_2.a(
                            p2.c_2.d(
                                res.Drawables.backArrow,
                                composer,
                                0
                            ),
                            "Back Arrow",
                            null,
                            y1.h0_2.b.i(),
                            composer,
                            3128,
                            4
                        )
                        if (f1.p_2.I())
                            f1.p_2.T()
                    } else
                        composer.M()
                }

            })

}
