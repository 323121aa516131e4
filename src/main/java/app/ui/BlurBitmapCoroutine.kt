/*
 * Suspend function object that blurs the held bitmap through BlurUtils with fixed 0.1f and 18.9f
 * arguments, ignoring the scope it receives.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import navigation.BlurUtils

class BlurBitmapCoroutine(
    private val context: Context,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return BlurUtils.blur(context, bitmap, 0.1f, 18.9f)
    }

}
