package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the children of the flat five-card home section (section_item) that SectionItemHolder binds: the section's
 * background image, its header (title, count and "more" link) and the five card images.
 */
public final class SectionItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView flatRootImageView;

    public final LinearLayout topLLSection;

    public final LinearLayout sectionContent;

    public final TextView tvHomeCategory;

    public final TextView imageCount;

    public final TextView tvHomeMore;

    public final CardView cardItem;

    public final CardView cardItem5;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    /**
     * Stores the arguments as given, without checks.
     */
    public SectionItemBinding(ConstraintLayout root, ImageView flatRootImageView, LinearLayout topLLSection,
            LinearLayout sectionContent, TextView tvHomeCategory, TextView imageCount, TextView tvHomeMore,
            CardView cardItem, CardView cardItem5, ImageView imageView1, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, ImageView imageView5) {
        this.root = root;
        this.flatRootImageView = flatRootImageView;
        this.topLLSection = topLLSection;
        this.sectionContent = sectionContent;
        this.tvHomeCategory = tvHomeCategory;
        this.imageCount = imageCount;
        this.tvHomeMore = tvHomeMore;
        this.cardItem = cardItem;
        this.cardItem5 = cardItem5;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates section_item without attaching it to parent and binds it.
     */
    public static SectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.section_item, parent, false));
    }

    /**
     * Looks up every child by id; the first one missing is reported by its resource name.
     */
    public static SectionItemBinding bind(View view) {
        int id = R.id.flatRootImageView;
        ImageView flatRootImageView = ViewBindings.findChildViewById(view, id);
        if (flatRootImageView != null) {
            id = R.id.topLLSection;
            LinearLayout topLLSection = ViewBindings.findChildViewById(view, id);
            if (topLLSection != null) {
                id = R.id.sectionContent;
                LinearLayout sectionContent = ViewBindings.findChildViewById(view, id);
                if (sectionContent != null) {
                    id = R.id.tvHomeCategory;
                    TextView tvHomeCategory = ViewBindings.findChildViewById(view, id);
                    if (tvHomeCategory != null) {
                        id = R.id.imageCount;
                        TextView imageCount = ViewBindings.findChildViewById(view, id);
                        if (imageCount != null) {
                            id = R.id.tvHomeMore;
                            TextView tvHomeMore = ViewBindings.findChildViewById(view, id);
                            if (tvHomeMore != null) {
                                id = R.id.cardItem;
                                CardView cardItem = ViewBindings.findChildViewById(view, id);
                                if (cardItem != null) {
                                    id = R.id.cardItem5;
                                    CardView cardItem5 = ViewBindings.findChildViewById(view, id);
                                    if (cardItem5 != null) {
                                        id = R.id.imageView1;
                                        ImageView imageView1 = ViewBindings.findChildViewById(view, id);
                                        if (imageView1 != null) {
                                            id = R.id.imageView2;
                                            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                                            if (imageView2 != null) {
                                                id = R.id.imageView3;
                                                ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                                                if (imageView3 != null) {
                                                    id = R.id.imageView4;
                                                    ImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                                    if (imageView4 != null) {
                                                        id = R.id.imageView5;
                                                        ImageView imageView5 = ViewBindings.findChildViewById(view, id);
                                                        if (imageView5 != null) {
                                                            return new SectionItemBinding((ConstraintLayout) view,
                                                                    flatRootImageView, topLLSection, sectionContent,
                                                                    tvHomeCategory, imageCount, tvHomeMore, cardItem,
                                                                    cardItem5, imageView1, imageView2, imageView3,
                                                                    imageView4, imageView5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
