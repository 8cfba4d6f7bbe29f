/*
 * Serves six kinds of list from one RecyclerView adapter, with the kind fixed by viewType when the
 * adapter is built. Mode 0 is absences, 1 is module tiles named by strings, 2 is invoices, 3 is
 * ledger entries, 4 is payments, and any other value is invitee contacts (5 from the one-argument
 * constructor). onCreateViewHolder inflates that mode's layout and holder. onBindViewHolder casts
 * both the holder and the item at the position to the mode's types, so items must hold only the
 * type the mode expects. RecyclerView's own view type argument is ignored, so every row of one
 * adapter shares one layout.
 */
package app.ui.list;

import app.listeners.MultiCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.model.ModelAbsence;
import com.app.iblib.model.ModelInvoice;
import com.app.iblib.model.ModelLedger;
import com.app.iblib.model.ModelPayment;
import com.google.android.material.card.MaterialCardView;

import java.time.LocalDateTime;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import androidx.core.content.ContextCompat;
import app.contact.ContactBinding;
import app.card.CardBinding;
import app.footer.ItemFooterBinding;
import app.items.ContactItemBinding;

public final class DashboardAdapter extends Adapter {

    /**
     * Used for inflating layouts, looking up colours and loading invitee images.
     */
    public final Context context;
    /**
     * A fixed list mode, not RecyclerView's per-row view type; every switch in this class branches
     * on it.
     */
    public final int viewType;
    /**
     * Modes 0 to 4 call size() directly, so they need a non-null list. Only the default mode
     * treats null as an empty list.
     */
    public List items;

