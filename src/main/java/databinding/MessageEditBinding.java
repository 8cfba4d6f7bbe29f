/*
 * Keeps the chat screen's views as typed fields, so the screen can reach each one without looking
 * it up again. The constructor only stores what it is given, and getRoot hands back the
 * ConstraintLayout. Two of the fields, states and toolbarBinding, are nested bindings that carry
 * their own views.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import holders.TripleViewBinding;
import views.ItemStatusBinding;

/**
 * Binding of the chat screen: the attach options, the message input, the mic and send buttons,
 * the mic icon, the attachment preview with its clear button, the toolbar, the attachment row,
 * the attach panel, the message list and the attachment's file name.
 */
public final class MessageEditBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Binding of the three-option attach layout. Its getRoot is the first option, not a container,
     * so use its own fields to reach the other two options.
     */
    public final TripleViewBinding states;
    public final EditText messageInputView;
    public final FloatingActionButton micFab;
    public final FloatingActionButton sendFab;
    public final ImageView micIconView;
    public final ImageView previewView;
    public final ImageView clearButtonView;
    /**
     * The toolbar's views belong to this nested binding, so they are reached through
     * toolbarBinding and not as fields of this class.
     */
    public final ItemStatusBinding toolbarBinding;
    public final LinearLayout attachmentLayout;
    public final LinearLayout attachPanelView;
    public final RecyclerView messageListView;
    public final TextView fileNameView;

    public MessageEditBinding(ConstraintLayout root, TripleViewBinding states, EditText messageInputView,
            FloatingActionButton micFab, FloatingActionButton sendFab, ImageView micIconView,
            ImageView previewView, ImageView clearButtonView, ItemStatusBinding toolbarBinding,
            LinearLayout attachmentLayout, LinearLayout attachPanelView, RecyclerView messageListView,
            TextView fileNameView) {
        // Each argument is stored as given, null included, and nothing is checked here.
        this.root = root;
        this.states = states;
        this.messageInputView = messageInputView;
        this.micFab = micFab;
        this.sendFab = sendFab;
        this.micIconView = micIconView;
        this.previewView = previewView;
        this.clearButtonView = clearButtonView;
        this.toolbarBinding = toolbarBinding;
        this.attachmentLayout = attachmentLayout;
        this.attachPanelView = attachPanelView;
        this.messageListView = messageListView;
        this.fileNameView = fileNameView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
