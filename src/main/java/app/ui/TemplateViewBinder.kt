/*
 * Inflates the template layout without a parent and returns a TemplateBinding of the root and its
 * toolbar. It throws a NullPointerException naming the resource when a required view is absent.
 * Each invoke inflates a new view tree.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads.IdRes
import app.ads.LayoutIds
import com.google.android.material.appbar.MaterialToolbar
import com.galsavik.jiogamessdk.activity.Template

internal class TemplateViewBinder(val template: Template) : () -> TemplateBinding {
    override fun invoke(): TemplateBinding {
        val root = this.template.getLayoutInflater().inflate(LayoutIds.template, null as ViewGroup?, false);
        // The constraint layout is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(root, IdRes.templateConstraintLayout) ?: TemplateViewBinder.missingView(root, IdRes.templateConstraintLayout)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, IdRes.templateToolbar) ?: TemplateViewBinder.missingView(root, IdRes.templateToolbar)
        // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
        return TemplateBinding(root as LinearLayout, toolbar);
    }

    companion object {
        private fun missingView(view: View, id: Int): Nothing {
            throw NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(id)}"
            );
        }
    }
}
