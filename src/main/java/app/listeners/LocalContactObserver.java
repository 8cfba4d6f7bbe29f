/*
 * Applies LiveData updates to the local contacts screen, choosing by kind. Kind 0 receives the
 * contact list, keeps it on the screen, hands that same list to the adapter and redraws it. It
 * also sets the action bar subtitle to the size, such as 12 Contacts. Any other kind receives a
 * number and shows it as a badge on the badge icon.
 */
package app.listeners;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.LocalContactActivity;

import app.ui.AppUtils;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.badge.BadgeDrawable;

import java.util.List;

public final class LocalContactObserver implements Observer
{
	public final int kind;
	public final LocalContactActivity activity;
	
	public LocalContactObserver(LocalContactActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onChanged(Object _object)
	{
		LocalContactActivity c = activity;
		switch (kind)
		{
			case 0:
				List contacts = (List) _object;
				c.contacts = contacts;
				c.adapter.data = contacts;
				c.adapter.notifyDataSetChanged();
				androidx.appcompat.app.ActionBar bar = c.actionBar;
				// The subtitle is skipped when the screen has no action bar.
				if (bar != null)
					bar.setSubtitle(c.contacts.size() + " Contacts");
				break;
			default:
				// Shows the count as a badge on the icon, hidden when zero
				int count = (Integer) _object;
				LocalContactActivity context = c.activity;
				BadgeDrawable builder = BadgeDrawable.create(context);
				builder.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, 2131099692));
				builder.setBadgeTextColor(androidx.core.content.ContextCompat.getColor(context, 2131099733));
				builder.setNumber(count);
				builder.setHorizontalOffset(AppUtils.dpToPx(6));
				builder.setVerticalOffset(AppUtils.dpToPx(6));
				builder.setVisible(count > 0);
				// A new badge is built and attached on every change, replacing the previous one,
				// which the icon keeps as its tag.
				ImageView icon = (ImageView) c.binding.badgeIcon;
				// The tag check also covers the first call, when the icon holds no badge yet.
				if (icon.getTag() instanceof BadgeDrawable)
					BadgeUtils.detachBadgeDrawable((BadgeDrawable) icon.getTag(), icon);
				icon.setTag(builder);
				BadgeUtils.attachBadgeDrawable(builder, icon);
				break;
		}
	}
}
