/*
 * Pages sale records into cards whose content depends on layoutMode. Mode 2 shows the address, up
 * to two lines of HTML message and an HTML balance tinted by severity. Any other mode shows
 * currency with address, one line of message, update time, next follow-up date and a follow-up
 * urgency tint. Each bind looks up the salesperson's contact for name and avatar and tints the
 * status button by its status text. onCreateViewHolder inflates the card, checks every required
 * child and fills a GifPanelBinding field by field; the assignments there show which widget ends
 * up in which field.
 */
package app.ui.list;

import app.listeners.MultiCallback;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.binding.GifPanelBinding;
import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.R;
import com.app.iblib.model.ModelSchoolSale;
import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Objects;

public final class SaleAdapter extends PagingDataAdapter {
    public final SaleClickListener listener;
    public final Context context;
    /**
     * Read through each holder's adapter reference at bind time, so a change affects only rows
     * bound after it unless the list is rebound.
     */
    public int layoutMode = 1;

    public SaleAdapter(Context context, SaleClickListener listener, ContactDiffCallback contactDiff) {
        super(contactDiff);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaleViewHolder saleViewHolder = (SaleViewHolder) holder;
        ModelSchoolSale model = (ModelSchoolSale) getItem(position);
        // Fails fast on a paging placeholder, which getItem returns as null.
        Objects.requireNonNull(model);

        // Mode 2 hides the two fields that carry the update time and follow-up date. Other modes
        // make them visible again, because a recycled holder may have them hidden.
        if (saleViewHolder.adapter.layoutMode == 2) {
            ((TextView) saleViewHolder.binding.secondGifView).setVisibility(View.GONE);
            ((TextView) saleViewHolder.binding.closeButton).setVisibility(View.GONE);
        } else {
            ((TextView) saleViewHolder.binding.secondGifView).setVisibility(View.VISIBLE);
            ((TextView) saleViewHolder.binding.closeButton).setVisibility(View.VISIBLE);
        }

        // The contact is looked up by the sale's getSales value. When it is missing, name and
        // avatar are cleared below.
        ContactInfo user = AppUtils.fetchUser(model.getSales(), false);
        if (user != null) {
            ((TextView) saleViewHolder.binding.descriptionView).setText(user.getDisplayName());
            // The image loads into this holder through a MultiCallback, using the adapter's
            // context and the profile folder.
            MediaFiles.loadImage(new MultiCallback(24, saleViewHolder),
                    saleViewHolder.adapter.context,
                    MediaFiles.profileFolder,
                    user.imagePath);
        } else {
            // No matching user: clear what a recycled holder may still show.
            ((TextView) saleViewHolder.binding.descriptionView).setText("");
            ((ImageView) saleViewHolder.binding.imageView).setImageResource(R.drawable.ic_default_avatar);
        }
        ((TextView) saleViewHolder.binding.dividerView).setText(model.getName());
        ((Button) saleViewHolder.binding.frameView).setText(model.getStatus());


        // This is the default tint for statuses other than the four listed. getStatus must not be
        // null, because switching on a null String throws NullPointerException.
        int color = 2131099854;
        switch (model.getStatus()) {
            case "HOT": {
                color = R.color.red;
                break;
            }
            case "WARM": {
                color = R.color.orange;
                break;
            }
            // COLD and INFO ONLY share the teal tint.
            case "COLD":
            case "INFO ONLY": {
                color = R.color.teal_700;
                break;
            }
        }
        ((Button) saleViewHolder.binding.frameView).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(saleViewHolder.adapter.context, color)));


        // The second layoutMode check fills the mode-specific fields after the shared ones are
        // done.
        if (saleViewHolder.adapter.layoutMode == 2) {
            ((TextView) saleViewHolder.binding.titleView).setText(model.getAddress());
            ((TextView) saleViewHolder.binding.contentView).setMaxLines(2);
            ((TextView) saleViewHolder.binding.contentView).setText(Html.fromHtml(model.getMessage()));
            ((Button) saleViewHolder.binding.gifView).setText(Html.fromHtml(model.getBalance()));

            // Severity 1 tints blue, 2 orange and 3 red; any other value keeps teal_700.
            int hworkColor = R.color.teal_700;
            switch (model.getSeverity()) {
                case 1: {
                    hworkColor = R.color.blue;
                    break;
                }
                case 2: {
                    hworkColor = R.color.orange;
                    break;
                }
                case 3: {
                    hworkColor = R.color.red;
                    break;
                }
            }
            ((Button) saleViewHolder.binding.gifView).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(saleViewHolder.adapter.context, hworkColor)));
        } else {
            // Builds currency followed by the address in parentheses; for example, curr "A" and
            // address "B" give "A (B)".
            String tilleValue = model.getCurr() + " (" + model.getAddress() + ")";
            ((TextView) saleViewHolder.binding.titleView).setText(tilleValue);
            ((TextView) saleViewHolder.binding.contentView).setMaxLines(1);
            ((TextView) saleViewHolder.binding.contentView).setText(AppUtils.valueOrDash(model.getMessage()));

            // The update time is reformatted from 24-hour date-time to 12-hour time with AM/PM,
            // followed by day, short month and year.
            String updateAt = AppUtils.convertDateTimeZone(model.getUpdateTime(), "yyyy-MM-dd HH:mm", "hh:mm a, dd MMM yyyy");
            ((TextView) saleViewHolder.binding.secondGifView).setText(updateAt);

            // The follow-up value is date-only, so only day, short month and year are shown.
            String nextFollowup = AppUtils.convertDateTimeZone(model.getNextFollowupDate(), "yyyy-MM-dd", "dd MMM yyyy");
            ((TextView) saleViewHolder.binding.closeButton).setText(nextFollowup);

            // Overdue means today is strictly after the follow-up date; a follow-up dated today is
            // not overdue here.
            boolean isOverdue = LocalDateTime.now()
                    .toLocalDate()
                    .isAfter(AppUtils.parseToLocalZone(model.getNextFollowupDate(), "yyyy-MM-dd").toLocalDate());

            // The same follow-up string is parsed a second time to get the date that the checks
            // below compare.
            LocalDate followup = AppUtils.parseToLocalZone(model.getNextFollowupDate(), "yyyy-MM-dd").toLocalDate();

            // Red when overdue or when AppUtils.isToday reports today. Otherwise orange when the
            // follow-up epoch day is below today plus 2, which leaves only tomorrow, and teal for
            // anything later. For example, a follow-up in 1 day gives orange and one in 2 days
            // gives teal.
            if (isOverdue || AppUtils.isToday(followup)) {
                ((Button) saleViewHolder.binding.gifView).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(saleViewHolder.adapter.context, R.color.red)));
            } else if (followup.toEpochDay() < LocalDate.now().toEpochDay() + 2) {
                ((Button) saleViewHolder.binding.gifView).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(saleViewHolder.adapter.context, R.color.orange)));
            } else {
                ((Button) saleViewHolder.binding.gifView).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(saleViewHolder.adapter.context, R.color.teal_700)));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context; every position uses the same layout, so viewType is
        // ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sale_view, parent, false);
        // missingId tracks the id being looked up, so the exception below names the first child
        // that was not found. The Barrier and ConstraintLayout results are only null-checked.
        int missingId = 2131361926;
        if ((Barrier) c_2.d(2131361926, view) != null) {
            missingId = 2131361956;
            Button firstButton = (Button) c_2.d(2131361956, view);
            if (firstButton != null) {
                missingId = 2131361987;
                Button secondButton = (Button) c_2.d(2131361987, view);
                if (secondButton != null) {
                    missingId = 2131362081;
                    if ((ConstraintLayout) c_2.d(2131362081, view) != null) {
                        missingId = 2131362537;
                        ImageView icon = (ImageView) c_2.d(2131362537, view);
                        if (icon != null) {
                            missingId = 2131363374;
                            TextView firstText = (TextView) c_2.d(2131363374, view);
                            if (firstText != null) {
                                missingId = 2131363378;
                                TextView secondText = (TextView) c_2.d(2131363378, view);
                                if (secondText != null) {
                                    missingId = 2131363381;
                                    TextView thirdText = (TextView) c_2.d(2131363381, view);
                                    if (thirdText != null) {
                                        missingId = 2131363384;
                                        TextView fourthText = (TextView) c_2.d(2131363384, view);
                                        if (fourthText != null) {
                                            missingId = 2131363387;
                                            TextView fifthText = (TextView) c_2.d(2131363387, view);
                                            if (fifthText != null) {
                                                missingId = 2131363388;
                                                TextView sixthText = (TextView) c_2.d(2131363388, view);
                                                if (sixthText != null) {
                                                    // The root is cast to MaterialCardView, so
                                                    // item_sale_view's root element must be one.
                                                    MaterialCardView card = (MaterialCardView) view;
                                                    GifPanelBinding binding = new GifPanelBinding();
                                                    binding.rootView = card;
                                                    binding.gifView = firstButton;
                                                    binding.frameView = secondButton;
                                                    binding.imageView = icon;
                                                    binding.titleView = firstText;
                                                    binding.dividerView = secondText;
                                                    binding.contentView = thirdText;
                                                    binding.closeButton = fourthText;
                                                    binding.secondGifView = fifthText;
                                                    binding.descriptionView = sixthText;
                                                    return new SaleViewHolder(this, binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name that
        // getResourceName gives for missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
