package app.economy.ui

import f1.m_2
import n1.a_2
import resources.Drawables

/**
 * Holds the two back-arrow composables as single instances, so every composition reuses the same
 * objects.
 */
internal object QuizActivitySingletons {
    val backArrowLambda1: a_2 = n1.c_2.c(
        682842586,
        false,
        BackArrowLambda1
    )
    val backArrowLambda2: a_2 = n1.c_2.c(
        -1069113313,
        false,
        BackArrowLambda2
    )

    object BackArrowLambda1 : (m_2, Int) -> Unit {
        override fun invoke(composer: m_2, value: Int) {
            // `and` binds tighter than `!=`, so this reads (value and 11) != 2. The icon is
            // emitted unless those bits equal 2 and the composer allows skipping.
            if (value and 11 != 2 || !composer.k()) {
                if (f1.p_2.I()) {
                    f1.p_2.U(
                        682842586,
                        value,
                        -1,
                        "com.example.app.activities.ComposableSingletons\$QuizActivityKt.lambda-1.<anonymous> (QuizActivity.kt:241)"
                    )
                }
                androidx.compose.material.u0_2.a(
                    p2.c_2.d(Drawables.backArrow, composer, 0),
                    "Back Arrow",
                    null,
                    y1.h0_2.b.i(),
                    composer,
                    3128,
                    4
                )
                // Closes the trace section opened above. It only runs under the same check.
                if (f1.p_2.I()) {
                    f1.p_2.T()
                }
            } else {
                // Nothing relevant changed and skipping is allowed, so the earlier output is kept.
                composer.M()
            }
        }
    }

    /**
     * Same body as BackArrowLambda1. Only the group key and the trace label differ, so each keeps
     * its own identity.
     */
    object BackArrowLambda2 : (m_2, Int) -> Unit {
        override fun invoke(composer: m_2, value: Int) {
            if (value and 11 != 2 || !composer.k()) {
                if (f1.p_2.I()) {
                    f1.p_2.U(
                        -1069113313,
                        value,
                        -1,
                        "com.example.app.activities.ComposableSingletons\$QuizActivityKt.lambda-2.<anonymous> (QuizActivity.kt:339)"
                    )
                }
                androidx.compose.material.u0_2.a(
                    p2.c_2.d(Drawables.backArrow, composer, 0),
                    "Back Arrow",
                    null,
                    y1.h0_2.b.i(),
                    composer,
                    3128,
                    4
                )
                if (f1.p_2.I()) {
                    f1.p_2.T()
                }
            } else {
                composer.M()
            }
        }
    }
}
