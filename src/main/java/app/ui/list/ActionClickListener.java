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
        // The mapping is not in order: 0 calls onFourthAction, 1 onSecondAction, 2 onThirdAction,
        // and any other value onFirstAction.
        switch (action) {
            default:
                holder.owner.actionListener.onFirstAction(holder.getAdapterPosition());
                break;
            case 1:
                holder.owner.actionListener.onSecondAction(holder.getAdapterPosition());
                break;
            case 2:
                holder.owner.actionListener.onThirdAction(holder.getAdapterPosition());
                break;
            case 0:
                holder.owner.actionListener.onFourthAction(holder.getAdapterPosition());
                break;
        }
    }
}
