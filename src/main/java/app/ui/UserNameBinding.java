package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the children of the user name layout that UserNameBindingFactory keeps: the yes and submit
 * cards, the name field, the instruction texts and image, the loader, the saving and skip texts,
 * the title and the toolbar. The factory looks them up and checks them before it builds this
 * binding.
 */
public final class UserNameBinding implements ViewBinding {
    public final LinearLayout root;

    public final CardView btnYes;

    public final CardView btnSubmit;

    public final ConstraintLayout cl21;

    public final EditText etFullName;

    public final ImageView ivInstruction;

    public final ConstraintLayout llLoader21;

    public final ProgressBar pbLoader;

    public final TextView tvInstruction;

    public final TextView tvInstructionHead2;

    public final TextView tvSaving;

    public final TextView tvInstruction2;

    public final TextView tvSkip;

    public final TextView tvTitle;

    public final MaterialToolbar toolbarQuiz;

    /**
     * Stores the arguments as given, without checks.
     */
    public UserNameBinding(LinearLayout root, CardView btnYes, CardView btnSubmit, ConstraintLayout cl21, EditText etFullName, ImageView ivInstruction, ConstraintLayout llLoader21, ProgressBar pbLoader, TextView tvInstruction, TextView tvInstructionHead2, TextView tvSaving, TextView tvInstruction2, TextView tvSkip, TextView tvTitle, MaterialToolbar toolbarQuiz) {
        this.root = root;
        this.btnYes = btnYes;
        this.btnSubmit = btnSubmit;
        this.cl21 = cl21;
        this.etFullName = etFullName;
        this.ivInstruction = ivInstruction;
        this.llLoader21 = llLoader21;
        this.pbLoader = pbLoader;
        this.tvInstruction = tvInstruction;
        this.tvInstructionHead2 = tvInstructionHead2;
        this.tvSaving = tvSaving;
        this.tvInstruction2 = tvInstruction2;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
        this.toolbarQuiz = toolbarQuiz;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
