/*
 * Routes a click on a school post row to one of four listener callbacks, reached through the
 * holder's owner, chosen by the action code fixed at construction and given the holder's current
 * adapter position.
 */
package app.ui.list;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SchoolPostHolder holder;

    public ActionClickListener(SchoolPostHolder owner, int i) {
        this.action = i;
        this.holder = owner;
    }

    @Override
    public void onClick(View view) {
        // Code 0 reaches the fourth callback, and any code other than 0, 1 or 2 reaches the first.
        switch (action) {
            default:
                holder.owner.listener.onFirstAction(holder.getAdapterPosition());
                break;
            case 1:
                holder.owner.listener.onSecondAction(holder.getAdapterPosition());
                break;
            case 2:
                holder.owner.listener.onThirdAction(holder.getAdapterPosition());
                break;
            case 0:
                holder.owner.listener.onFourthAction(holder.getAdapterPosition());
                break;
        }
    }
}
