/*
 * Turns one of nine kinds of row data into RecyclerView rows through a single adapter, with the
 * integer viewType fixed at construction picking the mode. The modes are contacts, attendance
 * marks, holidays followed by attendance, menu entries, meetings, worksheets, vouchers,
 * icon-and-text pairs, and a paging load-state footer. The three untyped fields source, items and
 * extra hold different objects in each mode, so every method casts them the way the constructor
 * for that mode filled them. getItemCount and getItemViewType decide how many rows exist and which
 * layout each uses. onCreateViewHolder inflates and checks that layout, and onBindViewHolder fills
 * it from the list element at the position.
 */
package app.ui.list;

import androidx.paging.LoadState;

import app.binding.ItemHolidayBinding;
import app.binding.LinearItemBinding;
import app.group.ui.TextCountPair;
import app.listeners.AddParticipantsListener;
import app.listeners.MultiCallback;
import app.media.ItemSectionBinding;
import app.model.ContactInfo;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.MediaFiles;
import loadstate.LoadStateViewHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.meetings.ContactCardBinding;
import app.cards.CardBinding;
import app.binding.ContactBinding;
import component.ComponentView;
import app.footer.ItemFooterBinding;
import status.ItemStatusBinding;
import app.course.CourseViewBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.activity.WalletActivity;
import com.app.iblib.model.ModelAttendance;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelHoliday;
import com.app.iblib.model.ModelMarkAttendance;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelVoucher;
import com.app.iblib.model.ModelWorksheet;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every overridden method branches on viewType in the same order, 0 through 7, and any other value
 * falls through to the load-state footer. A new mode needs a matching branch in all four methods,
 * or it will be handled as a footer.
 */
public final class MultiViewAdapter extends Adapter {
    /**
     * Chooses the mode for the adapter's whole life. It is final, so one adapter never switches
     * between row kinds.
     */
    public final int viewType;

    /**
     * Holds the Context or activity used for inflating and image loading in most modes. In mode 0
     * it holds the participants listener, and in the footer mode it holds the current LoadState
     * instead.
     */
    public Object source;
    /**
     * Holds the row data list for modes 0 to 7 and is cast per mode, as an ArrayList in modes 0, 3
     * and 7 and as a List elsewhere. It holds the refresh listener in the footer mode.
     */
    public Object items;
    /**
     * Holds the mode-specific extra: the AddParticipantsActivity in mode 0, the holiday list in
     * mode 2, the empty-list message in mode 5, and the inflation Context in the footer mode.
     */
    public Object extra;

    /**
     * General constructor that fills context, list and extra object in their usual slots. The
     * three-argument and two-argument constructors below give modes 0, 2, 5 and the footer
     * different slot layouts.
     */
    public MultiViewAdapter(Context context, List<?> list, Object obj, int i) {
        this.viewType = i;
        this.source = context;
        this.items = list;
        this.extra = obj;
    }

    // A load state gets its own row only while loading or after an error.
    public static boolean isShownAsItem(LoadState loadState) {
        // A NotLoading state yields false here, so the footer's row count drops to zero.
        return loadState instanceof LoadState.Loading || loadState instanceof LoadState.Error;
    }

    @Override
    public final int getItemCount() {
        // Each branch must agree with the cast used by onBindViewHolder for the same mode, or the
        // casts there throw ClassCastException.
        int i2 = this.viewType;
        if (i2 == 0) {
            // Assumes items is non-null. A null list would throw here, unlike modes 4 to 6, which
            // return 0 for null.
            return ((ArrayList) this.items).size();
        }
        if (i2 == 1) {
            return ((List) this.items).size();
        }
        if (i2 == 2) {
            // Holidays and attendance share one list of positions. For example, 3 holidays and 5
            // attendance rows give 8 positions.
            int holidayCount = ((List) this.extra).size();
            return ((List) this.items).size() + holidayCount;
        }
        if (i2 == 3) {
            return ((ArrayList) this.items).size();
        }
        if (i2 == 4 || i2 == 5) {
            // An empty list still shows one placeholder row.
            List list = (List) this.items;
            // A null list means the data has not arrived yet and shows nothing. An empty list
            // shows the placeholder row, so 0 elements give 1 row and 4 elements give 4 rows.
            return list == null ? 0 : list.isEmpty() ? 1 : list.size();
        }
        if (i2 == 6) {
            // Vouchers have no placeholder, so an empty list shows no rows at all.
            List list = (List) this.items;
            return list == null ? 0 : list.size();
        }
        if (i2 == 7) {
            return ((ArrayList) this.items).size();
        }
        // The footer mode and any unknown viewType land here, showing at most one row, driven by
        // the LoadState kept in source.
        return isShownAsItem((LoadState) this.source) ? 1 : 0;
    }

