/*
 * Handles two buttons on the school sale details screen, chosen by kind. Kind 0 opens a web page
 * for editing the school, identified by the sale's id, in a web view screen with a back toolbar, a
 * title and a confirmation message for leaving. Any other kind asks for the activity's location
 * permissions, and the activity's sale details helper receives the result.
 */
package app.listeners;

import android.view.View;

import app.api.ApiClient;
import app.ui.AppUtils;
import app.ui.SessionManager;

import com.app.iblib.activity.SchoolSaleDetailsActivity;

public final class SchoolSaleClickListener implements android.view.View.OnClickListener
{
    public final int kind;
    public final SchoolSaleDetailsActivity activity;

    public SchoolSaleClickListener(SchoolSaleDetailsActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        SchoolSaleDetailsActivity activity = this.activity;
        switch (kind)
        {
            case 0:
                int code = SchoolSaleDetailsActivity.REQUEST_CODE;
                String baseUrl = ApiClient.MESSAGE_URL;
                // The sale id is appended as the id query parameter, so schoolSale must already be
                // loaded when the button is clicked.
                activity.startActivity(AppUtils.createWebViewIntent(activity.activity,
                        "https://www.schoolhub.example/user/editschool.html?id=" + activity.schoolSale.getId(), ToolbarStyle.TOOLBAR_BACK_WITH_TITLE,
                        "Register School", "All Unsaved Changes Will be Lost, Proceed to go Back?", Boolean.TRUE));
                break;
            default:
                SchoolSaleActionListener listener = activity.saleDetailsHelper;
                // The helper passed here is the listener for the permission request's result.
                SessionManager.requestPermissions(activity.activity, activity.locationPermissions, listener);
        }
    }
}
