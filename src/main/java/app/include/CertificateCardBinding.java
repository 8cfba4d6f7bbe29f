/*
 * Wraps the certificate card view and its four required children. bind looks the children up one
 * at a time in a fixed order and stops at the first that is missing, so either every field is set
 * or no binding is returned. getRoot gives back the view that was passed to bind.
 */
package app.include;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;

/**
 * Binding of the included certificate card (worksheet details): status text, detail text, status
 * icon and the certificate image.
 */
public final class CertificateCardBinding implements ViewBinding {

    public final View root;

    public final TextView statusText;

    public final TextView detailText;

    public final ImageView statusIcon;

    public final ImageView image;

    public CertificateCardBinding(View root, TextView statusText, TextView detailText, ImageView statusIcon, ImageView image) {
        this.root = root;
        this.statusText = statusText;
        this.detailText = detailText;
        this.statusIcon = statusIcon;
        this.image = image;
    }

    /**
     * id always holds the id of the lookup in progress, so when a lookup fails it still names that
     * child; a view that lacks all four children fails on status_text.
     */
    public static CertificateCardBinding bind(View view) {
        int id = R.id.status_text;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText != null) {
            id = R.id.detail_text;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText != null) {
                id = R.id.status_icon;
                ImageView statusIcon = ViewBindings.findChildViewById(view, id);
                if (statusIcon != null) {
                    id = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(view, id);
                    if (image != null) {
                        return new CertificateCardBinding(view, statusText, detailText, statusIcon, image);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the numeric id
        // into its resource name, so the message names the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
