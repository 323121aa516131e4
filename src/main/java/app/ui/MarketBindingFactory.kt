/*
 * Returns a fresh LottieWebViewBinding, inflated with the MarketPlace activity's layout inflater,
 * every time it is invoked.
 */
package app.ui

import com.galsavik.jiogamessdk.activity.MarketPlace

class MarketBindingFactory(private val place: MarketPlace): () -> LottieWebViewBinding {
    override fun invoke(): LottieWebViewBinding {
        return LottieWebViewBinding.inflate(place.layoutInflater)
    }
}
