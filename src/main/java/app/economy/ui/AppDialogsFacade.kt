package app.economy.ui

import android.content.Context
import androidx.compose.runtime.Composable

/** The dialogs of AppDialogs.kt under the name the screen contents call them by (AppDialogs.x). */
object AppDialogs {
    @Composable
    fun checkInternetConnection(context: Context, checkInternetCallBack: (Boolean) -> Unit) {
        app.economy.ui.checkInternetConnection(context, checkInternetCallBack)
    }
}

/** The retry's shake and haptic feedback (animateAndVibrate) under the name PermissionCheckAction calls. */
fun animateView(
    offset: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    view: android.view.View?
) = animateAndVibrate(offset, coroutineScope, view)
