package app.economy.ui

import android.content.Context
import android.view.View
import kotlinx.coroutines.k0_2
import utils.PermissionUtils

/**
 * Click action. It animates the view only when permission is missing.
 */
class PermissionCheckAction(
    private val context: Context,
    private val animatable: m0.a_2<Float, m0.n_2>,
    private val scope: k0_2,
    private val view: View,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val hasPermission = PermissionUtils.hasPermission(context)
        if (!hasPermission) {
            animateView(
                animatable,
                scope,
                view
            )
        }
        // Reached in both cases, after animateView returns.
        callback(hasPermission)
    }
}
