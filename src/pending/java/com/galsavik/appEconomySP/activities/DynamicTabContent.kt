package com.galsavik.appEconomySP.activities

import app.account.GroupListItem
import app.utils.AppUtils
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material.x1_2
import e3.i_2
import f1.m_2
import f1.p_2
import f1.q1_2
import y1.j0_2

class DynamicTabContent(
    private val groups: List<GroupListItem>,
    private val selectedTab: q1_2<Int>,
    private val onTabSelected: (Int, Boolean) -> Unit
) : Function2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3. Changed = 6 gives 2 and may skip. Changed = 7
        // gives 3 and always runs the body.
        if (changed and 0xb == 2 && composer.k()) {
            composer.M()
        } else {
            if (p_2.I()) {
                p_2.U(1559004237, changed, -1, "com.galsavik.appEconomySP.activities.CrownsActivity.DynamicTabView.<anonymous> (CrownsActivity.kt:1109)")
            }

            // Only the index of each group is used. An empty list emits no tabs but still pairs
            // the p_2 calls.
            groups.forEachIndexed { index, _ ->
                val borderModifier = c_2.b(r0_2.i(androidx.compose.ui.e_2.a_5, i_2.j(0f)), j0_2.d(if (AppUtils.enabled) 4279111182L else 4294506744L), null, 2, null)
                val isSelected = CrownsActivity.getTabIndexState(selectedTab) == index
                composer.A(1308393762)
                // Non-short-circuit or, so all three checks run on every pass even after one
                // reports a change.
                val keysChanged = composer.T(selectedTab) or composer.e(index) or composer.E(onTabSelected)
                var selectAction = composer.B()
                // Reuses the stored action unless a key changed or the slot still holds m_2.a.a().
                if (keysChanged || selectAction == m_2.a.a()) {
                    selectAction = CrownSelectionAction(index, onTabSelected, selectedTab)
                    composer.s(selectAction)
                }

                composer.S()
                x1_2.a(isSelected, selectAction as () -> Unit, borderModifier, false, n1.c_2.b(composer, -1279928196, true, CheckLikeData(groups, index)), null, null, 0L, 0L, composer, 24576, 488)
            }

            // Guarded by the same p_2.I() test as the opening call, so the two stay paired.
            if (p_2.I()) {
                p_2.T()
            }

        }
    }
}
