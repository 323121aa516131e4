/*
 * Checks whether PermissionUtils grants permission for the context and calls animateView with the
 * animatable, scope and view when it does not. The callback always gets the result afterwards. The
 * class can be passed anywhere a plain no-argument function is expected.
 */
package app.economy.ui

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import utils.PermissionUtils

class PermissionCheckAction(
    private val context: Context,
    private val animatable: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    private val scope: CoroutineScope,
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
        callback(hasPermission)
    }
}
