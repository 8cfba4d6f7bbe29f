/*
 * Displays chat messages through a ListAdapter, picking one of three row layouts per item: update
 * notices, messages whose sender equals the stored user's name, and all others. onCreateViewHolder
 * inflates and checks the layout for a type, and onBindViewHolder fills it, adding a day label
 * only when the next item falls on an earlier day and sending attachment links to bindMedia, which
 * picks an image, video or file/audio display. The static helpers loadMedia, openFullScreenImage
 * and saveMedia act on an item by position, and loadMedia falls back to observeDownload when an
 * audio file is not on disk. Selection lives in selectedPositions and shows as each row's
 * activated state, while userCache keeps fetched contacts for sender names and avatars.
 */
package app.ui.list;

import static android.text.style.DynamicDrawableSpan.ALIGN_BOTTOM;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import app.callbacks.DialogHelper;
import androidx.core.content.ContextCompat;
import app.dispatch.ActionDispatcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.contactcard.ContactCardBinding;
import app.listeners.MessageChatCallbacks;
import app.listeners.MultiCallback;
import app.listeners.ParticipantPredicate;
import androidx.media3.common.MediaItem;
import app.model.ContactInfo;
import app.binding.ChatUpdateRowBinding;
import app.card.CardBinding;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.MediaFiles;
import app.ui.SessionManager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.app.iblib.R;
import com.app.iblib.activity.FullScreenImageActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.model.ModelMessage;
import com.app.iblib.model.ModelUser;
import com.app.iblib.view_model.FileDownloadViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import app.binding.MediaControlsBinding;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageAdapter2 extends ListAdapter {

    /**
     * Positions marked as selected; types 1 and 2 read their position here (default false) on
     * every bind and set the row's activated state to match.
     */
    public final SparseBooleanArray selectedPositions;
    /**
     * Gray, italic, 0.9-size text shown in place of deleted messages; it is static yet rebuilt and
     * reassigned by every constructor call, so all instances share the latest copy.
     */
    public static SpannableString DELETED_MESSAGE_TEXT;
    public final MessageChatActivity activity;
    /**
     * Contacts already fetched for type 2 rows; binding searches it first and adds each non-null
     * result of AppUtils.fetchUser, so a contact fetched once is reused when the predicate matches
     * it later.
     */
    public final ArrayList userCache = new ArrayList<>();
    /**
     * Receives every playAudio call made here, from onViewRecycled and loadMedia.
     */
    public final MessageChatCallbacks mediaLoader;
    /**
     * Read by both message types: for type 1 true picks a plain time over time plus read tick, and
     * for type 2 it shows or hides the sender's avatar and name.
     */
    public boolean showAvatars;
    /**
     * Used only by observeDownload to start file downloads.
     */
    public final FileDownloadViewModel chatViewModel;
    public final ActionDispatcher messageRepository;

    /**
     * Stores the collaborators and builds DELETED_MESSAGE_TEXT; itemHandler is the DiffUtil item
     * callback that ListAdapter uses to compare submitted lists.
     */
    public MessageAdapter2(ContactDiffCallback itemHandler, MessageChatActivity activity1,
                           boolean showAvatars1, FileDownloadViewModel chatViewModel1,
                           ActionDispatcher repository,
                           MessageChatCallbacks mediaCallbacks) {
        super(itemHandler);
        activity = activity1;
        showAvatars = showAvatars1;
        this.chatViewModel = chatViewModel1;
        this.messageRepository = repository;
        mediaLoader = mediaCallbacks;
        selectedPositions = new SparseBooleanArray();

        SpannableString spannable = new SpannableString("This message has been deleted.");
        // Each span covers index 0 to the full length with INCLUSIVE_INCLUSIVE flags, so color,
        // italic and 0.9 size apply to the whole sentence.
        spannable.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.9f), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        DELETED_MESSAGE_TEXT = spannable;
    }

    /**
     * Returns 3 for items whose isUpdate is "1", 1 when the sender equals the stored user's name,
     * and 2 otherwise, including when no user is stored, since equals(null) is false.
     */
    @Override
    public int getItemViewType(int position) {

        ModelMessage item = (ModelMessage) getItem(position);

        if (AppUtils.isNotEmpty(item.getIsUpdate()) && "1".equals(item.getIsUpdate())) {
            return 3;
        }

        // Preferences and the user are read on every call rather than cached in the adapter.
        app.prefs.UserPreferences preferences = SessionManager.createPreferences(activity);
        ModelUser mUser = preferences.getUser();
        String sUserName = mUser != null ? mUser.getUserName() : null;

        return item.getSender().equals(sUserName) ? 1 : 2;
    }

    /**
     * Inflates the layout for the type and checks each required child in order; the first lookup
     * that returns null decides missingId, and a NullPointerException naming that resource is
     * thrown instead of returning a holder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // id reported when a required child view is missing
        int missingId = 2131363318;

        // missingId starts at the date view's id because, in all three layouts, a failed date
        // lookup reaches the throw without reassigning it; type 3 needs only the date and message
        // views.
        if (viewType == 3) {
            View root = LayoutInflater.from(activity).inflate(2131558652, parent, false);
            TextView dateView = (TextView) c_2.d(2131363318, root);
            if (dateView != null) {
                missingId = 2131363333;
                TextView messageView = (TextView) c_2.d(2131363333, root);
                if (messageView != null) {
                    ChatUpdateRowBinding binding = new ChatUpdateRowBinding((LinearLayout) root, dateView, messageView);
                    return new TextMessageHolder(binding);
                }
            }
            // Reached only after a failed lookup; getResourceName turns the numeric id into its
            // resource name for the message.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Type 2 also needs avatar and name views, which go into a ContactCardBinding for
        // MessageViewHolder2; the ConstraintLayout and Flow lookups are only checked, not kept.
        if (viewType == 2) {
            View root = LayoutInflater.from(activity).inflate(2131558650, parent, false);
            if ((ConstraintLayout) c_2.d(2131362067, root) != null) {
                if ((Flow) c_2.d(2131362328, root) != null) {
                    PlayerView playerView = (PlayerView) c_2.d(2131362342, root);
                    if (playerView != null) {
                        ImageView attachmentImage = (ImageView) c_2.d(2131362522, root);
                        if (attachmentImage != null) {
                            ImageView avatarImage = (ImageView) c_2.d(2131362523, root);
                            if (avatarImage != null) {
                                View mediaView = c_2.d(2131362567, root);
                                if (mediaView != null) {
                                    MediaControlsBinding mediaBinding = MediaControlsBinding.bind(mediaView);
                                    TextView bodyView = (TextView) c_2.d(2131363317, root);
                                    if (bodyView != null) {
                                        TextView dateView = (TextView) c_2.d(2131363318, root);
                                        if (dateView != null) {
                                            // Set before the lookup because the enclosing if has
                                            // no else branch to record a missing name view.
                                            missingId = 2131363334;
                                            TextView nameView = (TextView) c_2.d(2131363334, root);
                                            if (nameView != null) {
                                                TextView timeView = (TextView) c_2.d(2131363449, root);
                                                if (timeView != null) {
                                                    ContactCardBinding binding = new ContactCardBinding((LinearLayout) root,
                                                            playerView, attachmentImage, avatarImage, mediaBinding,
                                                            bodyView, dateView, nameView, timeView);
                                                    return new MessageViewHolder2(this, binding);
                                                }
                                                missingId = 2131363449;
                                            }
                                        }
                                    } else {
                                        missingId = 2131363317;
                                    }
                                } else {
                                    missingId = 2131362567;
                                }
                            } else {
                                missingId = 2131362523;
                            }
                        } else {
                            missingId = 2131362522;
                        }
                    } else {
                        missingId = 2131362342;
                    }
                } else {
                    missingId = 2131362328;
                }
            } else {
                missingId = 2131362067;
            }
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // getItemViewType returns only 1, 2 or 3, so this path serves type 1, using the layout
        // without avatar and name views and producing a ChatMessageViewHolder over a CardBinding.
        View root = LayoutInflater.from(activity).inflate(2131558651, parent, false);
        if ((ConstraintLayout) c_2.d(2131362067, root) != null) {
            if ((Flow) c_2.d(2131362328, root) != null) {
                PlayerView playerView = (PlayerView) c_2.d(2131362342, root);
                if (playerView != null) {
                    ImageView attachmentImage = (ImageView) c_2.d(2131362522, root);
                    if (attachmentImage != null) {
                        View mediaView = c_2.d(2131362567, root);
                        if (mediaView != null) {
                            MediaControlsBinding mediaBinding = MediaControlsBinding.bind(mediaView);
                            TextView bodyView = (TextView) c_2.d(2131363317, root);
                            if (bodyView != null) {
                                TextView dateView = (TextView) c_2.d(2131363318, root);
                                if (dateView != null) {
                                    TextView timeView = (TextView) c_2.d(2131363449, root);
                                    if (timeView != null) {
                                        CardBinding binding = new CardBinding((LinearLayout) root, playerView,
                                                attachmentImage, mediaBinding, bodyView, dateView, timeView);
                                        return new ChatMessageViewHolder(this, binding);
                                    }
                                    missingId = 2131363449;
                                }
                            } else {
                                missingId = 2131363317;
                            }
                        } else {
                            missingId = 2131362567;
                        }
                    } else {
                        missingId = 2131362522;
                    }
                } else {
                    missingId = 2131362342;
                }
            } else {
                missingId = 2131362328;
            }
        } else {
            missingId = 2131362067;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Decides whether a day label is needed, then fills the holder by view type; types 1 and 2
     * also store the position in the holder and reapply selection, since holders are reused for
     * other positions.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ModelMessage item = (ModelMessage) getItem(position);

        // If parseToLocalZone returns null here, the comparison below treats the label as
        // unneeded, though the last item still gets one.
        LocalDateTime startDate = AppUtils.parseToLocalZone(item.getMessageTime(), "yyyy-MM-dd HH:mm");

        // Stays true for the last item; otherwise it is true only when both times parse and this
        // item's date is after the next item's. Example: a message from a later day followed by
        // one from an earlier day gets the label, two on the same day do not.
        boolean insertDate = true;
        if (position + 1 < getItemCount()) {
            ModelMessage nextItem = (ModelMessage) getItem(position + 1);
            if (nextItem != null) {
                LocalDateTime endDate = AppUtils.parseToLocalZone(nextItem.getMessageTime(), "yyyy-MM-dd HH:mm");
                insertDate = startDate != null && endDate != null && startDate.toLocalDate().isAfter(endDate.toLocalDate());
            } else {
                // A null next item suppresses the label.
                insertDate = false;
            }
        }

        switch (holder.getItemViewType()) {
            case 1:
                ChatMessageViewHolder viewHolder = (ChatMessageViewHolder) holder;

                viewHolder.position = position;

                // Messages matching AppUtils.linkPattern go to bindMedia unless deleted; all other
                // rows show plain or deleted text.
                boolean isDeleted = item.getIsDeleted().equalsIgnoreCase("1");
                if (!isDeleted && item.getMessage().matches(AppUtils.linkPattern)) {

                    bindMedia(viewHolder.adapter, item.getMessage(), viewHolder.avatarView, viewHolder.nameText, viewHolder.binding, viewHolder.playerView);

                } else {
                    // Hiding the three media views undoes whatever an earlier bindMedia call on
                    // this reused holder made visible.
                    viewHolder.avatarView.setVisibility(GONE);
                    viewHolder.playerView.setVisibility(GONE);
                    ((LinearLayout) viewHolder.binding.C).setVisibility(GONE);

                    if (isDeleted) {
                        viewHolder.nameText.setText(DELETED_MESSAGE_TEXT);
                    } else {
                        viewHolder.nameText.setText(item.getMessage());
                    }

                }

                if (insertDate) {
                    viewHolder.timeText.setText(AppUtils.meetingDayLabel(item.getMessageTime()));
                    viewHolder.timeText.setVisibility(VISIBLE);
                } else
                    viewHolder.timeText.setVisibility(View.GONE);

                // bind time text
                if (viewHolder.adapter.showAvatars) {
                    viewHolder.bodyText.setText(AppUtils.formatTime(item.getMessageTime(), "yyyy-MM-dd HH:mm"));
                } else {
                    // Without avatars the time is followed by two spaces and a tick icon; with a
                    // five-character time the text has length 7 and the ImageSpan covers index 6,
                    // replacing the second space so the first stays as a gap.
                    String time = AppUtils.formatTime(item.getMessageTime(), "yyyy-MM-dd HH:mm");
                    boolean isRead = item.getIsRead().equalsIgnoreCase("1");

                    String text = time + "  ";

                    SpannableStringBuilder span = new SpannableStringBuilder(text);

                    // mutate() keeps the tint on this copy, so tinting a read message does not
                    // recolor the tick in rows sharing the drawable's constant state.
                    Drawable icon = ContextCompat.getDrawable(viewHolder.adapter.activity, R.drawable.ic_double_tick).mutate();
                    icon.setBounds(0, 0, AppUtils.dpToPx(16), AppUtils.dpToPx(16));

                    // Unread messages keep the icon's own color; only read ones are tinted dark
                    // orange.
                    if (isRead)
                        icon.setTint(ContextCompat.getColor(viewHolder.adapter.activity, R.color.dark_orange));

                    ImageSpan imageSpan = new ImageSpan(icon, ALIGN_BOTTOM);
                    span.setSpan(imageSpan, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.bodyText.setText(span);
                }

                // Looked up by the stored position so a reused holder drops the previous row's
                // activated state.
                final boolean isSelected = viewHolder.adapter.selectedPositions.get(viewHolder.position, false);
                viewHolder.itemView.setActivated(isSelected);

                break;
            case 2:
                MessageViewHolder2 viewHolder2 = (MessageViewHolder2) holder;
                viewHolder2.position = position;

                boolean isDeleted2 = item.getIsDeleted().equalsIgnoreCase("1");
                if (!isDeleted2 && item.getMessage().matches(AppUtils.linkPattern)) {

                    // Type 2 passes its attachment view and timeText to bindMedia, so on this row
                    // timeText carries the message or caption.
                    bindMedia(viewHolder2.adapter, item.getMessage(), viewHolder2.attachmentView, viewHolder2.timeText, viewHolder2.binding, viewHolder2.playerView);

                } else {
                    viewHolder2.attachmentView.setVisibility(GONE);
                    viewHolder2.playerView.setVisibility(GONE);
                    ((LinearLayout) viewHolder2.binding.C).setVisibility(GONE);

                    if (isDeleted2) {
                        viewHolder2.timeText.setText(DELETED_MESSAGE_TEXT);
                    } else
                        viewHolder2.timeText.setText(item.getMessage());
                }

                if (insertDate) {
                    viewHolder2.bodyText.setText(AppUtils.meetingDayLabel(item.getMessageTime()));
                    viewHolder2.bodyText.setVisibility(VISIBLE);
                } else
                    viewHolder2.bodyText.setVisibility(GONE);


                // The formatted time goes to statusText on every type 2 row, whatever showAvatars
                // is.
                String formatted = AppUtils.formatTime(item.getMessageTime(), "yyyy-MM-dd HH:mm");

                viewHolder2.statusText.setText(formatted);

                if (viewHolder2.adapter.showAvatars) {
                    // With an empty sender no lookup or image load happens; the avatar and name
                    // views keep what they held and are still made visible below.
                    if (AppUtils.isNotEmpty(item.getSender())) {
                        // The cache is searched first with ParticipantPredicate; only a miss calls
                        // AppUtils.fetchUser, and a non-null result is cached for later rows.
                        ContactInfo user = (ContactInfo) viewHolder2.adapter.userCache.stream().filter(new ParticipantPredicate(item, 1)).findFirst().orElse(null);
                        if (user == null) {
                            user = AppUtils.fetchUser(item.getSender(), false);
                            if (user != null)
                                viewHolder2.adapter.userCache.add(user);
                        }

                        if (user != null) {
                            // The contact's image is requested from the profile folder by
                            // imagePath, with a MultiCallback built around this holder receiving
                            // the result.
                            MediaFiles.loadImage(new MultiCallback(20, viewHolder2), viewHolder2.adapter.activity, MediaFiles.profileFolder, user.imagePath);

                            viewHolder2.nameText.setText(user.getDisplayName());
                        } else {

                            // Without a contact, the avatar goes back to the default and the name
                            // text is cleared; the local avatar.png is loaded only if it exists.
                            viewHolder2.avatarView.setImageResource(R.drawable.ic_default_avatar);
                            viewHolder2.nameText.setText("");
                            if (MediaFiles.fileExists(MediaFiles.profileFolder, "avatar.png")) {
                                Uri uri = MediaFiles.getFileUri(viewHolder2.adapter.activity, MediaFiles.profileFolder, "avatar.png");
                                ((ImageRequestManager) Glide.with(viewHolder2.adapter.activity))
                                        .loadUri(uri).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .into(viewHolder2.avatarView);
                            }
                        }
                    }


                    viewHolder2.avatarView.setVisibility(VISIBLE);
                    viewHolder2.nameText.setVisibility(VISIBLE);
                } else {
                    viewHolder2.avatarView.setVisibility(GONE);
                    viewHolder2.nameText.setVisibility(GONE);
                }

                final boolean isSelected2 = viewHolder2.adapter.selectedPositions.get(viewHolder2.position, false);
                viewHolder2.itemView.setActivated(isSelected2);

                break;
            // Update rows show only the message and optional day label; they store no position or
            // selection.
            case 3:
                TextMessageHolder textMessageHolder = (TextMessageHolder) holder;
                textMessageHolder.messageText.setText(item.getMessage());

                if (insertDate) {
                    textMessageHolder.timeText.setText(AppUtils.meetingDayLabel(item.getMessageTime()));
                    textMessageHolder.timeText.setVisibility(VISIBLE);
                } else
                    textMessageHolder.timeText.setVisibility(GONE);

                break;
        }

    }

    /**
     * When a holder is recycled while its play button's tag holds ic_audio_pause, the adapter
     * hands the row's audio to mediaLoader.playAudio with autoPlay false. The tag is cast to int,
     * so whenever set it must hold an Integer.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {

        ImageView audioPlayerBinding = holder.itemView.findViewById(R.id.playButton);
        if (audioPlayerBinding != null && audioPlayerBinding.getTag() != null && ((int) audioPlayerBinding.getTag()) == R.drawable.ic_audio_pause) {
            // A row already removed has no position: its playback is stopped without its item.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                mediaLoader.playAudio(null, null, false);
                return;
            }

            // The item is read at the current adapter position; formatMessageText(4, ...) gives
            // the file name in the messages folder, and playAudio runs only when that name is
            // audio.
            ModelMessage message = (ModelMessage) getItem(holder.getAdapterPosition());

            String media = AppUtils.formatMessageText(4, message.getMessage());

            if (MediaFiles.isAudio(media)) {

                Uri uri = MediaFiles.getFileUri(activity, MediaFiles.messagesFolder, media);
                mediaLoader.playAudio(uri, null, false);
            }
        }

    }


    /**
     * playAndPause is either 0, which hides the control and its seek bar, or a drawable id that is
     * shown; in both cases the value is stored as the tag, so later code can tell the current icon
     * from the tag alone.
     */
    public static void setAudioControls(int playAndPause, MediaControlsBinding layoutBinding) {

        if (playAndPause == 0) {
            ((ImageView) layoutBinding.r).setTag(playAndPause);
            ((ImageView) layoutBinding.r).setVisibility(GONE);
            ((SeekBar) layoutBinding.D).setVisibility(GONE);
        } else {
            ((ImageView) layoutBinding.r).setImageResource(playAndPause);
            ((ImageView) layoutBinding.r).setTag(playAndPause);
            ((ImageView) layoutBinding.r).setVisibility(VISIBLE);
            ((SeekBar) layoutBinding.D).setVisibility(VISIBLE);
        }
    }

    /**
     * Fills one message's media area from its encoded text: formatMessageText(1) gives the caption
     * and formatMessageText(2) the media name, whose type picks an image view, a video player or a
     * file/audio row.
     */
    public static void bindMedia(MessageAdapter2 adapter,
        String text,
        ImageView downloadImageView,
        TextView nameTextView,
        MediaControlsBinding layoutBinding, PlayerView playerView) {

        MessageChatActivity activity = adapter.activity;

        nameTextView.setText(AppUtils.formatMessageText(1, text));

        String mediaName = AppUtils.formatMessageText(2, text);

        if (MediaFiles.isImage(null, mediaName)) {
            ((LinearLayout) layoutBinding.C).setVisibility(GONE);
            playerView.setVisibility(GONE);
            // Clearing the bitmap first keeps a reused view from showing the previous row's image
            // until the new load arrives.
            downloadImageView.setImageBitmap(null);
            downloadImageView.setVisibility(VISIBLE);

            String directory = MediaFiles.messagesFolder;

            MediaFiles.loadImage(new DialogHelper(adapter, 8, downloadImageView), activity, directory, mediaName);

        } else {

            // A mime type starting with video/ gets a player; a null mime type falls to the file
            // branch.
            String mimeType = MediaFiles.getMimeType(null, mediaName);
            if (mimeType != null && mimeType.startsWith("video/")) {

                downloadImageView.setVisibility(GONE);
                playerView.setVisibility(VISIBLE);

                // Each bind builds a fresh player through ExoPlayer.Builder, whose setters refuse
                // changes once build() has run.
                ExoPlayer.Builder builder = new ExoPlayer.Builder(activity);
                // Seek steps are 10000 ms, ten seconds each way, and handling audio becoming noisy
                // pauses playback when the audio output, such as headphones, disconnects.
                builder.setSeekForwardIncrementMs(10000L);
                builder.setSeekBackIncrementMs(10000L);
                builder.setHandleAudioBecomingNoisy(true);
                ExoPlayer player = builder.build();
                // A reused view's previous player is released and its pause listener removed
                // first, so each row holds one player.
                if (playerView.getPlayer() != null) {
                    playerView.getPlayer().release();
                    playerView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) playerView.getTag());
                }
                playerView.setPlayer(player);

                playerView.setControllerOnFullScreenModeChangedListener(new MultiCallback(19, adapter));

                // The listener is kept in the view's tag so the next bind of this view can find
                // and remove it.
                AttachStateListener pauseListener = new AttachStateListener(0, player);
                playerView.setTag(pauseListener);
                playerView.addOnAttachStateChangeListener(pauseListener);

                // Uri.parse(mediaName) is used directly, so the media name must itself be a
                // playable URI rather than a name in the messages folder.
                player.setMediaItem(MediaItem.fromUri(Uri.parse(mediaName)));

                // setPlayWhenReady(false) before prepare() loads the media without starting it.
                player.setPlayWhenReady(false);
                player.prepare();

            } else {

                downloadImageView.setVisibility(GONE);
                playerView.setVisibility(GONE);
                ((LinearLayout) layoutBinding.C).setVisibility(VISIBLE);

                // formatMessageText(4) yields the stored file name used for the on-disk check,
                // while the label shows it from index 5 onward, so it must be at least five
                // characters long.
                String media = AppUtils.formatMessageText(4, text);

                // set file/audio link
                String fileName = media.substring(5);
                ((TextView) layoutBinding.E).setText(fileName);

                if (MediaFiles.isAudio(mediaName)) {
                    ((ImageView) layoutBinding.B).setImageResource(R.drawable.ic_audio);
                } else {
                    ((ImageView) layoutBinding.B).setImageResource(R.drawable.ic_file);
                }

                // set play or download icon
                if (MediaFiles.fileExists(MediaFiles.messagesFolder, media)) {
                    ((ImageView) layoutBinding.y).setVisibility(GONE);

                    // An existing audio file gets the play icon; other existing files and all
                    // missing files hide the playback controls, and a missing one shows the
                    // download icon instead.
                    if (MediaFiles.isAudio(mediaName)) {
                        setAudioControls(R.drawable.ic_play, layoutBinding);
                    } else
                        setAudioControls(0, layoutBinding);

                } else {
                    setAudioControls(0, layoutBinding);

                    ((ImageView) layoutBinding.y).setImageResource(R.drawable.ic_download);
                    ((ImageView) layoutBinding.y).setVisibility(VISIBLE);
                }
            }

        }

    }

    /**
     * Acts only on audio items: a file missing from the messages folder starts observeDownload for
     * that position, while an existing one goes to mediaLoader.playAudio with autoPlay passed
     * through.
     */
    public static void loadMedia(MessageAdapter2 adapter,
                                 int position,
                                 MediaControlsBinding audioPlayerBinding,
                                 boolean autoPlay) {

        ModelMessage messageModel = (ModelMessage) adapter.getItem(position);

        String mediaName = AppUtils.formatMessageText(4, messageModel.getMessage());

        if (MediaFiles.isAudio(mediaName)) {

            String directory = MediaFiles.messagesFolder;

            if (!MediaFiles.fileExists(directory, mediaName)) {

                adapter.observeDownload(position, audioPlayerBinding);

            } else {
                Uri uri = MediaFiles.getFileUri(adapter.activity, directory, mediaName);
                adapter.mediaLoader.playAudio(uri, audioPlayerBinding, autoPlay);
            }

        }
    }

    /**
     * Opens FullScreenImageActivity for one image: the URI of the file in the messages folder is
     * decoded to a string and sent as a one-element list with the folder name; a null name starts
     * nothing.
     */
    public static void openFullScreenImage(MessageAdapter2 adapter, int position) {

        Intent intent = new Intent(adapter.activity, FullScreenImageActivity.class);

        ModelMessage messageModel = (ModelMessage) adapter.getItem(position);

        String mediaName = AppUtils.formatMessageText(2, messageModel.getMessage());

        if (mediaName != null) {

            String directory = MediaFiles.messagesFolder;

            Uri uri = MediaFiles.getFileUri(adapter.activity, directory, MediaFiles.getFileNameFromPath(mediaName));

            String scheme = uri.toString();
            String url = Uri.decode(scheme);
            List<String> images = new ArrayList<>(Collections.singletonList(url));

            intent.putStringArrayListExtra("image_current_list", new ArrayList<>(images));
            intent.putExtra("image_file_dir", directory);

            // startActivityForResult delivers the outcome to the activity's onActivityResult with
            // request code 11011.
            adapter.activity.startActivityForResult(intent, 11011);

        }

    }

    /**
     * Opens the item's file with MediaFiles.openFile only when the name is non-null, the file is
     * already in the messages folder and it is not audio; otherwise nothing happens.
     */
    public static void saveMedia(MessageAdapter2 adapter, int position) {

        ModelMessage messageModel = (ModelMessage) adapter.getItem(position);

        String mediaName = AppUtils.formatMessageText(4, messageModel.getMessage());

        if (mediaName != null) {

            String directory = MediaFiles.messagesFolder;

            if (MediaFiles.fileExists(directory, mediaName)) {
                if (!MediaFiles.isAudio(mediaName))
                    MediaFiles.openFile(adapter.activity, directory, mediaName);
            }

        }

    }

    /**
     * Starts a download through the view model for the item's URL from formatMessageText(2) and
     * watches it with a DownloadProgressObserver given the binding, the file name from
     * formatMessageText(3), the position and the LiveData itself; a null item or URL returns
     * early.
     */
    public final void observeDownload(int position, MediaControlsBinding descriptionBinding) {

        ModelMessage message = (ModelMessage) getItem(position);
        if (message == null)
            return;

        String url = AppUtils.formatMessageText(2, message.getMessage());
        String fileName = AppUtils.formatMessageText(3, message.getMessage());

        if (url == null)
            return;

        String directory = MediaFiles.messagesFolder;

        androidx.lifecycle.MutableLiveData data = this.chatViewModel.downloadFile(activity, directory, url);

        // observeForever has no lifecycle owner, so the observer stays registered until
        // removeObserver is called on this LiveData.
        data.observeForever(new DownloadProgressObserver(this, descriptionBinding, fileName, position, data));

    }
}
