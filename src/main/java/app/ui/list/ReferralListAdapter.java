/*
 * Pages either comment rows or wallet-partner rows into a list. The constructor that is used fixes
 * viewType, and both onCreateViewHolder and onBindViewHolder branch on that field rather than on a
 * per-position view type, so one instance shows only one kind of row. Creating a holder inflates a
 * layout, checks each required child in turn and wraps them in a binding. Binding a row looks up
 * the contact by name and fills in name, avatar and the remaining fields. When no contact is
 * found, name and avatar are reset so a recycled row does not keep another contact's data.
 */
package app.ui.list;

import app.listeners.MultiCallback;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.paging.PagingDataAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.R;
import com.app.iblib.activity.WalletPartnerReferralsActivity;
import com.app.iblib.model.ModelSchoolSaleComment;
import com.app.iblib.model.ModelVoucherPartner;
import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;
import app.binding.ItemRowBinding;

import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import androidx.core.content.ContextCompat;
import views.ItemStatusBinding;

import java.util.Objects;

public final class ReferralListAdapter extends PagingDataAdapter {

    public final Context context;
    /**
     * 0 selects comment rows (ModelSchoolSaleComment in an ActionRowHolder), and any other value
     * selects partner rows (ModelVoucherPartner in a MaterialCardHolder). It is set once in a
     * constructor and never changes.
     */
    public final int viewType;

