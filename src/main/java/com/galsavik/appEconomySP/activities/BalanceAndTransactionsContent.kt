/*
 * Draws a balance and transactions header inside a ConstraintLayout: a "Balance" label, two 16dp
 * icon buttons and a clickable bold "Transactions" label, each placed through one of four refs
 * made from the caller's scope. The info icon's clicks go to TrackAndNotifyLambda with onLink. The
 * game-info icon and the Transactions label both open transaction history, but only when the
 * activity is online. Text colors depend on AppUtils.enabled and AppUtils.referrer.
 */
package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.economy.ui.CrownsComposables
import app.utils.AppUtils
import fonts.AppFonts

/**
 * Content of a ConstraintLayout: the caller passes the layout's scope, for example
 * `ConstraintLayout { BalanceAndTransactionsContent(this, activity, onLink)() }`. The layout itself
 * resets the scope and re-measures when its helpers change.
 */
class BalanceAndTransactionsContent(
    private val scope: ConstraintLayoutScope,
    internal val activity: CrownsActivity,
    private val onLink: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Of the four refs, transferRef places the Balance text, balanceRef the info icon,
        // priceRef the game-info icon and betRef the Transactions text.
        val balanceItem = scope.createRefs()
        val balanceRef = balanceItem.component1()
        val transferRef = balanceItem.component2()
        val betRef = balanceItem.component3()
        val priceRef = balanceItem.component4()
        val balanceFontSize = 16.sp
        val balanceLineHeight = 24.sp
        val fontResId = AppFonts.fontResId
        val spanStyle = FontFamily(*arrayOf(Font(fontResId)))
        // Packed ARGB Long: the first value applies when AppUtils.enabled is false, the second
        // when it is true.
        val textColor = Color(if (!AppUtils.enabled) 4281019179L else 4294177779L)
        val modifier = Modifier
        val textModifier = with(scope) {
            modifier.padding(horizontal = 8.dp).constrainAs(transferRef, FullWidthConstraint)
        }
        Text(
            "Balance", textModifier, textColor, balanceFontSize, fontFamily = spanStyle,
            lineHeight = balanceLineHeight
        )
        // Click handler for the info icon; it receives the activity and onLink, the caller's link
        // callback.
        val infoLink = TrackAndNotifyLambda(activity, onLink)
        val padding = modifier.size(16.dp)
        // Rebuilt only when transferRef changes, so the icon keeps one constraint instance
        // across passes.
        val transferConstraint: ConstrainScope.() -> Unit = remember(transferRef) {
            ChainConstraintLambda(transferRef)
        }

        IconButton(
            infoLink, with(scope) { padding.constrainAs(balanceRef, transferConstraint) },
            content = CrownsComposables.infoIconComposable
        )
        // Clicks reuse ActivityCheckAction, so this icon also opens transaction history when
        // online. ConstrainAllEdgesLambda pins it to the parent's end, top and bottom.
        IconButton(
            ActivityCheckAction(activity),
            with(scope) { modifier.size(16.dp).constrainAs(priceRef, ConstrainAllEdgesLambda) },
            content = CrownsComposables.gameInfoIconComposable
        )
        val transactionsFontSize = 12.sp
        val transactionsFont = FontFamily(Font(fontResId))
        val fontWeight = FontWeight.Bold
        val referrer = AppUtils.referrer
        // green for every host except JIOFIT
        val transactionsColor = Color(if (referrer == "JIOGAMES" || referrer != "JIOFIT") 4278235737L else 4294217534L)
        // clickable comes before padding, so the 8dp start padding and 2dp end padding are part of
        // the tap target.
        val transactionsModifier = modifier
            .clickable(onClick = ActivityClickAction(activity))
            .padding(start = 8.dp, end = 2.dp)
        // ConstrainBelowReferenceLambda ends the Transactions text at the game-info icon's start
        // edge. remember rebuilds that block only when priceRef changes.
        val belowConstraint: ConstrainScope.() -> Unit = remember(priceRef) {
            ConstrainBelowReferenceLambda(priceRef)
        }

        Text(
            "Transactions", with(scope) { transactionsModifier.constrainAs(betRef, belowConstraint) },
            transactionsColor, transactionsFontSize, fontWeight = fontWeight, fontFamily = transactionsFont
        )
    }
}
