/*
 * Builds a wrap-content popup menu of four text rows, wires each row to a MenuItemClickHandler,
 * and turns on only the rows that match the MenuAction values passed in. The four view lookups run
 * in a fixed order, and the first one that comes back null ends construction with a
 * NullPointerException naming that view's resource. Binding, sizing and listeners are set only
 * when all four views are found. The open and search callbacks start as MediaCallback no-ops, and
 * media starts unset.
 */
package app.gif.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.giphy.sdk.core.models.Media;

import menu.ContextMenuBinding;

public final class ContextMenuPopup extends PopupWindow {
  public Media media;
  public final Context context;
  public final MenuAction[] actions;
  public final MediaCallback openAction;
  public final MediaCallback searchAction;
  public final ContextMenuBinding binding;

  public ContextMenuPopup(Context context, MenuAction[] actions) {
    this.context = context;
    this.actions = actions;
    this.openAction = MediaCallback.OPEN_NOOP;
    this.searchAction = MediaCallback.SEARCH_NOOP;
    // Elevation is 2 dp converted with the system display density and truncated to int; at density
    // 2.75 that gives 5 px.
    int elevation = (int) (2 * Resources.getSystem().getDisplayMetrics().density);
    this.setContentView(View.inflate(context, 2131558600, null));
    View contentView = this.getContentView();
    // missingId is moved forward before each lookup, so on failure it names the view that was not
    // found.
    int missingId = 2131362365;
    TextView firstView = (TextView)com.bumptech.glide.c_2.d(2131362365, contentView);
    if (firstView != null) {
      missingId = 2131362366;
      TextView secondView = (TextView)com.bumptech.glide.c_2.d(2131362366, contentView);
      if (secondView != null) {
        missingId = 2131362370;
        TextView thirdView = (TextView)com.bumptech.glide.c_2.d(2131362370, contentView);
        if (thirdView != null) {
          missingId = 2131362376;
          TextView fourthView = (TextView)com.bumptech.glide.c_2.d(2131362376, contentView);
          if (fourthView != null) {
            this.binding = new ContextMenuBinding(firstView, secondView, thirdView, fourthView);
            this.setWidth(-2);
            this.setHeight(-2);
            this.setElevation(elevation);
            this.setOverlapAnchor(true);
            // The handler kinds do not follow view order: the first row gets 1, the second 0, the
            // third 2 and the fourth 3.
            firstView.setOnClickListener(new MenuItemClickHandler(this, 1));
            fourthView.setOnClickListener(new MenuItemClickHandler(this, 3));
            thirdView.setOnClickListener(new MenuItemClickHandler(this, 2));
            secondView.setOnClickListener(new MenuItemClickHandler(this, 0));

            // Rows are only made visible here, so rows for actions not in the array keep the
            // visibility set by the layout. Ordinal 0 is SearchMore, 1 is CopyLink and 2 is
            // OpenGiphy, and a duplicate action just repeats the same call.
            for (MenuAction action : actions) {
              int ordinal = action.ordinal();
              if (ordinal != 0) {
                if (ordinal != 1) {
                  if (ordinal == 2) {
                    ((TextView)this.binding.openGiphy).setVisibility(0);
                  }
                } else {
                  ((TextView)this.binding.copyLink).setVisibility(0);
                }
              } else {
                ((TextView)this.binding.searchMore).setVisibility(0);
              }
            }

            // Color 0 gives the popup a fully transparent background drawable.
            this.setBackgroundDrawable(new ColorDrawable(0));
            this.setOutsideTouchable(true);
            return;
          }
        }
      }
    }

    String resourceName = contentView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
