/*
 * Holds the update-notice row that MessageAdapter2 creates for view type 3: the binding's primary
 * view is the root, and onBindViewHolder writes the message into messageText and an optional day
 * label into timeText.
 */
package app.ui.list;

import app.binding.ChatUpdateRowBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextMessageHolder extends ViewHolder {

    public final TextView messageText;
    public final TextView timeText;

    public TextMessageHolder(ChatUpdateRowBinding mChatCounselingBinding) {
        super((LinearLayout) mChatCounselingBinding.primary);

        timeText = (TextView) mChatCounselingBinding.secondary;
        messageText = (TextView) mChatCounselingBinding.tertiary;

    }
}
