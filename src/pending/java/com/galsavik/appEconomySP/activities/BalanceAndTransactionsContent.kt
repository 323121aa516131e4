package com.galsavik.appEconomySP.activities

import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material.k2_2
import androidx.compose.material.t0_2
import app.economy.ui.CrownsComposables
import app.utils.AppUtils
import e3.i_2
import e3.y_2
import f1.m_2
import fonts.AppFonts
import h3.e_2
import h3.l_2
import x2.c0_2
import x2.n_2
import x2.r_2
import y1.j0_2

class BalanceAndTransactionsContent(
    private val scope: l_2,
    private val onChanged: () -> Unit,
    internal val activity: CrownsActivity,
    private val onLink: (Any?) -> Unit
) : Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Same test as in DynamicTabContent. (changed and 0xb) xor 2 is zero exactly when the
        // masked bits equal 2, e.g. changed = 6.
        if (changed and 0xb xor 2 == 0 && composer.k()) {
            composer.M()
        } else {
            // Read before any child is emitted, so the check at the end sees changes made during
            // this pass.
            val crown = scope.b()
            scope.c()
            val balanceItem = scope.f()
            val balanceRef = balanceItem.a()
            val transferRef = balanceItem.b()
            val betRef = balanceItem.c()
            val priceRef = balanceItem.d()
            val balanceFontSize = y_2.f(16)
            val balanceLineHeight = y_2.f(24)
            val fontResId = AppFonts.fontResId
            val spanStyle = n_2.a(*arrayOf(r_2.b(fontResId, null, 0, 0, 14, null)))
            // Chosen from AppUtils.enabled as read during this call.
            val textColor = j0_2.d(if (!AppUtils.enabled) 4281019179L else 4294177779L)
            val modifier = androidx.compose.ui.e_2.a_5
            val textModifier = scope.d(r0_2.k(modifier, i_2.j(8f), 0.0f, 2, null), transferRef, FullWidthConstraint)
            k2_2.b("Balance", textModifier, textColor, balanceFontSize, null, null, spanStyle, 0L, null, null, balanceLineHeight, 0, false, 0, 0, null, null, composer, 3078, 6, 129968)
            val infoLink = TrackAndNotifyLambda(activity, onLink)
            val padding = f1_2.o(modifier, i_2.j(16f))
            composer.A(-1410078369)
            val transferChanged = composer.T(transferRef)
            var transferConstraint = composer.B()
            // Rebuilt only when transferRef changes or the slot still holds m_2.a.a(), so the icon
            // keeps one constraint instance across passes.
            if (transferChanged || transferConstraint == m_2.a.a()) {
                transferConstraint = ChainConstraintLambda(transferRef)
                composer.s(transferConstraint)
            }

            composer.S()
            t0_2.a(infoLink, scope.d(padding, balanceRef, transferConstraint as (e_2) -> Unit), false, null, CrownsComposables.infoIconComposable, composer, 24576, 12)
            // The action is built fresh on each pass. ConstrainAllEdgesLambda is a shared object
            // and needs no caching.
            t0_2.a(ActivityCheckAction(activity), scope.d(f1_2.o(modifier, i_2.j(16f)), priceRef, ConstrainAllEdgesLambda), false, null, CrownsComposables.gameInfoIconComposable, composer, 24576, 12)
            val transactionsFontSize = y_2.f(12)
            val transactionsFont = n_2.a(r_2.b(fontResId, null, 0, 0, 14, null))
            val fontWeight = c0_2.b.a()
            val referrer = AppUtils.referrer
            // green for every host except JIOFIT
            val transactionsColor = j0_2.d(if (referrer == "JIOGAMES" || referrer != "JIOFIT") 4278235737L else 4294217534L)
            // Tapping the text runs ActivityClickAction, which navigates exactly like the icon's
            // ActivityCheckAction.
            val transactionsModifier = r0_2.m(androidx.compose.foundation.e_2.e(modifier, false, null, null, ActivityClickAction(activity), 7, null), i_2.j(8f), 0.0f, i_2.j(2f), 0.0f, 10, null)
            composer.A(-1410076208)
            val priceChanged = composer.T(priceRef)
            var belowConstraint = composer.B()
            // Keyed on priceRef because the text is placed against priceRef, the game info icon's
            // reference.
            if (priceChanged || belowConstraint == m_2.a.a()) {
                belowConstraint = ConstrainBelowReferenceLambda(priceRef)
                composer.s(belowConstraint)
            }

            composer.S()
            k2_2.b("Transactions", scope.d(transactionsModifier, betRef, belowConstraint as (e_2) -> Unit), transactionsColor, transactionsFontSize, null, fontWeight, transactionsFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130960)
            // notify when the helpers changed during this composition
            if (scope.b() != crown) {
                onChanged()
            }

        }
    }
}
