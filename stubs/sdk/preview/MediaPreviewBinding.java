package preview;

/**
 * Stand-in for the view binding of the Giphy UI SDK's media preview dialog (com.giphy.sdk:ui, which
 * no registry serves), under the name the app's GIF preview popup uses. The compiled code only
 * clears it when the preview closes (app.gif.popup.DismissHandler kind 1), so it has no members
 * here.
 */
public final class MediaPreviewBinding {
}
