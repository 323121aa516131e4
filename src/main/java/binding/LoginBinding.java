package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the children of the economy login layout (login). LoginActivity resolves them by id itself
 * and builds this binding from them; the layout's root is also its container.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it.
     */
    public final ConstraintLayout root;

    public final Button loginButton;

    public final ConstraintLayout container;

    public final EditText editTextMobileNumber;

    public final EditText editTextOTP;

    /**
     * Stores the arguments as given, without checks: the caller found each view in one inflated tree.
     */
    public LoginBinding(ConstraintLayout root, Button loginButton, ConstraintLayout container,
            EditText editTextMobileNumber, EditText editTextOTP) {
        this.root = root;
        this.loginButton = loginButton;
        this.container = container;
        this.editTextMobileNumber = editTextMobileNumber;
        this.editTextOTP = editTextOTP;
    }

    /**
     * The layout's one button, which sends the number and then submits the OTP.
     */
    public Button getSubmitButton() {
        return loginButton;
    }

    /**
     * Required by ViewBinding. Returns the layout's root.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
