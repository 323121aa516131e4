/*
 * Inflates a LottieWebViewBinding with the Fantasy activity's layout inflater on every invocation.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.Fantasy
import kotlin.jvm.internal.Lambda

class FantasyBindingFactory(@JvmField val fantasy: Fantasy) : Lambda<LottieWebViewBinding>(0), () -> LottieWebViewBinding {

    override fun invoke(): LottieWebViewBinding {
        return LottieWebViewBinding.inflate(fantasy.layoutInflater)
    }
}
