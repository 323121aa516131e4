package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the search layout. SearchLayoutInflater looks them up and checks that each
 * one is present before it builds this binding.
 */
public final class SearchBinding implements ViewBinding {
    public final LinearLayout root;

    public final ConstraintLayout selectedFilterContainer;

    public final ImageView searchBackButton;

    public final ImageView searchImage;

    public final EditText searchEditText;

    public final LinearLayout continueButton;

    public final LinearLayout noResultsContainer;

    public final LinearLayout topCategory;

    public final LottieAnimationView beforeSearchAnimation;

    public final ProgressBar searchLoader;

    public final RecyclerView searchSuggestions;

    public final RecyclerView searchResults;

    public final MaterialToolbar toolbar;

    /**
     * Stores the arguments as given, without checks.
     */
    public SearchBinding(LinearLayout root, ConstraintLayout selectedFilterContainer, ImageView searchBackButton,
            ImageView searchImage, EditText searchEditText, LinearLayout continueButton,
            LinearLayout noResultsContainer, LinearLayout topCategory, LottieAnimationView beforeSearchAnimation,
            ProgressBar searchLoader, RecyclerView searchSuggestions, RecyclerView searchResults,
            MaterialToolbar toolbar) {
        this.root = root;
        this.selectedFilterContainer = selectedFilterContainer;
        this.searchBackButton = searchBackButton;
        this.searchImage = searchImage;
        this.searchEditText = searchEditText;
        this.continueButton = continueButton;
        this.noResultsContainer = noResultsContainer;
        this.topCategory = topCategory;
        this.beforeSearchAnimation = beforeSearchAnimation;
        this.searchLoader = searchLoader;
        this.searchSuggestions = searchSuggestions;
        this.searchResults = searchResults;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
