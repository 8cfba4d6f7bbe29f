/*
 * Adapts a list of ModelAdsItem for a RecyclerView in one of two layouts, chosen once by the
 * constructor's viewType rather than per position. Type 0 builds AdViewHolder cards with an image
 * and a caption, and any other value builds CardItemHolder cards with an image only. Binding casts
 * each element to ModelAdsItem and loads its image from MediaFiles.othersFolder through a
 * MultiCallback tied to the holder. For type 0 it also sets the caption text.
 */
package app.ui.list;

import app.actions.ActionHandler;
import app.listeners.MultiCallback;
import app.binding.AdCardBinding;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.MediaFiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.iblib.model.ModelAdsItem;
import app.binding.ItemPairBinding;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public final class AdsAdapter extends Adapter {
    /**
     * Fixed for the instance. Every switch below reads this field and ignores the per-call
     * viewType argument, so all rows of one adapter share one layout.
     */
    public final int viewType;
    public final Context context;
    /**
     * Elements must be ModelAdsItem, because onBindViewHolder casts them without a check.
     */
    public List items;
    public final ActionHandler listener;

    public AdsAdapter(Context context, List items, ActionHandler listener, int viewType) {
        this.viewType=viewType;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the layout choice does not change the row count.
        switch (this.viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // Inflated with attachToRoot false, because RecyclerView attaches each holder's
                // view itself.
                View inflate = LayoutInflater.from(context).inflate(2131558625, parent, false);
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(2131362436, inflate);
                // A missing required child stops holder creation with a NullPointerException that
                // names the resource, instead of failing later on a null view.
                if (imageView == null) {
                    String missingId = inflate.getResources().getResourceName(2131362436);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363194, inflate);
                if (textView == null) {
                    String missingId = inflate.getResources().getResourceName(2131363194);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                AdCardBinding binding = new AdCardBinding((MaterialCardView) inflate, imageView, textView);
                return new AdViewHolder(this, binding);
            default:
                // This branch inflates with the parent's context, while the type 0 branch uses the
                // stored adapter context.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558628, parent, false);
                ImageView cardImage = (ImageView) com.bumptech.glide.c_2.d(2131362493, view);
                if (cardImage == null) {
                    String missingId = view.getResources().getResourceName(2131362493);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                // The 17 is passed through to ItemPairBinding as given, next to the card root and
                // its image.
                ItemPairBinding cardBinding = new ItemPairBinding((MaterialCardView) view, 17, cardImage);
                return new CardItemHolder(this, cardBinding);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseHolder, int position) {
        switch (this.viewType) {
            case 0:
                AdViewHolder adHolder = (AdViewHolder) baseHolder;
                ModelAdsItem item = (ModelAdsItem) items.get(position);
                String imgUrl = item.getImage();
                // The context comes from the holder's owner, which is this adapter, so it is the
                // same context the adapter was built with.
                MediaFiles.loadImage(new MultiCallback(7, adHolder), adHolder.owner.context, MediaFiles.othersFolder,
                        imgUrl);
                ((TextView) adHolder.binding.tertiary).setText(item.getText());
                break;
            default:
                // In this branch only the image is bound, and no text is set on the card.
                CardItemHolder holder = (CardItemHolder) baseHolder;
                ModelAdsItem adItem = (ModelAdsItem) items.get(position);
                MediaFiles.loadImage(new MultiCallback(9, holder), holder.adapter.context, MediaFiles.othersFolder,
                        adItem.getImage());
                break;
        }
    }
}
