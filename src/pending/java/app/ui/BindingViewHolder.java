package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * The holder's item view is the binding's root view.
     */
    public BindingViewHolder(k9.a_2 binding) {
        super(binding.getRoot());
    }

    public BindingViewHolder(k9.a_2 binding, int viewType) {
        this(binding);
    }
}
