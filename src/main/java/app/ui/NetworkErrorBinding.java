package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of the network error dialog (network_error_dialog): the action button, the close button and the message. NetworkErrorDialog looks them up and builds it.
 */
public final class NetworkErrorBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    public final CardView root;

    public final Button actionButton;

    public final ImageView closeButton;

    public final TextView messageView;

    /**
     * Stores the arguments as given, without checks.
     */
    public NetworkErrorBinding(CardView root, Button actionButton, ImageView closeButton, TextView messageView) {
        this.root = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.messageView = messageView;
    }

    /**
     * Required by ViewBinding. Returns the root of the inflated layout.
     */
    @Override
    public CardView getRoot() {
        return root;
    }

}
