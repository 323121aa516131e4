package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the template screen's root and toolbar. TemplateViewBinder looks them up and checks them
 * before it builds this binding.
 */
public final class TemplateBinding implements ViewBinding {
    public final LinearLayout root;

    public final MaterialToolbar toolbar;

    /**
     * Stores the arguments as given, without checks.
     */
    public TemplateBinding(LinearLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
