/*
 * LiveData observer for MessageFragment: action 0 turns an unread count into the badge state, and
 * any other action hands a PagingData stream to the fragment's adapter.
 */
package app.group.ui;

import androidx.lifecycle.Observer;

import androidx.paging.PagingData;

import com.app.iblib.fragment.MessageFragment;

// Shared observer for MessageFragment; action selects which callback runs.
public final class MessageFragmentObserver implements Observer {
   public final int action;
   public final MessageFragment fragment;

   public MessageFragmentObserver(MessageFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.action) {
      case 0:
         Integer count = (Integer)value;
         MessageFragment fragment = this.fragment;
         if (fragment.badge != null) {
            // A count of 3 shows the badge with 3, and 0 or less hides it. When there is no badge,
            // the count is never unboxed, so a null count is ignored there.
            if (count.intValue() > 0) {
               fragment.badge.setNumber(count);
               fragment.badge.setVisible(true);
            } else {
               fragment.badge.setVisible(false);
            }
         }
         break;
      default:
         PagingData result = (PagingData)value;
         MessageFragment target = this.fragment;
         // The fragment's lifecycle is passed so the adapter ties its paging work to it.
         target.adapter.submitData(target.getLifecycle(), result);
      }

   }
}
