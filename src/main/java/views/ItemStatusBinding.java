package views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding shared by the referral partner card (icon, name and amount texts) and the chat
 * toolbar (toolbar, info layout, avatar and title). Fields of the other layout stay null. classId
 * is the layout's merge id and is not used. Callers cast the fields to the view class they expect.
 */
public final class ItemStatusBinding implements ViewBinding {
    public View root;
    public View icon;
    public View nameView;
    public View amountView;
    public View toolbar;
    public View infoLayout;
    public View avatarView;
    public View titleView;

    /** Referral partner card. */
    public ItemStatusBinding(MaterialCardView root, ImageView icon, TextView nameView,
            TextView amountView, int classId) {
        this.root = root;
        this.icon = icon;
        this.nameView = nameView;
        this.amountView = amountView;
    }

    /** Chat toolbar; the toolbar is the root. */
    public ItemStatusBinding(MaterialToolbar toolbar, LinearLayout infoLayout, ImageView avatarView,
            TextView titleView, int classId) {
        this.root = toolbar;
        this.toolbar = toolbar;
        this.infoLayout = infoLayout;
        this.avatarView = avatarView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
