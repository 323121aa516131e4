/*
 * Renders the inside of one quiz answer button within a Row: the answer text, plus a status icon
 * in some cases. An instance takes this button's index, the selected index, the quiz status string
 * and the answer, and is then invoked with the button's RowScope. The text gets weight 1f, so it
 * fills the row and pushes any icon to the end. Which branch runs depends first on whether this
 * button is the selected one, then on whether the quiz timed out.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reward.AnswerOptionsItem
import icons.QuizIcons

/**
 * Content of an answer button: the answer text, plus a status icon for the
 * selected answer or for a timed-out quiz.
 */
private class AnswerButtonContent(
    private val index: Int,
    private val selectedIndex: Int,
    private val status: String,
    private val answer: AnswerOptionsItem?,
) {
    /**
     * Declared as the invoke operator, so an instance can be called like a function, but only from
     * a Row, because it needs the RowScope.
     */
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        if (index == selectedIndex) {
            // For the selected button, any status other than the two answered strings gives null
            // and so no icon. A timeout therefore shows no timeout icon on the selected button,
            // because this branch is checked first.
            val statusIcon: Int? = when (status) {
                "quiz_answered_incorrectly" -> QuizIcons.answerIncorrect
                "quiz_answered_correctly" -> QuizIcons.answerCorrect
                else -> null
            }
            // If the answer or its text is null, no text is drawn, though the icon can still
            // appear.
            answer?.answerText?.let { answerText ->
                Text(
                    answerText,
                    with(buttonScope) { Modifier.weight(1f) },
                    Color.White,
                    16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Left,
                    style = TextStyle(letterSpacing = 0.sp),
                )
            }
            // The content description "Tick" is used for both the correct and the incorrect icon.
            statusIcon?.let { iconId ->
                Image(
                    painterResource(iconId), "Tick",
                    Modifier.size(20.dp),
                    Alignment.CenterEnd,
                )
            }
        } else if (status == "quiz_timed_out") {
            // On timeout, every button that is not selected shows white text and the timeout icon.
            answer?.answerText?.let { answerText ->
                Text(
                    answerText,
                    with(buttonScope) { Modifier.weight(1f) },
                    Color.White,
                    16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Left,
                    style = TextStyle(letterSpacing = 0.sp),
                )
            }
            // Drawn even when the answer text is null.
            Image(
                painterResource(QuizIcons.timedOut), "Tick",
                Modifier.size(20.dp),
                Alignment.CenterEnd,
            )
        } else {
            // Buttons that are neither selected nor timed out show only text, in black at alpha
            // 0xA6 (about 65% opacity), with no icon.
            answer?.answerText?.let { answerText ->
                Text(
                    answerText,
                    with(buttonScope) { Modifier.weight(1f) },
                    Color(0xA6000000L),
                    16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Left,
                    style = TextStyle(letterSpacing = 0.sp),
                )
            }
        }
    }
}
