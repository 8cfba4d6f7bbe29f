/*
 * Callback that receives a clicked view together with the contact it shows.
 */
package app.ui.list;

import android.view.View;

import com.app.iblib.model.ModelContact;

public interface ContactClickListener {
    void onContactClick(View view, ModelContact contact);
}
