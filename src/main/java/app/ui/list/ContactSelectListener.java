/*
 * Callback through which a selected ModelContact reaches its handler.
 */
package app.ui.list;

import com.app.iblib.model.ModelContact;

public interface ContactSelectListener {
    void onContactSelected(ModelContact contact);
}
