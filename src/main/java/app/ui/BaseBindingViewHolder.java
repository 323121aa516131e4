/*
 * Wraps a ViewBinding in a RecyclerView holder whose itemView is the binding's root view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingViewHolder extends RecyclerView.ViewHolder {
    public BaseBindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
    }

    /**
     * The viewType argument is not stored; the call only delegates.
     */
    public BaseBindingViewHolder(ViewBinding binding, int viewType) {
        this(binding);
    }
}
