/*
 * Abstract RecyclerView holder whose item view is the root view of the ViewBinding passed to
 * either constructor.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public BindingViewHolder2(ViewBinding binding) {
        super(binding.getRoot());
    }

    // The int argument is ignored.
    public BindingViewHolder2(ViewBinding binding, int extra) {
        this(binding);
    }
}
