/*
 * Holds two composable lambdas, each drawing the back-arrow drawable tinted white with the
 * description "Back Arrow". Both are built once when the object initialises, so callers reuse the
 * same lambda instance on every composition.
 */
package app.economy.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import resources.Drawables

internal object QuizActivitySingletons {
    /**
     * Each property delegates to the invoke operator of its matching nested object.
     */
    val backArrowLambda1: @Composable () -> Unit = { BackArrowLambda1() }
    val backArrowLambda2: @Composable () -> Unit = { BackArrowLambda2() }

    object BackArrowLambda1 {
        @Composable
        operator fun invoke() {
            Icon(
                painterResource(Drawables.backArrow),
                "Back Arrow",
                tint = Color.White
            )
        }
    }

    /**
     * Same body as BackArrowLambda1. It is a separate object, so each keeps its own identity.
     */
    object BackArrowLambda2 {
        @Composable
        operator fun invoke() {
            Icon(
                painterResource(Drawables.backArrow),
                "Back Arrow",
                tint = Color.White
            )
        }
    }
}