    @Override
    public int getItemViewType(int i) {
        // RecyclerView only asks for positions below getItemCount, so in modes 4 and 5 items is
        // non-null whenever this method runs.
        int i2 = this.viewType;
        if (i2 == 2) {
            // Holidays come first, attendance rows after them.
            return i < ((List) this.extra).size() ? 1 : 2;
        }
        if (i2 == 4 || i2 == 5) {
            // 11 is the empty-list placeholder row, 10 a regular row.
            return ((List) this.items).isEmpty() && getItemCount() == 1 ? 11 : 10;
        }
        // The footer has a single layout, so its type is the constant 0.
        if (i2 == 8) {
            return 0;
        }
        // The remaining modes use one layout each and keep the default type.
        return super.getItemViewType(i);
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        // The bind branches mirror onCreateViewHolder, so each cast to a holder class relies on
        // that method having built the same class for this mode and type.
        int i2 = this.viewType;
        if (i2 == 0) {
            CardViewHolder cardViewHolder = (CardViewHolder) baseViewHolder;
            ModelContact modelContact = (ModelContact) ((ArrayList) this.items).get(i);
            // Only an image value starting with "http" is loaded directly. Anything else falls
            // back to the image path of the user looked up by contact name, and nothing is loaded
            // when that lookup returns null.
            if (AppUtils.isNotEmpty(modelContact.getContactImage()) && modelContact.getContactImage().startsWith("http")) {
                MediaFiles.loadImage(new ImageLoadCallback(cardViewHolder, 0), (Context) ((AddParticipantsActivity) this.extra), MediaFiles.profileFolder, modelContact.getContactImage());
            } else {
                ContactInfo fetchUser = AppUtils.fetchUser(modelContact.getContactName(), true);
                if (fetchUser != null) {
                    MediaFiles.loadImage(new ImageLoadCallback(cardViewHolder, 1), (Context) ((AddParticipantsActivity) this.extra), MediaFiles.profileFolder, fetchUser.imagePath);
                }
            }
            // The full name wins. Otherwise the looked-up user's display name is used, and when
            // neither exists the title keeps whatever text the recycled holder last showed.
            if (AppUtils.isNotEmpty(modelContact.getContactFullName())) {
                cardViewHolder.titleView.setText(modelContact.getContactFullName());
            } else {
                ContactInfo fetchUser2 = AppUtils.fetchUser(modelContact.getContactName(), true);
                if (fetchUser2 != null) {
                    cardViewHolder.titleView.setText(fetchUser2.getDisplayName());
                }
            }
            // A contact name that matches AppUtils.digitsPattern hides the type label (8 is
            // View.GONE). Any other name shows the contact type, lower-cased before capitalizing,
            // inside parentheses (0 is View.VISIBLE).
            if (modelContact.getContactName().matches(AppUtils.digitsPattern)) {
                cardViewHolder.detailView.setVisibility(8);
            } else {
                cardViewHolder.detailView.setText("(" + AppUtils.capitalize(modelContact.getContactType().toLowerCase()) + ")");
                cardViewHolder.detailView.setVisibility(0);
            }
            // Visibility is set in both directions because holders are reused, so a deselected
            // contact must clear a badge left by a previous selected one.
            cardViewHolder.badgeView.setVisibility(modelContact.isSelected() ? 0 : 8);
            return;
        }
        if (i2 == 1) {
            AttendanceViewHolder selectableItemViewHolder = (AttendanceViewHolder) baseViewHolder;
            ModelMarkAttendance modelMarkAttendance = (ModelMarkAttendance) ((List) this.items).get(i);
            // The image and name are set only when the record has a user, while the checkbox below
            // is set for every row.
            if (AppUtils.isNotEmpty(modelMarkAttendance.getUser())) {
                MediaFiles.loadImage(new MultiCallback(8, selectableItemViewHolder), (Context) selectableItemViewHolder.owner.source, MediaFiles.profileFolder, modelMarkAttendance.getUserImage());
                selectableItemViewHolder.titleText.setText(modelMarkAttendance.getUserFullName());
            }
            // Sets the checkbox from the model each time a row is bound, so a reused holder does
            // not keep the previous row's tick.
            selectableItemViewHolder.checkBox.setChecked(modelMarkAttendance.getIsPresent());
            return;
        }
        if (i2 == 2) {
            if (baseViewHolder.getItemViewType() == 1) {
                SummaryViewHolder2 summaryViewHolder2 = (SummaryViewHolder2) baseViewHolder;
                // Holiday rows index extra directly, because holidays fill the first positions.
                ModelHoliday modelHoliday = (ModelHoliday) ((List) this.extra).get(i);
                summaryViewHolder2.nameText.setText(AppUtils.convertDateTimeZone(modelHoliday.getDate(), "yyyy-MM-dd", "dd MMM"));
                // For example, a duration of "FULL_DAY" with title "Annual" becomes "full day
                // Leave (Annual)" before it is passed to AppUtils.capitalize.
                String leaveText = modelHoliday.getDuration().replace("_", " ").toLowerCase() + " Leave (" + modelHoliday.getTitle()
                        + ")";
                summaryViewHolder2.dateText.setText(AppUtils.capitalize(leaveText));
                summaryViewHolder2.countText.setText(AppUtils.capitalize(modelHoliday.getType().toLowerCase()));
                return;
            }
            StatusViewHolder statusViewHolder = (StatusViewHolder) baseViewHolder;
            // Attendance rows subtract the holiday count. With 3 holidays, position 4 reads
            // attendance element 1.
            ModelAttendance modelAttendance = (ModelAttendance) ((List) this.items).get(i - ((List) this.extra).size());
            statusViewHolder.titleText.setText(AppUtils.convertDateTimeZone(modelAttendance.getDate(), "yyyy-MM-dd", "dd MMM"));
            statusViewHolder.statusText.setText(modelAttendance.getEntryTime());
            statusViewHolder.subtitleText.setText(modelAttendance.getExitTime());
            statusViewHolder.dateText.setText(modelAttendance.getDuration());
            return;
        }
        if (i2 == 3) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) baseViewHolder;
            ArrayList arrayList = (ArrayList) this.items;
            MenuItem2 menuItem2 = (MenuItem2) arrayList.get(i);
            itemViewHolder.nameView.setText(menuItem2.label);
            itemViewHolder.imageView.setImageResource(menuItem2.iconRes);
            // Hides the divider only under the last entry. With 4 entries, index 3 gets View.GONE
            // and indices 0 to 2 stay visible.
            itemViewHolder.divider.setVisibility(i == arrayList.size() - 1 ? 8 : 0);
            return;
        }
        if (i2 == 4) {
            // Type 11 is the single placeholder row, which reuses the footer layout with a fixed
            // string resource and no subtitle.
            if (baseViewHolder.getItemViewType() == 11) {
                TextItemHolder textItemHolder = (TextItemHolder) baseViewHolder;
                textItemHolder.titleView.setText(2132017707);
                textItemHolder.subtitleView.setVisibility(8);
                return;
            }
            MeetingRowHolder meetingRowHolder = (MeetingRowHolder) baseViewHolder;
            ModelMeeting modelMeeting = (ModelMeeting) ((List) this.items).get(i);
            // The host avatar loads only when a user is found for the host value. The boolean
            // argument here is false, while the contact rows pass true.
            ContactInfo fetchUser3 = AppUtils.fetchUser(modelMeeting.getHost(), false);
            if (fetchUser3 != null) {
                MediaFiles.loadImage(new MultiCallback(17, meetingRowHolder), (Context) meetingRowHolder.owner.source, MediaFiles.profileFolder, fetchUser3.imagePath);
            }
            meetingRowHolder.titleView.setText(modelMeeting.getName());
            String detail = modelMeeting.getDetail();
            // For example, the detail "Room" becomes "Room.  " of length 7, so the span covers
            // index 6, the second trailing space, and the period and one space stay visible before
            // the icon.
            String detailText = detail + ".  ";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(detailText);
            Context context = (Context) meetingRowHolder.owner.source;
            // mutate() gives this row its own drawable state, so setting bounds does not alter
            // other users of the same resource. The bounds are 16 dp square.
            Drawable mutate = ContextCompat.getDrawable(context, 2131231158).mutate();
            mutate.setBounds(0, 0, AppUtils.dpToPx(16), AppUtils.dpToPx(16));
            // The icon replaces the last character of the detail text.
            spannableStringBuilder.setSpan(new ImageSpan(mutate, 1), detailText.length() - 1, detailText.length(), 33);
            meetingRowHolder.subtitleView.setText(spannableStringBuilder);
            String formatMeetingDate = AppUtils.formatMeetingDate(modelMeeting.getStartTime());
            meetingRowHolder.durationView.setText(formatMeetingDate);
            String startTime = modelMeeting.getStartTime();
            // The status string comes from the duration and start time. It is compared below
            // against the exact values "starting soon" (ignoring case) and "Meeting Ended".
            String meetingStatus = AppUtils.meetingStatus(modelMeeting.getDuration(), startTime);
            TextView statusView = meetingRowHolder.statusView;
            MaterialButton actionButton = meetingRowHolder.actionButton;
            ImageView menuIconView = meetingRowHolder.menuIconView;
            // Every branch sets all three views' visibility, so a reused holder never keeps the
            // button or status from an earlier meeting. Only meetings whose formatted date ends
            // with "Today" can show a button or a status.
            if (formatMeetingDate.endsWith("Today")) {
                if (meetingStatus.equalsIgnoreCase("starting soon")) {
                    ((ImageRequestManager) Glide.with(context)).asDecodeTypeRequest().load(2131231287).into(menuIconView);
                    actionButton.setVisibility(0);
                    menuIconView.setVisibility(0);
                    statusView.setVisibility(8);
                } else {
                    actionButton.setVisibility(8);
                    menuIconView.setVisibility(8);
                    statusView.setText(meetingStatus);
                    statusView.setVisibility(0);
                }
            } else {
                actionButton.setVisibility(8);
                menuIconView.setVisibility(8);
                statusView.setVisibility(8);
            }
            // Runs after the date block and overrides it. An ended YouTube meeting shows the "Play
            // Now" button on any date, and the play icon is hidden when guests are allowed.
            if (modelMeeting.getType().equals("YOUTUBE")) {
                meetingRowHolder.playIconView.setVisibility(modelMeeting.getIsGuestAllowed().booleanValue() ? 8 : 0);
                if (meetingStatus.equals("Meeting Ended")) {
                    ((ImageRequestManager) Glide.with(context)).loadPlaceholder().into(menuIconView);
                    actionButton.setText("Play Now");
                    actionButton.setVisibility(0);
                    menuIconView.setVisibility(0);
                    statusView.setVisibility(8);
                }
            }
            return;
        }
        if (i2 == 5) {
            // Mode 5's placeholder shows the caller-supplied empty message held in extra, not a
            // fixed resource.
            if (baseViewHolder.getItemViewType() == 11) {
                TextItemHolder textItemHolder2 = (TextItemHolder) baseViewHolder;
                textItemHolder2.titleView.setText((String) this.extra);
                textItemHolder2.subtitleView.setVisibility(8);
                return;
            }
            MeetingCardHolder2 meetingCardHolder2 = (MeetingCardHolder2) baseViewHolder;
            ModelWorksheet modelWorksheet = (ModelWorksheet) ((List) this.items).get(i);
            // The creator's name and avatar are set only when the creator lookup finds a user.
            ContactInfo fetchUser4 = AppUtils.fetchUser(modelWorksheet.getCreator(), false);
            if (fetchUser4 != null) {
                MediaFiles.loadImage(new MultiCallback(29, meetingCardHolder2), (AppCompatActivity) meetingCardHolder2.owner.source, MediaFiles.profileFolder, fetchUser4.imagePath);
                meetingCardHolder2.durationView.setText(fetchUser4.getDisplayName());
            }
            // The cover image is fetched by appending the worksheet's cover value to a fixed image
            // host and is center-cropped into the thumbnail, using Glide's automatic disk caching.
            ImageRequestManager imageRequestManager = (ImageRequestManager) Glide.with((AppCompatActivity) meetingCardHolder2.owner.source);
            String baseUrl = app.api.ApiClient.STUDY_URL;
            imageRequestManager.loadString("https://www.images.example/" + modelWorksheet.getCoverImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(meetingCardHolder2.thumbnailView);
            meetingCardHolder2.titleView.setText(modelWorksheet.getName());
            // Details are run through AppUtils.valueOrDash first and then parsed as HTML, so
            // markup in the details shows as styled text.
            Spanned spanned = Html.fromHtml(AppUtils.valueOrDash(modelWorksheet.getDetails()));
            meetingCardHolder2.subtitleView.setText(spanned);
            // The menu icon is visible only when isPublic is the string "0". Any other value,
            // including "1", hides it.
            meetingCardHolder2.menuIconView.setVisibility(modelWorksheet.getIsPublic().equals("0") ? 0 : 8);
            return;
        }
        if (i2 == 6) {
            ButtonViewHolder buttonViewHolder = (ButtonViewHolder) baseViewHolder;
            ModelVoucher modelVoucher = (ModelVoucher) ((List) this.items).get(i);
            buttonViewHolder.titleText.setText(AppUtils.capitalize(modelVoucher.getType().toLowerCase()));
            // For example, 250 points gives "250 Points".
            buttonViewHolder.statusText.setText(String.format("%d Points", modelVoucher.getPoints()));
            buttonViewHolder.subtitleText.setText(modelVoucher.getDetails());
            // Only the string "1" counts as redeemed. Every other value gets the redeem styling
            // and the expiry date.
            boolean equals = modelVoucher.getIsRedeemed().equals("1");
            TextView textView = buttonViewHolder.detailText;
            Button button = buttonViewHolder.actionButton;
            WalletActivity walletActivity = (WalletActivity) buttonViewHolder.owner.source;
            // Both branches set text, tint and date, so a reused holder fully switches between the
            // redeemed and valid looks.
            if (equals) {
                button.setText(2132017766);
                button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(walletActivity, 2131099854)));
                textView.setText("Redeemed On " + AppUtils.convertDateTimeZone(modelVoucher.getDate(), "yyyy-MM-dd", "dd MMM yyyy"));
                return;
            }
            // The date pattern turns a "yyyy-MM-dd" expiry such as 2024-03-05 into "05 Mar 2024"
            // after "Valid Till ".
            button.setText(2132017735);
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(walletActivity, 2131100513)));
            textView.setText("Valid Till " + AppUtils.convertDateTimeZone(modelVoucher.getExpiryDate(), "yyyy-MM-dd", "dd MMM yyyy"));
            return;
        }
        if (i2 == 7) {
            app.group.ui.ItemViewHolder linearItemViewHolder = (app.group.ui.ItemViewHolder) baseViewHolder;
            TextCountPair textCountPair = (TextCountPair) ((ArrayList) this.items).get(i);
            linearItemViewHolder.title.setText(textCountPair.text);
            // The pair's count field is used as the drawable resource id for the icon.
            linearItemViewHolder.icon.setImageResource(textCountPair.count);
            return;
        }
        // The footer binds the LoadState held in source. Nothing in this class replaces it after
        // construction, so a footer built as NotLoading shows no row until source changes.
        LoadState loadState = (LoadState) this.source;
        LoadStateViewHolder loadStateViewHolder = (LoadStateViewHolder) baseViewHolder;
        boolean z = loadState instanceof LoadState.Error;
        TextView messageText = loadStateViewHolder.messageText;
        // Message text is only assigned on error. When not in error, the message view is hidden
        // instead.
        if (z) {
            messageText.setText(2132017544);
        }
        // Retry button and message are shown only for errors, and the progress bar only while
        // loading.
        loadStateViewHolder.retryButton.setVisibility(z ? 0 : 8);
        messageText.setVisibility(z ? 0 : 8);
        loadStateViewHolder.progressBar.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each mode inflates from its own Context slot. Modes 0 and 8 read extra because their
        // source holds a listener or a LoadState.
        int i2 = this.viewType;
        if (i2 == 0) {
            // attachToRoot is false: the parent only supplies layout parameters, and RecyclerView
            // attaches the row itself.
            View inflate = LayoutInflater.from((AddParticipantsActivity) this.extra).inflate(2131558643, viewGroup, false);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            // missingId is set to each id just before its lookup. A null result then drops through
            // to the throw below with the id that failed, and the resource name appears in the
            // message.
            int missingId = 2131362160;
            View findChildViewById = com.bumptech.glide.c_2.d(2131362160, inflate);
            if (findChildViewById != null) {
                missingId = 2131362462;
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(2131362462, inflate);
                if (imageView != null) {
                    missingId = 2131362464;
                    ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.d(2131362464, inflate);
                    if (imageView2 != null) {
                        missingId = 2131363216;
                        TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363216, inflate);
                        if (textView != null) {
                            missingId = 2131363226;
                            TextView textView2 = (TextView) com.bumptech.glide.c_2.d(2131363226, inflate);
                            if (textView2 != null) {
                                return new CardViewHolder(this, new ContactBinding(constraintLayout, constraintLayout, findChildViewById, imageView, imageView2, textView, textView2, 4));
                            }
                        }
                    }
                }
            }
            // Thrown only when a required view is absent from the inflated layout, naming it
            // through Resources.getResourceName.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        if (i2 == 1) {
            // Attendance rows inflate from the Context in source, which is also the Context the
            // bind step uses for image loading.
            View inflate = LayoutInflater.from((Context) this.source).inflate(2131558626, viewGroup, false);
            int missingId = 2131362036;
            CheckBox checkBox = (CheckBox) com.bumptech.glide.c_2.d(2131362036, inflate);
            if (checkBox != null) {
                missingId = 2131362486;
                ImageView imageView = (ImageView) com.bumptech.glide.c_2.d(2131362486, inflate);
                if (imageView != null) {
                    missingId = 2131362640;
                    LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.c_2.d(2131362640, inflate);
                    if (linearLayout != null) {
                        missingId = 2131363261;
                        TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363261, inflate);
                        if (textView != null) {
                            return new AttendanceViewHolder(this, new ComponentView((MaterialCardView) inflate, checkBox, imageView, linearLayout, textView, 6));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        if (i2 == 2) {
            // Preset to the second id checked in both branches below. The first check instead
            // records its own id in an else branch when it fails.
            int missingId = 2131362148;
            Context context = (Context) this.source;
            // View type 1 is the holiday layout and any other type is the attendance layout,
            // matching getItemViewType's 1 and 2.
            if (i == 1) {
                View inflate = LayoutInflater.from(context).inflate(2131558623, viewGroup, false);
                // This view only has to exist and is not passed to the binding.
                if (((ConstraintLayout) com.bumptech.glide.c_2.d(2131362081, inflate)) != null) {
                    View findChildViewById = com.bumptech.glide.c_2.d(2131362148, inflate);
                    if (findChildViewById != null) {
                        missingId = 2131363241;
                        TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363241, inflate);
                        if (textView != null) {
                            missingId = 2131363248;
                            TextView textView2 = (TextView) com.bumptech.glide.c_2.d(2131363248, inflate);
                            if (textView2 != null) {
                                missingId = 2131363249;
                                TextView textView3 = (TextView) com.bumptech.glide.c_2.d(2131363249, inflate);
                                if (textView3 != null) {
                                    missingId = 2131363556;
                                    View findChildViewById2 = com.bumptech.glide.c_2.d(2131363556, inflate);
                                    if (findChildViewById2 != null) {
                                        return new SummaryViewHolder2(new app.binding.ItemRowBinding((MaterialCardView) inflate, findChildViewById, textView, textView2, textView3, findChildViewById2, 10));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Reached only when the first check fails, so the exception names that id
                    // rather than the preset one.
                    missingId = 2131362081;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            // The attendance layout shares the first two checked ids with the holiday layout but
            // needs more views, each verified in turn.
            View inflate = LayoutInflater.from(context).inflate(2131558627, viewGroup, false);
            if (((ConstraintLayout) com.bumptech.glide.c_2.d(2131362081, inflate)) != null) {
                View findChildViewById = com.bumptech.glide.c_2.d(2131362148, inflate);
                if (findChildViewById != null) {
                    missingId = 2131362150;
                    View findChildViewById2 = com.bumptech.glide.c_2.d(2131362150, inflate);
                    if (findChildViewById2 != null) {
                        missingId = 2131363258;
                        TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363258, inflate);
                        if (textView != null) {
                            missingId = 2131363259;
                            TextView textView2 = (TextView) com.bumptech.glide.c_2.d(2131363259, inflate);
                            if (textView2 != null) {
                                missingId = 2131363260;
                                TextView textView3 = (TextView) com.bumptech.glide.c_2.d(2131363260, inflate);
                                if (textView3 != null) {
                                    missingId = 2131363263;
                                    TextView textView4 = (TextView) com.bumptech.glide.c_2.d(2131363263, inflate);
                                    if (textView4 != null) {
                                        missingId = 2131363557;
                                        View findChildViewById3 = com.bumptech.glide.c_2.d(2131363557, inflate);
                                        if (findChildViewById3 != null) {
                                            return new StatusViewHolder(new ItemHolidayBinding((MaterialCardView) inflate, findChildViewById, findChildViewById2, textView, textView2, textView3, textView4, findChildViewById3));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                missingId = 2131362081;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        if (i2 == 3) {
            // Menu rows need a divider, icon and label, which bind later uses to hide the last
            // divider.
            View inflate2 = LayoutInflater.from((Context) this.source).inflate(2131558523, viewGroup, false);
            int missingId = 2131362147;
            View findChildViewById7 = com.bumptech.glide.c_2.d(2131362147, inflate2);
            if (findChildViewById7 != null) {
                missingId = 2131362498;
                ImageView imageView2 = (ImageView) com.bumptech.glide.c_2.d(2131362498, inflate2);
                if (imageView2 != null) {
                    missingId = 2131363282;
                    TextView textView9 = (TextView) com.bumptech.glide.c_2.d(2131363282, inflate2);
                    if (textView9 != null) {
                        return new ItemViewHolder(this, new ItemSectionBinding((LinearLayout) inflate2, findChildViewById7, imageView2, textView9));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
        }
        if (i2 == 4) {
            Context context = (Context) this.source;
            // The placeholder type 11 and regular rows use different layouts, matching the 11 and
            // 10 from getItemViewType.
            if (i == 11) {
                return new TextItemHolder(ItemFooterBinding.inflate(LayoutInflater.from(context), viewGroup));
            }
            return new MeetingRowHolder(this, ContactCardBinding.inflate(LayoutInflater.from(context), viewGroup));
        }
        if (i2 == 5) {
            // Mode 5 requires an AppCompatActivity in source, since both bind and Glide cast it
            // that way.
            AppCompatActivity activityHost = (AppCompatActivity) this.source;
            if (i == 11) {
                return new TextItemHolder(ItemFooterBinding.inflate(LayoutInflater.from(activityHost), viewGroup));
            }
            return new MeetingCardHolder2(this, CardBinding.inflate(LayoutInflater.from(activityHost), viewGroup));
        }
        if (i2 == 6) {
            // Voucher rows inflate from a WalletActivity in source. Bind also casts source to
            // WalletActivity for its colors, so mode 6 fails with any other Context.
            View inflate3 = LayoutInflater.from((WalletActivity) this.source).inflate(2131558641, viewGroup, false);
            int missingId = 2131361926;
            if (((Barrier) com.bumptech.glide.c_2.d(2131361926, inflate3)) != null) {
                missingId = 2131361990;
                Button button2 = (Button) com.bumptech.glide.c_2.d(2131361990, inflate3);
                if (button2 != null) {
                    missingId = 2131362081;
                    ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.c_2.d(2131362081, inflate3);
                    if (constraintLayout != null) {
                        missingId = 2131362426;
                        // Like the barrier above, this image only has to exist and is not passed
                        // to the binding.
                        if (((ImageView) com.bumptech.glide.c_2.d(2131362426, inflate3)) != null) {
                            missingId = 2131363482;
                            TextView textView15 = (TextView) com.bumptech.glide.c_2.d(2131363482, inflate3);
                            if (textView15 != null) {
                                missingId = 2131363483;
                                TextView textView16 = (TextView) com.bumptech.glide.c_2.d(2131363483, inflate3);
                                if (textView16 != null) {
                                    missingId = 2131363484;
                                    TextView textView17 = (TextView) com.bumptech.glide.c_2.d(2131363484, inflate3);
                                    if (textView17 != null) {
                                        missingId = 2131363485;
                                        TextView textView18 = (TextView) com.bumptech.glide.c_2.d(2131363485, inflate3);
                                        if (textView18 != null) {
                                            return new ButtonViewHolder(this, new CourseViewBinding((MaterialCardView) inflate3, button2, constraintLayout, textView15, textView16, textView17, textView18));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
        }
        if (i2 == 7) {
            View inflate4 = LayoutInflater.from((Context) this.source).inflate(2131558681, viewGroup, false);
            int missingId = 2131362514;
            ImageView imageView5 = (ImageView) com.bumptech.glide.c_2.d(2131362514, inflate4);
            if (imageView5 != null) {
                missingId = 2131363315;
                TextView textView19 = (TextView) com.bumptech.glide.c_2.d(2131363315, inflate4);
                if (textView19 != null) {
                    return new app.group.ui.ItemViewHolder(this, new LinearItemBinding((LinearLayout) inflate4, imageView5, textView19));
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingId)));
        }
        // The footer inflates from extra because source holds the LoadState. Its three views feed
        // the message, progress and retry handling in bind.
        View inflate5 = LayoutInflater.from((Context) this.extra).inflate(2131558653, viewGroup, false);
        int missingId = 2131362233;
        TextView textView20 = (TextView) com.bumptech.glide.c_2.d(2131362233, inflate5);
        if (textView20 != null) {
            missingId = 2131362864;
            ProgressBar progressBar = (ProgressBar) com.bumptech.glide.c_2.d(2131362864, inflate5);
            if (progressBar != null) {
                missingId = 2131362959;
                Button button3 = (Button) com.bumptech.glide.c_2.d(2131362959, inflate5);
                if (button3 != null) {
                    return new LoadStateViewHolder(this, new ItemStatusBinding((LinearLayout) inflate5, textView20, progressBar, button3, 13));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingId)));
    }

    /**
     * Mode 0 layout: the activity goes in extra, because both inflation and image loading cast
     * extra to AddParticipantsActivity, and the listener is parked in source.
     */
    public MultiViewAdapter(AddParticipantsActivity addParticipantsActivity, ArrayList arrayList, AddParticipantsListener addParticipantsListener) {
        this.viewType = 0;
        this.extra = addParticipantsActivity;
        this.items = arrayList;
        this.source = addParticipantsListener;
    }

    /**
     * Mode 2 keeps holidays in extra and attendance in items, which is the order the positions
     * use: holidays first.
     */
    public MultiViewAdapter(Context context, ArrayList holidays, ArrayList attendances) {
        this.viewType = 2;
        this.source = context;
        this.extra = holidays;
        this.items = attendances;
    }

    /**
     * items starts null, so getItemCount returns 0 and no placeholder shows until a list is
     * assigned. An empty list then shows emptyText.
     */
    public MultiViewAdapter(AppCompatActivity activityHost, String emptyText) {
        this.viewType = 5;
        this.source = activityHost;
        this.extra = emptyText;
        this.items = null;
    }

    // Load-state footer; starts out in the not-loading state.
    public MultiViewAdapter(Context context, OnRefreshListener refreshListener) {
        // The refresh listener is kept in items and the inflation Context in extra, since source
        // is taken by the LoadState. NotLoading(false) yields a row count of zero.
        this.viewType = 8;
        this.source = new LoadState.NotLoading(false);
        this.extra = context;
        this.items = refreshListener;
    }
}
