/*
 * Inflates the JGWebView layout without a parent and wraps its views in a JgWebViewBinding, as a
 * function object that is called when the binding is needed. The layout root must be a
 * LinearLayout and each listed child ID must be present, or invoke throws.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ads.IdRes
import app.ads.LayoutIds
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.JGWebView
import android.webkit.WebView
import androidx.viewbinding.ViewBindings

internal class LayoutBindingFactory(private val activity: JGWebView) : () -> JgWebViewBinding {

    override fun invoke(): JgWebViewBinding {
        val root = activity.layoutInflater.inflate(LayoutIds.jgWebView, null, false)

        // A missing child throws a NullPointerException naming the resource, so a layout mismatch
        // fails when the binding is built.
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id) ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(id)}"
        )

        // Arguments are positional, so their order must match JgWebViewBinding's constructor.
        return JgWebViewBinding(
            root as LinearLayout,
            find<CardView>(IdRes.cardView),
            find<ImageView>(IdRes.imageView),
            find<LinearLayout>(IdRes.contentLayout),
            find<LottieAnimationView>(IdRes.lottieView),
            find<TextView>(IdRes.primaryText),
            find<TextView>(IdRes.secondaryText),
            find<MaterialToolbar>(IdRes.toolbar),
            find<WebView>(IdRes.webView)
        )
    }
}
