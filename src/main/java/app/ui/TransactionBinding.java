package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the transaction history screen's scroll view, progress bar, list, loading shimmer and
 * toolbar. TransactionBindingFactory looks them up and checks them before it builds this binding.
 */
public final class TransactionBinding implements ViewBinding {
    public final LinearLayout root;

    public final NestedScrollView scrollViewTxnHistory;

    public final ProgressBar progressTxnHistory;

    public final RecyclerView recyclerTxnHistory;

    public final ShimmerFrameLayout shimmerLayout;

    public final MaterialToolbar toolbarEarnCrownTxnHistory;

    /**
     * Stores the arguments as given, without checks.
     */
    public TransactionBinding(LinearLayout root, NestedScrollView nestedScrollView, ProgressBar progressBar,
            RecyclerView recyclerView, ShimmerFrameLayout shimmer, MaterialToolbar toolbar) {
        this.root = root;
        this.scrollViewTxnHistory = nestedScrollView;
        this.progressTxnHistory = progressBar;
        this.recyclerTxnHistory = recyclerView;
        this.shimmerLayout = shimmer;
        this.toolbarEarnCrownTxnHistory = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
