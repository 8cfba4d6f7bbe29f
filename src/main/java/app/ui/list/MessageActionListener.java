/*
 * Callbacks for message rows: a tap on the avatar calls onMessageOpened, and a tap on the row
 * calls onMessageAction with the position.
 */
package app.ui.list;

import com.app.iblib.model.ModelMessage;

public interface MessageActionListener {
    void onMessageAction(ModelMessage item, int position);

    void onMessageOpened(ModelMessage item);
}
