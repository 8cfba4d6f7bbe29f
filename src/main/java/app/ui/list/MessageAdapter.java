/*
 * Shows paged ModelMessage rows as conversation previews, using PagingDataAdapter with
 * ContactDiffCallback as its diff callback. Each row shows the contact's name and avatar and the
 * last message, prefixed "You:" when the current user sent it. It also shows an unread marker with
 * a background tint. The time label is a clock time for today, a fixed string for yesterday, or a
 * dd/MM/yy date otherwise. MessageViewHolder sends taps back to the listener held here.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ItemHolidayBinding;
import app.listeners.MultiCallback;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import androidx.core.content.ContextCompat;
import com.app.iblib.model.ModelMessage;
import androidx.paging.PagingDataAdapter;

import java.time.LocalDate;
import java.util.Locale;
import java.util.Objects;

public final class MessageAdapter extends PagingDataAdapter {
    public final Context context;
    public final MessageActionListener listener;
    /**
     * Compared with each message's sender to decide the "You:" prefix and whether the unread state
     * can show.
     */
    public final String currentUser;

    public MessageAdapter(Context context, String currentUser, ContactDiffCallback diffCallback, MessageActionListener listener) {
        super(diffCallback);
        this.context = context;
        this.currentUser = currentUser;
        this.listener = listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate=LayoutInflater.from(context).inflate(2131558696, parent, false);
        // Every child view is required. The first null one stops creation with a
        // NullPointerException that names the resource.
        View documentLayout = com.bumptech.glide.c_2.d(2131362153, inflate);
        if (documentLayout == null) {
            String missingId = inflate.getResources().getResourceName(2131362153);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View statusView = com.bumptech.glide.c_2.d(2131362510, inflate);
        if (statusView == null) {
            String missingId = inflate.getResources().getResourceName(2131362510);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textView = (TextView) com.bumptech.glide.c_2.d(2131363335, inflate);
        if (textView == null) {
            String missingId = inflate.getResources().getResourceName(2131363335);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textViewTime = (TextView) com.bumptech.glide.c_2.d(2131363336, inflate);
        if (textViewTime == null) {
            String missingId = inflate.getResources().getResourceName(2131363336);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView unreadCount = (TextView) com.bumptech.glide.c_2.d(2131363337, inflate);
        if (unreadCount == null) {
            String missingId = inflate.getResources().getResourceName(2131363337);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ImageView thumbImage = (ImageView) com.bumptech.glide.c_2.d(2131363338, inflate);
        if (thumbImage == null) {
            String missingId = inflate.getResources().getResourceName(2131363338);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        TextView textViewUserName = (TextView) com.bumptech.glide.c_2.d(2131363339, inflate);
        if (textViewUserName == null) {
            String missingId = inflate.getResources().getResourceName(2131363339);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ConstraintLayout parentLayout = (ConstraintLayout) inflate;
        // The binding fields are filled one by one, and MessageViewHolder reads them under these
        // names.
        ItemHolidayBinding binding = new ItemHolidayBinding();
        binding.root=parentLayout;
        binding.indicator=documentLayout;
        binding.mainView=statusView;
        binding.primaryText=textView;
        binding.secondaryText=textViewTime;
        binding.tertiaryText=unreadCount;
        binding.imageView=thumbImage;
        binding.labelText=textViewUserName;
        return new MessageViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseHolder, int position) {
        MessageViewHolder holder =(MessageViewHolder)baseHolder;
        // Stored so the holder's click handler can peek the message at this position later.
        holder.position = position;
        // PagingDataAdapter.getItem returns null for a placeholder. requireNonNull turns that into
        // an immediate exception instead of a failure partway through binding.
        ModelMessage item = (ModelMessage) getItem(position);
        Objects.requireNonNull(item);
        // The name and avatar are reset before the lookup, so a recycled row never keeps another
        // contact's data when the lookup finds nothing.
        holder.nameView.setText("");
        ((ImageView) holder.itemView.findViewById(2131363338)).setImageResource(com.app.iblib.R.drawable.ic_default_avatar);
        boolean hasMatchingIds = AppUtils.isNotEmpty(item.getContactName());
        // The contact is looked up only for a non-empty contact name. Otherwise the reset name and
        // default avatar stay in place.
        if (hasMatchingIds) {
            ContactInfo userModel = AppUtils.fetchUser(item.getContactName(), false);
            if (userModel != null) {
                MediaFiles.loadImage(new MultiCallback(18, holder), context, MediaFiles.profileFolder,
                        userModel.imagePath);
                String contactInfoDisplayName2 = userModel.getDisplayName();
                holder.nameView.setText(contactInfoDisplayName2);
            }
        }
        String contactName = item.getContactName();
        String messageText = AppUtils.formatMessageText(0, item.getMessage());
        String currentUser2 = currentUser;
        TextView textView = holder.messageView;
        // A contact name matching AppUtils.digitsPattern gets a plain "You: " prefix. Other names,
        // when the current user sent the message, get a leading icon span instead.
        if (contactName != null && contactName.matches(AppUtils.digitsPattern)) {
            String sender = item.getSender();
            if (sender.equals(currentUser2)) {
                String concatenationResult = "You: " + messageText;
                Locale locale = Locale.ENGLISH;
                textView.setText(concatenationResult);
            } else {
                textView.setText(messageText);
            }
        } else {
            if (item.getSender().equals(currentUser2)) {
                // Only the exact value "1", ignoring case, counts as read for the icon tint.
                boolean isRead = item.getIsRead().equalsIgnoreCase("1");
                // The text starts with two spaces. The first character is covered by the icon span
                // below, and the second separates the icon from the text.
                String replyText = "  You: " + messageText;
                Context context2 = context;
                Drawable replyIcon = ContextCompat.getDrawable(context2, 2131231113).mutate();
                // The icon is sized to 16dp square, because an ImageSpan draws its drawable within
                // the drawable's bounds.
                replyIcon.setBounds(0, 0, AppUtils.dpToPx(16), AppUtils.dpToPx(16));
                // A read message tints the icon, and an unread one keeps the drawable's own
                // colour. mutate() keeps the tint from reaching other uses of the resource.
                if (isRead) {
                    replyIcon.setTint(ContextCompat.getColor(context2, 2131099695));
                }
                SpannableStringBuilder spannableFmt = new SpannableStringBuilder(replyText);
                // The span covers only index 0, the first of the two leading spaces.
                spannableFmt.setSpan(new ImageSpan(replyIcon , 0), 0, 1, 0x21);
                textView.setText(spannableFmt);
            } else {
                textView.setText(messageText);
            }
        }
        boolean isCurrentUser = item.getSender().equals(currentUser2);
        Context context3 = context;
        View view = holder.rootView;
        TextView textViewTime = holder.timeView;
        TextView unreadCountTextView = holder.unreadView;
        // The unread marker shows only for messages from others whose isRead parses to 0. For
        // example, "0" from another sender shows it, while "1", an empty string, or any message
        // from the current user hides it and clears the tint.
        if (isCurrentUser || item.getIsRead().isEmpty() || Integer.parseInt(item.getIsRead()) != 0) {
            unreadCountTextView.setVisibility(View.GONE);
            textViewTime.setTextColor(ContextCompat.getColor(context3, 2131100540));
            view.setBackgroundTintList(null);
        } else {
            unreadCountTextView.setText("");
            unreadCountTextView.setVisibility(View.VISIBLE);
            textViewTime.setTextColor(ContextCompat.getColor(context3, 2131099854));
            view.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context3, 2131099691)));
        }
        // The message time is parsed into the local zone with the pattern yyyy-MM-dd HH:mm. The
        // same epoch day as today shows the formatted time, exactly one day earlier shows a string
        // resource, and anything else shows a lower-cased dd/MM/yy date.
        LocalDate localDate = AppUtils.parseToLocalZone(item.getMessageTime(), "yyyy-MM-dd HH:mm").toLocalDate();
        if (localDate.toEpochDay() == LocalDate.now().toEpochDay()) {
            textViewTime.setText(AppUtils.formatTime(item.getMessageTime(), "yyyy-MM-dd HH:mm"));
        } else if (AppUtils.parseToLocalZone(item.getMessageTime(), "yyyy-MM-dd HH:mm").toLocalDate().isEqual(LocalDate.now().minusDays(1))) {
            // setText with an int treats the value as a string resource id.
            textViewTime.setText(2132017912);
        } else {
            String formattedDate = AppUtils.convertDateTimeZone(item.getMessageTime(), "yyyy-MM-dd HH:mm", "dd/MM/yy").toLowerCase();
            textViewTime.setText(formattedDate);
        }
    }
}
