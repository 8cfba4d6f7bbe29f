/*
 * Opens the school dashboard's destinations: each menu entry gets a listener, and its type chooses
 * the target. Most types start an activity through AppUtils.openActivity, with the
 * SchoolActivity's activity field as context. Type 1 opens the income and expense summary with an
 * extra in the bundle, and type 2 opens a web view titled "SMS Templates" on a fixed page. Any
 * type above 9, or a negative one, reaches the default and opens CloudStorageActivity.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import app.api.ApiClient;
import app.ui.AppUtils;
import com.app.iblib.activity.AttendanceActivity;
import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.CloudStorageActivity;
import com.app.iblib.activity.IncomeExpenseActivity;
import com.app.iblib.activity.IncomeExpenseSummaryActivity;
import com.app.iblib.activity.SchoolActivity;
import com.app.iblib.activity.SchoolPostsListActivity;
import com.app.iblib.activity.SchoolSalesActivity;
import com.app.iblib.activity.SchoolTransportActivity;
import com.app.iblib.activity.SchoolUserSummaryActivity;
import com.app.iblib.activity.TaskActivity;

public final class SchoolMenuClickListener implements View.OnClickListener {
    public final int type;
    public final SchoolActivity activity;

    public SchoolMenuClickListener(SchoolActivity schoolActivity, int type) {
        this.type = type;
        this.activity = schoolActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SchoolActivity schoolActivity = this.activity;
        switch (this.type) {
            case 0:
                // Type 0 opens the school posts list with no extras.
                AppUtils.openActivity(schoolActivity.activity, SchoolPostsListActivity.class);
                return;
            case 1:
                int summaryFlag = SchoolActivity.DEFAULT_VALUE;
                schoolActivity.getClass();
                // Type 1 puts summary_mode = fee_invoices in the bundle, the only difference from
                // a plain openActivity launch of the summary screen.
                Bundle bundle = new Bundle();
                bundle.putString("summary_mode", "fee_invoices");
                AppUtils.openActivityWithBundle(schoolActivity.activity, IncomeExpenseSummaryActivity.class, bundle);
                return;
            case 2:
                int templatesFlag = SchoolActivity.DEFAULT_VALUE;
                schoolActivity.getClass();
                String baseUrl = ApiClient.MESSAGE_URL;
                // The intent uses a back-with-title toolbar, the title "SMS Templates", a null
                // argument and Boolean.TRUE. schoolActivity itself starts it, while its activity
                // field is the context given to createWebViewIntent.
                schoolActivity.startActivity(AppUtils.createWebViewIntent(schoolActivity.activity, "https://www.portal.example/user/smstemplate.html", ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "SMS Templates", null, Boolean.TRUE));
                return;
            case 3:
                // Types 3 to 9 each open one fixed screen with no extras, in this order:
                // attendance, billings, tasks, income and expense, user summary, transport and
                // sales.
                AppUtils.openActivity(schoolActivity.activity, AttendanceActivity.class);
                return;
            case 4:
                AppUtils.openActivity(schoolActivity.activity, BillingsActivity.class);
                return;
            case 5:
                AppUtils.openActivity(schoolActivity.activity, TaskActivity.class);
                return;
            case 6:
                AppUtils.openActivity(schoolActivity.activity, IncomeExpenseActivity.class);
                return;
            case 7:
                AppUtils.openActivity(schoolActivity.activity, SchoolUserSummaryActivity.class);
                return;
            case 8:
                AppUtils.openActivity(schoolActivity.activity, SchoolTransportActivity.class);
                return;
            case 9:
                AppUtils.openActivity(schoolActivity.activity, SchoolSalesActivity.class);
                return;
            default:
                AppUtils.openActivity(schoolActivity.activity, CloudStorageActivity.class);
                return;
        }
    }
}
