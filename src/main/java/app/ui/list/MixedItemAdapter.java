/*
 * Shows one of three item kinds per instance, chosen by which constructor runs: ad texts (0),
 * moderator profile cards (1) or chapter titles (2). onCreateViewHolder and onBindViewHolder both
 * switch on the stored viewType, so the submitted list must hold the matching model type. The
 * source object is stored but not read in this file.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ContactItemBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import components.ItemCallback;
import app.media.ItemSectionBinding;
import app.player.CallbackAdapter;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.ImageRequestManager;

import com.app.iblib.model.ModelActivityChapter;
import com.app.iblib.model.ModelAdsItem;
import com.app.iblib.model.ModelModerator;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

public final class MixedItemAdapter extends ListAdapter {

    /**
     * The two diff callbacks are static, so every instance in modes 0 and 1 shares the same one,
     * while mode 2 takes its callback from the caller.
     */
    public static final ContactDiffCallback itemDiffCallback = new ContactDiffCallback(11);
    public static final ContactDiffCallback moderatorDiffCallback = new ContactDiffCallback(19);
    public final Object source;
    public final int viewType;

    public MixedItemAdapter(CallbackAdapter source) {
        super(itemDiffCallback);
        this.source = source;
        this.viewType = 0;
    }

    /**
     * This ItemCallback is the components type, not the androidx one, and it selects moderator
     * mode.
     */
    public MixedItemAdapter(ItemCallback source) {
        super(moderatorDiffCallback);
        this.source = source;
        this.viewType = 1;
    }

    public MixedItemAdapter(ContactDiffCallback callback, CallbackAdapter source) {
        super(callback);
        this.source = source;
        this.viewType = 2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The RecyclerView viewType argument is ignored, and only the mode field decides; mode 2
        // falls to the default branch.
        switch (this.viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(2131558668, parent, false);
                // id holds the last child ID tried, so a null lookup throws with that resource's
                // name; a moderator card needs all four children.
                int id = 2131362453;
                ImageView iconView = (ImageView) com.bumptech.glide.c_2.d(2131362453, view);
                if (iconView != null) {
                    id = 2131363207;
                    TextView subtitleView = (TextView) com.bumptech.glide.c_2.d(2131363207, view);
                    if (subtitleView != null) {
                        id = 2131363208;
                        TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363208, view);
                        if (textView != null) {
                            id = 2131363209;
                            TextView titleView = (TextView) com.bumptech.glide.c_2.d(2131363209, view);
                            if (titleView != null) {
                                // The root is cast to MaterialCardView, so the inflated layout's
                                // root must be one.
                                ContactItemBinding binding = new ContactItemBinding((MaterialCardView) view, iconView, subtitleView, textView, titleView);
                                return new GenericCardViewHolder(this, binding);
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(message);
            case 0:
                // Ads and chapters share ItemSectionBinding's inflate and differ only in holder
                // type and in what binding writes.
                ItemSectionBinding sectionBinding =
                        ItemSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new AdsItemHolder(this, sectionBinding);
            default:
                sectionBinding = ItemSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new NotificationViewHolder(this, sectionBinding);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                AdsItemHolder itemHolder = (AdsItemHolder) holder;
                // Ad rows show only the model's text, in the title view.
                ModelAdsItem model = (ModelAdsItem) getItem(position);
                ItemSectionBinding sectionBinding = itemHolder.binding;
                ((TextView) sectionBinding.titleView).setText(model.getText());
                ((TextView) sectionBinding.detailView).setVisibility(8);
                break;
            case 1:
                GenericCardViewHolder cardHolder = (GenericCardViewHolder) holder;
                ModelModerator model2 = (ModelModerator) getItem(position);
                // The picture goes through Glide with automatic disk caching and centre cropping
                // into the card's image view, and the cast requires Glide.with to return an
                // ImageRequestManager. Name, expertise and experience then fill the three text
                // views.
                ContactItemBinding binding = cardHolder.binding;
                ((ImageRequestManager) Glide.with(cardHolder.itemView.getContext())).loadString(model2.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into((ImageView) binding.image);
                ((TextView) binding.title).setText(model2.getFullName());
                ((TextView) binding.subtitle).setText(model2.getExpertise());
                ((TextView) binding.text).setText(model2.getExperience());
                break;
            default:
                NotificationViewHolder vh = (NotificationViewHolder) holder;
                ModelActivityChapter chapter = (ModelActivityChapter) getItem(position);
                // The detail text is cleared and hidden on every bind, so the row shows only the
                // chapter title.
                sectionBinding = vh.binding;
                ((TextView) sectionBinding.titleView).setText(chapter.getTitle());
                ((TextView) sectionBinding.detailView).setText("");
                ((TextView) sectionBinding.detailView).setVisibility(View.GONE);
                break;
        }
    }
}
