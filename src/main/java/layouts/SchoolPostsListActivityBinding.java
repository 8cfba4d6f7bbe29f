package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of the post details screen (layout kind 11): the post and comment list, the comment
 * input and its layout, whose end icon sends the comment.
 */
public final class SchoolPostsListActivityBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final TextInputEditText commentInput;

    /** The comment input, as the post result observer names it. */
    public final TextInputEditText mainView;

    public final TextInputLayout inputLayout;

    public final int kind;

    public SchoolPostsListActivityBinding(ConstraintLayout root, RecyclerView recyclerView,
            TextInputEditText commentInput, TextInputLayout inputLayout, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.commentInput = commentInput;
        this.mainView = commentInput;
        this.inputLayout = inputLayout;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