    public DashboardAdapter(Context context, List list, int i) {
        this.viewType = i;
        this.context = context;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        // Each numbered mode returns the list size unchanged; the branches differ only in their
        // null handling.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                // The default mode's items start as null when the one-argument constructor is
                // used, so this mode reports 0 rows until a list is set.
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        // Holds the colour resource for non-personal absences. Case 0 swaps it for PERSONAL ones;
        // case 2 uses the same resource as a literal.
        int i2 = 2131099701;
        Context context2 = this.context;
        switch (this.viewType) {
            case 0:
                DetailViewHolder detailViewHolder = (DetailViewHolder) baseViewHolder;
                ModelAbsence modelAbsence = (ModelAbsence) this.items.get(i);
                // Both absence dates are read as yyyy-MM-dd and shown in the shorter dd MMM yy
                // form.
                String convertDateTimeZone = AppUtils.convertDateTimeZone(modelAbsence.getStartDate(), "yyyy-MM-dd", "dd MMM yy");
                String convertDateTimeZone2 = AppUtils.convertDateTimeZone(modelAbsence.getEndDate(), "yyyy-MM-dd", "dd MMM yy");
                // Durations are lowercased and underscores become spaces before capitalize runs,
                // so a value such as FULL_DAY reaches capitalize as "full day". A null duration
                // throws here.
                String capitalize = AppUtils.capitalize(modelAbsence.getStartDuration().toLowerCase().replace("_", " "));
                DashboardAdapter dashboardAdapter = detailViewHolder.adapter;
                detailViewHolder.titleView.setText(detailViewHolder.buildSpannable(convertDateTimeZone, capitalize));
                detailViewHolder.valueView.setText(detailViewHolder.buildSpannable(convertDateTimeZone2, AppUtils.capitalize(modelAbsence.getEndDuration().toLowerCase().replace("_", " "))));
                detailViewHolder.labelView.setText(modelAbsence.getNetDuration() + " Days");
                // Only the exact status "Approval Pending" is shortened to "Pending" on the
                // button; any other status is shown as it is.
                detailViewHolder.actionButton.setText(!"Approval Pending".equals(modelAbsence.getAbsenceStatus()) ? modelAbsence.getAbsenceStatus() : "Pending");
                // Calling equals on the type means an absence with a null type throws during
                // binding.
                if (modelAbsence.getAbsenceType().equals("PERSONAL")) {
                    i2 = 2131099695;
                }
                // Uses the holder's adapter context, which is this same adapter's context.
                detailViewHolder.divider.setBackgroundColor(ContextCompat.getColor(dashboardAdapter.context, i2));
                return;
            case 1:
                ModuleHolder moduleHolder = (ModuleHolder) baseViewHolder;
                String str = (String) this.items.get(i);
                // Throws at once on a null entry, before the string switch reads it.
                str.getClass();
                ItemFooterBinding itemFooterBinding = moduleHolder.binding;
                // Only four keys are handled. An unknown key returns without touching the views,
                // so a recycled tile keeps the icon and title from its previous item.
                switch (str) {
                    case "activity":
                        ((ImageView) itemFooterBinding.iconView).setImageResource(2131231355);
                        ((TextView) itemFooterBinding.titleView).setText("Activities");
                        return;
                    case "courses":
                        ((ImageView) itemFooterBinding.iconView).setImageResource(2131230928);
                        ((TextView) itemFooterBinding.titleView).setText("My Courses");
                        return;
                    case "performance":
                        ((ImageView) itemFooterBinding.iconView).setImageResource(2131231371);
                        ((TextView) itemFooterBinding.titleView).setText("Performance");
                        return;
                    // PYQs share the icon used for activities.
                    case "pyq":
                        ((ImageView) itemFooterBinding.iconView).setImageResource(2131231355);
                        ((TextView) itemFooterBinding.titleView).setText("PYQs");
                        return;
                    default:
                        return;
                }
            case 2:
                ConstraintCardViewHolder constraintCardViewHolder = (ConstraintCardViewHolder) baseViewHolder;
                ModelInvoice modelInvoice = (ModelInvoice) this.items.get(i);
                constraintCardViewHolder.titleText.setText(AppUtils.valueOrDash(modelInvoice.getType()));
                constraintCardViewHolder.subtitleText.setText(AppUtils.valueOrDash(modelInvoice.getDetails()));
                // The amount goes through Html.fromHtml, so any markup in it renders as styled
                // text instead of showing literally.
                constraintCardViewHolder.dateText.setText(Html.fromHtml(AppUtils.valueOrDash(modelInvoice.getAmount())));
                constraintCardViewHolder.actionButton.setText(AppUtils.valueOrDash(modelInvoice.getStatus()));
                // Can yield null, which the due-date check below treats the same as a date that is
                // not in the future.
                LocalDateTime parseToLocalZone = AppUtils.parseToLocalZone(modelInvoice.getDate(), "yyyy-MM-dd");
                // valueOrDash runs before conversion, so a missing date is passed to the converter
                // as a dash and not as null.
                String convertDateTimeZone3 = AppUtils.convertDateTimeZone(AppUtils.valueOrDash(modelInvoice.getDate()), "yyyy-MM-dd", "dd MMM yy");
                String status = modelInvoice.getStatus();
                View containerView = constraintCardViewHolder.container;
                Button button = constraintCardViewHolder.actionButton;
                TextView textView = constraintCardViewHolder.detailText;
                // Only the exact status "PAID" takes the paid branch; every other status,
                // including an empty one, is shown as due. A null status throws here.
                if (!status.equals("PAID")) {
                    textView.setText("Due On " + convertDateTimeZone3);
                    textView.setTextColor(ContextCompat.getColor(context2, 2131099701));
                    button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context2, 2131099701)));
                    // NOT-PAID also replaces the status text set above with a string resource;
                    // other unpaid statuses keep their own text.
                    if ("NOT-PAID".equals(modelInvoice.getStatus())) {
                        button.setText(2132017368);
                    }
                    // A due date that is not later than now, or that cannot be parsed, gets one
                    // background; a future due date gets the other.
                    if (parseToLocalZone == null || !parseToLocalZone.isAfter(LocalDateTime.now())) {
                        containerView.setBackgroundColor(ContextCompat.getColor(context2, 2131099694));
                        return;
                    } else {
                        containerView.setBackgroundColor(ContextCompat.getColor(context2, 2131099729));
                        return;
                    }
                } else {
                    // Paid rows use one colour for both the date text and the button tint, plus
                    // their own background.
                    textView.setText("Paid On " + convertDateTimeZone3);
                    textView.setTextColor(ContextCompat.getColor(context2, 2131099854));
                    button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context2, 2131099854)));
                    containerView.setBackgroundColor(ContextCompat.getColor(context2, 2131099740));
                    return;
                }
            case 3:
                DetailViewHolder2 detailViewHolder2 = (DetailViewHolder2) baseViewHolder;
                ModelLedger modelLedger = (ModelLedger) this.items.get(i);
                String convertDateTimeZone4 = AppUtils.convertDateTimeZone(modelLedger.getDate(), "yyyy-MM-dd", "dd MMM yy");
                detailViewHolder2.labelText.setText(convertDateTimeZone4);
                String capitalize2 = AppUtils.capitalize(modelLedger.getType());
                detailViewHolder2.valueText.setText(capitalize2);
                // Only a type that capitalize returns as exactly "Credit" gets the credit
                // background; every other type gets the other one.
                if ("Credit".equals(capitalize2)) {
                    detailViewHolder2.itemView.setBackgroundColor(ContextCompat.getColor(context2, 2131099723));
                } else {
                    detailViewHolder2.itemView.setBackgroundColor(ContextCompat.getColor(context2, 2131099740));
                }
                // Amount and balance go through Html.fromHtml without valueOrDash, so both must be
                // non-null.
                detailViewHolder2.extraText.setText(Html.fromHtml(modelLedger.getAmount()));
                detailViewHolder2.footerText.setText(Html.fromHtml(modelLedger.getBalance()));
                return;
            case 4:
                ActionViewHolder2 actionViewHolder2 = (ActionViewHolder2) baseViewHolder;
                ModelPayment modelPayment = (ModelPayment) this.items.get(i);
                // The method is lowercased before capitalize, so CASH reaches capitalize as "cash"
                // and then gets " Payment" appended.
                String str2 = AppUtils.capitalize(modelPayment.getMethod().toLowerCase()) + " Payment";
                actionViewHolder2.subtitleText.setText(str2);
                actionViewHolder2.detailText.setText(Html.fromHtml(AppUtils.valueOrDash(modelPayment.getAmount())));
                Button button2 = actionViewHolder2.actionButton;
                // Every payment row shows the same button text and tint, whatever the payment's
                // status.
                button2.setText(2132017720);
                button2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context2, 2131099727)));
                // The payment time is read as yyyy-MM-dd HH:mm and shown as a 12-hour time
                // followed by the full date.
                actionViewHolder2.titleText.setText("Paid On " + AppUtils.convertDateTimeZone(AppUtils.valueOrDash(modelPayment.getDatetime()), "yyyy-MM-dd HH:mm", "hh:mm a, dd MMM yyyy"));
                return;
            default:
                InviteeItemHolder inviteeItemHolder = (InviteeItemHolder) baseViewHolder;
                ContactInfo contactInfo = (ContactInfo) this.items.get(i);
                // The profile image loads through MultiCallback (code 16) with this holder, using
                // the contact's image path in the profile folder. The name is set straight away
                // and does not wait for the image.
                MediaFiles.loadImage(new MultiCallback(16, inviteeItemHolder), context2, MediaFiles.profileFolder, contactInfo.imagePath);
                inviteeItemHolder.labelView.setText(contactInfo.getDisplayName());
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                // Inflates without attaching; RecyclerView adds the row to the parent itself.
                View view = LayoutInflater.from(this.context).inflate(2131558622, viewGroup, false);
                // id always holds the view being looked up, so the exception below names the first
                // required view that is missing.
                int id = 2131361950;
                Button button = (Button) com.bumptech.glide.c_2.d(2131361950, view);
                if (button != null) {
                    id = 2131362081;
                    ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.c_2.d(2131362081, view);
                    if (constraintLayout != null) {
                        id = 2131362631;
                        // The linear layout is looked up only to check that it is present; it is
                        // not kept in the binding.
                        if ((LinearLayout) com.bumptech.glide.c_2.d(2131362631, view) != null) {
                            id = 2131363286;
                            TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363286, view);
                            if (textView != null) {
                                id = 2131363287;
                                TextView textView2 = (TextView) com.bumptech.glide.c_2.d(2131363287, view);
                                if (textView2 != null) {
                                    id = 2131363408;
                                    TextView textView3 = (TextView) com.bumptech.glide.c_2.d(2131363408, view);
                                    if (textView3 != null) {
                                        id = 2131363556;
                                        View dividerView = com.bumptech.glide.c_2.d(2131363556, view);
                                        if (dividerView != null) {
                                            MaterialCardView materialCardView = (MaterialCardView) view;
                                            CardBinding cardBinding = new CardBinding(materialCardView, button, constraintLayout,
                                                    textView, textView2, textView3, dividerView);
                                            return new DetailViewHolder(this, cardBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the required child views is absent from the inflated
                // layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 1: {
                // Unlike the other modes, this one inflates with the parent's context rather than
                // the adapter's.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558624, viewGroup, false);
                int id = 2131362483;
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(2131362483, view);
                if (imageView != null) {
                    id = 2131363251;
                    TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363251, view);
                    if (textView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        ItemFooterBinding itemFooterBinding = new ItemFooterBinding(constraintLayout, imageView, textView, 15);
                        return new ModuleHolder(this, itemFooterBinding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 2:
                // Modes 2 and 4 inflate through the same ContactBinding helper; the default mode
                // uses inflateAndAttach instead.
                return new ConstraintCardViewHolder(this, ContactBinding.inflate(LayoutInflater.from(this.context), viewGroup));
            case 3: {
                View view = LayoutInflater.from(this.context).inflate(2131558632, viewGroup, false);
                int id = 2131363307;
                TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363307, view);
                if (textView != null) {
                    id = 2131363308;
                    TextView textView2 = (TextView) com.bumptech.glide.c_2.d(2131363308, view);
                    if (textView2 != null) {
                        id = 2131363309;
                        TextView textView3 = (TextView) com.bumptech.glide.c_2.d(2131363309, view);
                        if (textView3 != null) {
                            id = 2131363310;
                            TextView textView4 = (TextView) com.bumptech.glide.c_2.d(2131363310, view);
                            if (textView4 != null) {
                                LinearLayout linearLayout = (LinearLayout) view;
                                ContactItemBinding contactItemBinding = new ContactItemBinding(linearLayout, textView, textView2,
                                        textView3, textView4);
                                // This holder gets no adapter reference, so its binding code
                                // relies on the adapter's context for colours.
                                return new DetailViewHolder2(contactItemBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 4:
                return new ActionViewHolder2(this, ContactBinding.inflate(LayoutInflater.from(this.context), viewGroup));
            default:
                return new InviteeItemHolder(this, ContactBinding.inflateAndAttach(LayoutInflater.from(this.context), viewGroup));
        }
    }

    /**
     * Fixes the adapter to the invitee mode with no list, so it shows no rows until items is
     * assigned.
     */
    public DashboardAdapter(Context context2) {
        this.viewType = 5;
        this.context = context2;
        this.items = null;
    }

    /** The short name the billing and accounts list observers call: the whole list has changed. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    public final void f() {
        // Rebinds every visible row, because nothing records which positions changed.
        notifyDataSetChanged();
    }
}
