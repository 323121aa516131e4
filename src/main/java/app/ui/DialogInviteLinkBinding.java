package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of the invite-link dialog (dialog_invite_link) that InviteLinkDialog uses: the copy, share and close icons and the link and code texts. InviteLinkDialog looks them up and builds it.
 */
public final class DialogInviteLinkBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final ConstraintLayout root;

    public final ImageView imageViewCopy;

    public final ImageView imageViewShare;

    public final ImageView imageViewClose;

    public final TextView textViewLink;

    public final TextView textViewCode;

    /**
     * Stores the arguments as given, without checks.
     */
    public DialogInviteLinkBinding(ConstraintLayout root, ImageView imageViewCopy, ImageView imageViewShare, ImageView imageViewClose, TextView textViewLink, TextView textViewCode) {
        this.root = root;
        this.imageViewCopy = imageViewCopy;
        this.imageViewShare = imageViewShare;
        this.imageViewClose = imageViewClose;
        this.textViewLink = textViewLink;
        this.textViewCode = textViewCode;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
