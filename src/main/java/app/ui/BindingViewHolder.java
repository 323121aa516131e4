/*
 * Base view holder whose item view is the root of a view binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(androidx.viewbinding.ViewBinding binding) {
        super(binding.getRoot());
    }

    /**
     * viewType is accepted but dropped, so both constructors give the same holder.
     */
    public BindingViewHolder(androidx.viewbinding.ViewBinding binding, int viewType) {
        this(binding);
    }
}
