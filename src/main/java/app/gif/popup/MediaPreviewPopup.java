/*
 * Shows a full-screen preview of one Giphy media item. It inflates and binds the layout, colors it
 * from UiSettings.theme, fills in the uploader row, loads the media with a random placeholder
 * color, and plays a scale-and-slide entrance animation. Each clickable view gets a
 * MenuClickHandler whose kind picks the action, and the three action fields start as MediaCallback
 * no-ops for callers to replace. For video media the still media view is hidden, and a VideoPlayer
 * from UiSettings.videoPlayerFactory loads the media instead. DismissHandler later clears binding
 * and releases preview.
 */
package app.gif.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.User;
import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.ui.views.GPHMediaView;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import callback.PopupCallback;
import extensions.MediaExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import preview.MediaPreviewBinding;
import ui.Palette;
import ui.UiSettings;
import video.VideoPlayer;

public final class MediaPreviewPopup extends PopupWindow {
  public final Context context;
  public final Media media;
  /**
   * These are Function1 callbacks stored untyped and cast by MenuClickHandler on click:
   * primaryAction receives a username, secondaryAction a media id and tertiaryAction the media
   * itself.
   */
  public Object primaryAction;
  public Object secondaryAction;
  public Lambda tertiaryAction;
  /**
   * Set during construction and nulled by DismissHandler on dismissal, so code that runs after the
   * popup closes must expect null.
   */
  public MediaPreviewBinding binding;
  /**
   * Stays null for media that is not video, and also when no player factory is configured.
   */
  public VideoPlayer preview;

