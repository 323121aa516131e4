package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the search layout under the names the search screen (JGSrch) and its
 * handlers use. SearchLayoutInflater looks every view up, checks it is present and builds this
 * binding; where the screen reads one view under two names (the loader, the idle panel, the results
 * list) both fields hold the same view.
 */
public final class ActivitySearchBinding implements ViewBinding {
    public final LinearLayout root;

    public final MaterialToolbar toolbarSearchActivity;

    public final ImageView backButton;

    public final EditText searchInput;

    public final ImageView clearButton;

    /** The idle panel (recent searches), shown while the query is empty. */
    public final NestedScrollView recentSearchesView;

    public final NestedScrollView emptyQueryContent;

    /** The idle animation, hidden while a query is typed. */
    public final LottieAnimationView lottieNoData;

    public final LottieAnimationView emptyQueryHint;

    /** The recommended games: their section and its list. */
    public final LinearLayout suggestionsView;

    public final RecyclerView categoryRecycler;

    /** The query panel and the header above the results. */
    public final ConstraintLayout queryContent;

    public final LinearLayout resultsHeader;

    /** The result list, shown when a search finds games. */
    public final RecyclerView resultsView;

    public final RecyclerView resultsList;

    public final LinearLayout noResultsView;

    public final ProgressBar loadingView;

    public final ProgressBar searchProgress;

    /**
     * Stores the views as given, without checks.
     */
    public ActivitySearchBinding(LinearLayout root, ConstraintLayout selectedFilterContainer, ImageView searchBackButton,
            ImageView searchImage, EditText searchEditText, LinearLayout continueButton,
            LinearLayout noResultsContainer, LinearLayout topCategory, LottieAnimationView beforeSearchAnimation,
            NestedScrollView beforeSearchContainer, ProgressBar searchLoader, RecyclerView searchSuggestions,
            RecyclerView searchResults, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbarSearchActivity = toolbar;
        this.backButton = searchBackButton;
        this.searchInput = searchEditText;
        this.clearButton = searchImage;
        this.recentSearchesView = beforeSearchContainer;
        this.emptyQueryContent = beforeSearchContainer;
        this.lottieNoData = beforeSearchAnimation;
        this.emptyQueryHint = beforeSearchAnimation;
        this.suggestionsView = topCategory;
        this.categoryRecycler = searchSuggestions;
        this.queryContent = selectedFilterContainer;
        this.resultsHeader = continueButton;
        this.resultsView = searchResults;
        this.resultsList = searchResults;
        this.noResultsView = noResultsContainer;
        this.loadingView = searchLoader;
        this.searchProgress = searchLoader;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
