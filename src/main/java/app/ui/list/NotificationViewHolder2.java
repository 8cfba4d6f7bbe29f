/*
 * Caches the icon, title and subtitle views of a notification row and registers a ClickHandler
 * with action 0 on the root. That handler looks up the notification at this holder's current
 * position in the owner's list and passes it to the owner's listener.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.binding.ComponentView;

public final class NotificationViewHolder2 extends ViewHolder {
   public final ConstraintLayout container;
   public final ImageView icon;
   public final MultiTypeAdapter owner;
   public final TextView subtitleView;
   public final TextView titleView;

   public NotificationViewHolder2(MultiTypeAdapter owner, ComponentView binding) {
      super((ConstraintLayout)binding.root);
      this.owner = owner;
      this.container = (ConstraintLayout)binding.container;
      this.icon = (ImageView)binding.icon;
      this.titleView = (TextView)binding.titleView;
      this.subtitleView = (TextView)binding.subtitleView;
      ((ConstraintLayout)binding.root).setOnClickListener(new ClickHandler(0, this));
   }
}