  public MediaPreviewPopup(Context context, Media media, boolean shouldActionAllowRowItem) {
    this.context = context;
    this.media = media;
    this.primaryAction = MediaCallback.USERNAME_NOOP;
    this.secondaryAction = MediaCallback.MEDIA_ID_NOOP;
    this.tertiaryAction = MediaCallback.MEDIA_ACTION_NOOP;
    this.setContentView(View.inflate(context, 2131558605, null));
    this.binding = MediaPreviewBinding.bind(this.getContentView());
    // -1 for both dimensions makes the popup match its parent.
    this.setWidth(-1);
    this.setHeight(-1);
    this.setOverlapAnchor(true);
    MediaPreviewBinding initial = this.binding;
    Objects.requireNonNull(initial);
    initial.openGiphyButton.setVisibility(0);
    this.setOutsideTouchable(true);
    MediaPreviewBinding views = this.binding;
    Objects.requireNonNull(views);
    int visibility;
    // The flag decides only whether the media-id button is shown (0) or removed from layout (8).
    if (shouldActionAllowRowItem) {
      visibility = 0;
    } else {
      visibility = 8;
    }

    View mediaIdButton = views.mediaIdButton;
    mediaIdButton.setVisibility(visibility);
    View openGiphyButton = views.openGiphyButton;
    openGiphyButton.setVisibility(0);
    views.background.setBackgroundColor(UiSettings.theme.getBackgroundColor());
    View overlay = views.overlay;
    overlay.setBackgroundColor(UiSettings.theme.getOverlayColor());
    // The card gets 12 dp rounded corners in the theme background color.
    GradientDrawable cardBackground = new GradientDrawable();
    cardBackground.setCornerRadius(app.ui.AppUtils.dpToPx(12));
    cardBackground.setColor(UiSettings.theme.getBackgroundColor());
    View container = views.container;
    container.setBackground(cardBackground);
    GradientDrawable smallBackground = new GradientDrawable();
    smallBackground.setCornerRadius(app.ui.AppUtils.dpToPx(2));
    smallBackground.setColor(UiSettings.theme.getBackgroundColor());
    TextView[] labels = new TextView[]{views.userName, views.mediaIdLabel, views.mediaLabel, views.openGiphyLabel};

    for (int index = 0; index < labels.length; ++index) {
      labels[index].setTextColor(UiSettings.theme.getTextColor());
    }

    // userShown stays null when the media has no user, and that null hides the whole user row
    // below.
    Unit userShown = null;
    User user = this.media.getUser();
    if (user != null) {
      views.userName.setText("@" + user.getUsername());
      views.userAvatar.loadAsset(user.getAvatarUrl());
      userShown = Unit.INSTANCE;
    }

    View userContainer = views.userContainer;
    if (userShown == null) {
      userContainer.setVisibility(8);
    }

    GPHMediaView mediaView = views.mediaView;
    mediaView.setAdjustViewBounds(true);
    // Loads the original rendition, with a color from Palette.placeholderColors as the placeholder
    // drawable.
    RenditionType rendition = RenditionType.original;
    Random random = new Random();
    List colors = Palette.placeholderColors;
    int color = ((Number)colors.get(random.nextInt(colors.size() - 1))).intValue();
    mediaView.setMedia(this.media, rendition, new ColorDrawable(color));
    // Tapping the overlay or the media itself only dismisses the popup (kinds 0 and 1).
    overlay.setOnClickListener(new MenuClickHandler(this, 0));
    mediaView.setOnClickListener(new MenuClickHandler(this, 1));
    // The card starts at 70% scale and 200 dp lower, then animates to full size at its layout
    // position on a decelerating curve.
    container.setScaleX(0.7F);
    container.setScaleY(0.7F);
    container.setTranslationY(app.ui.AppUtils.dpToPx(200));
    container.animate().scaleX(1.0F).scaleY(1.0F).translationY(0.0F).setInterpolator(new DecelerateInterpolator());
    // The remaining kinds: 4 sends the username, 3 sends the media id, 5 sends the media, and 2
    // opens the media URL.
    userContainer.setOnClickListener(new MenuClickHandler(this, 4));
    mediaIdButton.setOnClickListener(new MenuClickHandler(this, 3));
    View.OnClickListener mediaClick = new MenuClickHandler(this, 5);
    views.mediaButton.setOnClickListener(mediaClick);
    openGiphyButton.setOnClickListener(new MenuClickHandler(this, 2));
    if (MediaExtensions.isVideo(this.media)) {
      MediaPreviewBinding videoViews = this.binding;
      Objects.requireNonNull(videoViews);
      Image original = this.media.getImages().getOriginal();
      // The player's maximum height is the original rendition's height passed through dpToPx, or
      // Integer.MAX_VALUE when there is no original rendition.
      int maxHeight = original != null ? app.ui.AppUtils.dpToPx(original.getHeight()) : Integer.MAX_VALUE;
      videoViews.videoPlayerView.setMaxHeight(maxHeight);
      videoViews = this.binding;
      Objects.requireNonNull(videoViews);
      // The image view is made invisible (4) so it keeps its layout space while the player view is
      // shown.
      videoViews.mediaView.setVisibility(4);
      videoViews = this.binding;
      Objects.requireNonNull(videoViews);
      videoViews.videoPlayerView.setVisibility(0);
      Function3 playerFactory = UiSettings.videoPlayerFactory;
      VideoPlayer player;
      // Without a configured factory, preview stays null and the load below is skipped.
      if (playerFactory != null) {
        MediaPreviewBinding playerViews = this.binding;
        Objects.requireNonNull(playerViews);
        Boolean enabled = Boolean.TRUE;
        // The factory receives the player view and two true flags.
        player = (VideoPlayer)playerFactory.invoke(playerViews.videoPlayerView, enabled, enabled);
      } else {
        player = null;
      }

      this.preview = player;
      if (this.preview != null) {
        VideoPlayer.load(this.preview, this.media, true, null, 12);
      }

      Objects.requireNonNull(this.binding);
      videoViews = this.binding;
      Objects.requireNonNull(videoViews);
      videoViews.videoPlayerView.setPreviewMode(new PopupCallback(6, this));
    }

    this.setOnDismissListener(new DismissHandler(1, this));
  }
}
