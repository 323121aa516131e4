package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f1_2
import androidx.compose.material.k2_2
import androidx.compose.ui.Modifier
import app.reward.AnswerOptionsItem
import icons.QuizIcons
import kotlin.jvm.internal.Lambda

/**
 * Content of an answer button: the answer text, plus a status icon for the
 * selected answer or for a timed-out quiz.
 */
private class AnswerButtonContent(
    private val index: Int,
    private val selectedIndex: Int,
    private val status: String,
    private val answer: AnswerOptionsItem?,
) : Lambda<Unit>(3), Function3<RowScope, f1.m_2, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: f1.m_2, i: Int) {
        var i2 = i
        // If the bits in 14 (0b1110) of i are all clear, they are set from
        // composer.T(buttonScope): 4 when it returns true, 2 otherwise.
        if ((i and 14) == 0) {
            i2 = i or if (composer.T(buttonScope)) 4 else 2
        }
        // 91 is 0b1011011 and 18 is 0b10010; the body is skipped in favour of composer.M() only
        // when those masked bits equal 18 and composer.k() is true.
        if ((i2 and 91) != 18 || !composer.k()) {
            if (f1.p_2.I()) {
                f1.p_2.U(
                    -1153719667,
                    i2,
                    -1,
                    "com.galsavik.appEconomySP.activities.QuizActivity.RenderAnswer.<anonymous>.<anonymous> (QuizActivity.kt:555)",
                )
            }
            // The selected answer takes precedence over a timed-out status, so it never gets the
            // timed-out icon.
            if (index == selectedIndex) {
                composer.A(-891763916)
                // Resolved before the text is drawn; any other status leaves the selected answer
                // with text only.
                val statusIcon: Int? = when (status) {
                    "quiz_answered_incorrectly" -> QuizIcons.answerIncorrect
                    "quiz_answered_correctly" -> QuizIcons.answerCorrect
                    else -> null
                }
                composer.A(-891763600)
                // A null answer or answer text skips the text but not the icon.
                answer?.answerText?.let { answerText ->
                    k2_2.b(
                        answerText,
                        with(buttonScope) { Modifier.weight(1f) },
                        y1.h0_2.b.i(),
                        e3.y_2.f(16),
                        null,
                        x2.c0_2.b.a(),
                        x2.l_2.b.b(),
                        0L,
                        null,
                        d3.j_2.h(d3.j_2.b.d()),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        s2.h0_2(letterSpacing = e3.y_2.f(0)),
                        composer,
                        200064,
                        1572864,
                        64912,
                    )
                }
                composer.S()
                // Drawn after the text so it sits at the row's end, while the weighted text takes
                // the remaining width.
                statusIcon?.let { iconId ->
                    n0.y_2.a(
                        p2.c_2.d(iconId, composer, 0), "Tick",
                        f1_2.o(Modifier, e3.i_2.j(20)),
                        s1.c_2.a.f(), null, 0.0f, null, composer, 3512, 0x70,
                    )
                }
            } else if (status == "quiz_timed_out") {
                composer.A(-891762603)
                composer.A(-891762561)
                answer?.answerText?.let { answerText ->
                    k2_2.b(
                        answerText,
                        with(buttonScope) { Modifier.weight(1f) },
                        y1.h0_2.b.i(),
                        e3.y_2.f(16),
                        null,
                        x2.c0_2.b.a(),
                        x2.l_2.b.b(),
                        0L,
                        null,
                        d3.j_2.h(d3.j_2.b.d()),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        s2.h0_2(letterSpacing = e3.y_2.f(0)),
                        composer,
                        200064,
                        1572864,
                        64912,
                    )
                }
                composer.S()
                // Shown on every non-selected answer once the quiz has timed out, even when answer
                // is null.
                n0.y_2.a(
                    p2.c_2.d(QuizIcons.timedOut, composer, 0), "Tick",
                    f1_2.o(Modifier, e3.i_2.j(20)),
                    s1.c_2.a.f(), null, 0.0f, null, composer, 3512, 0x70,
                )
            } else {
                composer.A(-891761717)
                answer?.answerText?.let { answerText ->
                    k2_2.b(
                        answerText,
                        with(buttonScope) { Modifier.weight(1f) },
                        y1.j0_2.d(0xA6000000L),
                        e3.y_2.f(16),
                        null,
                        x2.c0_2.b.a(),
                        x2.l_2.b.b(),
                        0L,
                        null,
                        d3.j_2.h(d3.j_2.b.d()),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        s2.h0_2(letterSpacing = e3.y_2.f(0)),
                        composer,
                        200064,
                        1572864,
                        64912,
                    )
                }
            }
            // Each branch reaches here with exactly one composer.A() unmatched, which this call
            // closes; a new branch must keep that balance.
            composer.S()
            if (f1.p_2.I()) {
                f1.p_2.T()
            }
        } else {
            composer.M()
        }
    }
}
