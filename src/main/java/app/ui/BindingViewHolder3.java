package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * RecyclerView view holder whose item view is the root of a view binding.
 */
public abstract class BindingViewHolder3 extends RecyclerView.ViewHolder {
    /**
     * The binding's root becomes the item view, and RecyclerView rejects a null item view.
     */
    public BindingViewHolder3(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
    }

    // The int argument is not used.
    public BindingViewHolder3(ViewBinding viewBinding, int ignored) {
        this(viewBinding);
    }
}
