package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.k2_2
import app.ads.FontRes
import e3.y_2
import f1.m_2
import f1.p_2
import app.util.MiniAppManager
import x2.n_2
import x2.r_2
import y1.j0_2

/**
 * Compose content for one dropdown menu item that shows label as text.
 */
class DropdownItemText(val label: String) :
    (RowScope, m_2, Int) -> Unit {
    override fun invoke(
        DropdownMenuItem: RowScope,
        composer: m_2,
        it: Int
    ) {
        // Skip only when the arguments are unchanged and the composer allows skipping
        if ((it and 81 xor 16) != 0 || !composer.k()) {
            // Trace markers are emitted only while tracing is on. This start call pairs with the
            // end call after the text.
            if (p_2.I()) {
                p_2.U(
                    -1932522012,
                    it,
                    -1,
                    "com.galsavik.jiogamessdk.activity.cloud.BillingInfo.UserAddressDetails.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingInfo.kt:892)"
                )
            }
            // Text colour is chosen from the current theme every time this recomposes, so a theme
            // change takes effect on the next pass.
            k2_2.b(
                label,
                null,
                if (MiniAppManager.utils.isDarkTheme()) j0_2.d(4294967295) else j0_2.d(
                    4279505940
                ),
                y_2.f(14),
                null,
                null,
                n_2.a(r_2.b(FontRes.regular, null, 0, 0, 14, null)),
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3072,
                0,
                130994
            )
            if (p_2.I()) {
                p_2.T()
            }
        } else {
            // Skipping keeps the content emitted on the previous pass.
            composer.M()
        }
    }
}
