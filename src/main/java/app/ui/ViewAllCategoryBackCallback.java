/*
 * Takes back presses from construction and closes the given ViewAllCategory instead of running the
 * default back handling.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.galsavik.jiogamessdk.activity.ViewAllCategory;

public final class ViewAllCategoryBackCallback extends OnBackPressedCallback {
    public final ViewAllCategory category;

    public ViewAllCategoryBackCallback(ViewAllCategory category) {
        // Passing true starts the callback enabled, so it intercepts back presses as soon as it is
        // registered.
        super(true);
        this.category = category;
    }

    @Override
    public final void handleOnBackPressed() {
        category.finish();
    }
}