    /**
     * Partner-row constructor: it builds its own ContactDiffCallback and sets viewType to 1.
     */
    public ReferralListAdapter(@NonNull WalletPartnerReferralsActivity context) {
        super(new ContactDiffCallback(20));
        this.context = context;
        this.viewType = 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The casts below are valid only because onCreateViewHolder branches on the same final
        // field, so holder type and item type always agree.
        if (viewType == 0) {
            ActionRowHolder actionHolder = (ActionRowHolder) holder;
            ModelSchoolSaleComment currentItem = (ModelSchoolSaleComment) getItem(position);
            // A paging placeholder would make getItem return null; this stops with an exception
            // instead of binding an empty row.
            Objects.requireNonNull(currentItem);
            ContactInfo contactInfo = AppUtils.fetchUser(currentItem.getName(), false);
            if (contactInfo != null) {
                ((TextView) actionHolder.binding.E).setText(contactInfo.getDisplayName());

                // Loads the contact's image from the profile folder, handing the holder to the
                // MultiCallback so the result can reach this row.
                MediaFiles.loadImage(
                        new MultiCallback(23, actionHolder),
                        actionHolder.owner.context,
                        MediaFiles.profileFolder,
                        contactInfo.imagePath);
            } else {
                ((TextView) actionHolder.binding.E).setText("");
                ((ImageView) actionHolder.binding.B).setImageResource(R.drawable.ic_default_avatar);
            }

            // Parses the update time with the 24-hour input pattern and shows it as 12-hour time
            // with AM/PM, followed by day, short month and year.
            String dateTime = AppUtils.convertDateTimeZone(currentItem.getUpdateTime(), "yyyy-MM-dd HH:mm", "hh:mm a, dd MMM yyyy");
            ((TextView) actionHolder.binding.D).setText(dateTime);
            ((TextView) actionHolder.binding.C).setText(currentItem.getMessage());


            // Both coordinates are parsed from strings, and a non-numeric value throws
            // NumberFormatException out of the bind.
            double latitude = Double.parseDouble(currentItem.getLocationLatitude());
            double longitude = Double.parseDouble(currentItem.getLocationLongitude());
            // The location icon is shown only when both coordinates are nonzero, so a point with
            // either coordinate exactly 0 counts as having no location.
            if ((latitude != 0) && (longitude != 0)) {
                // Status -1 tints red, 0 tints scrolling_bg and 1 tints green. Any other status
                // keeps whatever tint an earlier bind left on this holder.
                if (currentItem.getLocationStatus() == -1) {
                    int color = ContextCompat.getColor(actionHolder.owner.context, R.color.red);
                    ((ImageView) actionHolder.binding.y).setImageTintList(ColorStateList.valueOf(color));
                } else if (currentItem.getLocationStatus() == 0) {
                    int color = ContextCompat.getColor(actionHolder.owner.context, R.color.scrolling_bg);
                    ((ImageView) actionHolder.binding.y).setImageTintList(ColorStateList.valueOf(color));
                } else if (currentItem.getLocationStatus() == 1) {
                    int color = ContextCompat.getColor(actionHolder.owner.context, R.color.green);
                    ((ImageView) actionHolder.binding.y).setImageTintList(ColorStateList.valueOf(color));
                }
                ((ImageView) actionHolder.binding.y).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) actionHolder.binding.y).setVisibility(View.GONE);
            }
        } else {
            // This is the partner branch, taken for every viewType other than 0.
            MaterialCardHolder dataHolder = (MaterialCardHolder) holder;
            ModelVoucherPartner currentItem = (ModelVoucherPartner) getItem(position);
            Objects.requireNonNull(currentItem);


            ContactInfo contactInfo = AppUtils.fetchUser(currentItem.getName(), false);
            // With no contact found, photo and name are cleared; the amount is shown either way.
            if (contactInfo != null) {
                // The context stored in innerBinding is cast to WalletPartnerReferralsActivity, so
                // this holder must have been created under that activity.
                MediaFiles.loadImage(
                        new ActionDispatcher(4, dataHolder),
                        (WalletPartnerReferralsActivity) dataHolder.innerBinding.context,
                        MediaFiles.profileFolder,
                        contactInfo.imagePath);

                ((TextView) dataHolder.cardBinding.nameView).setText(contactInfo.getDisplayName());

                // Prefixes the rupee sign and a space, so a wallet amount of 250 is displayed as
                // "₹ 250".
                String amountStr = "\u20b9 " + currentItem.getWalletAmount();
                ((TextView) dataHolder.cardBinding.amountView).setText(amountStr);
            } else {
                ((TextView) dataHolder.cardBinding.nameView).setText("");
                ((ImageView) dataHolder.cardBinding.icon).setImageResource(R.drawable.ic_default_avatar);
                ((TextView) dataHolder.cardBinding.amountView).setText("\u20b9 " + currentItem.getWalletAmount());
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from the viewType field; the viewType parameter passed by
        // RecyclerView is ignored.
        if (this.viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment_view, parent, false);
            // missingId is updated just before each lookup, so when a lookup returns null the
            // exception names that resource. This first result is only null-checked and is not
            // kept.
            int missingId = 2131362078;
            if ((ConstraintLayout) c_2.d(2131362078, view) != null) {
                missingId = 2131362533;
                ImageView firstIcon = (ImageView) c_2.d(2131362533, view);
                if (firstIcon != null) {
                    missingId = 2131362534;
                    ImageView secondIcon = (ImageView) c_2.d(2131362534, view);
                    if (secondIcon != null) {
                        missingId = 2131363375;
                        TextView firstText = (TextView) c_2.d(2131363375, view);
                        if (firstText != null) {
                            missingId = 2131363376;
                            TextView secondText = (TextView) c_2.d(2131363376, view);
                            if (secondText != null) {
                                missingId = 2131363377;
                                TextView thirdText = (TextView) c_2.d(2131363377, view);
                                if (thirdText != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    ItemRowBinding binding = new ItemRowBinding(layout, firstIcon, secondIcon, firstText, secondText, thirdText, 13);
                                    return new ActionRowHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the numeric id
            // into a readable name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // Partner rows inflate with the parent's context, unlike comment rows, which use the
            // stored context.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.bubble_layout, parent, false);
            int missingId = 2131362530;
            ImageView icon = (ImageView) c_2.d(2131362530, view);
            if (icon != null) {
                missingId = 2131362640;
                if ((LinearLayout) c_2.d(2131362640, view) != null) {
                    missingId = 2131363371;
                    TextView firstText = (TextView) c_2.d(2131363371, view);
                    if (firstText != null) {
                        missingId = 2131363372;
                        TextView secondText = (TextView) c_2.d(2131363372, view);
                        if (secondText != null) {
                            // The root is cast to MaterialCardView, so bubble_layout's root
                            // element must be one.
                            MaterialCardView card = (MaterialCardView) view;
                            ItemStatusBinding binding = new ItemStatusBinding(card, icon, firstText, secondText, 12);
                            return new MaterialCardHolder(this, binding);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Comment-row constructor: it takes the caller's diff callback and sets viewType to 0.
     */
    public ReferralListAdapter(@NonNull Context context, @NonNull ContactDiffCallback adapter) {
        super(adapter);
        this.context = context;
        this.viewType = 0;
    }
}
