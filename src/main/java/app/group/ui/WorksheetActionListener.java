/*
 * Handles clicks for the worksheet detail screen's three action controls, choosing the action by
 * the position given at construction. Each branch reads the worksheet id from the owning fragment
 * at click time. It prefers the loaded worksheet's id and falls back to worksheetId.
 */
package app.group.ui;

import app.listeners.ToolbarStyle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.iblib.activity.StudyPerformanceListActivity;
import com.app.iblib.activity.StudyTestPaperAssignActivity;

import app.ui.AppUtils;

public final class WorksheetActionListener implements View.OnClickListener {
    public final int position;
    public final WorksheetDetailFragment owner;

    public WorksheetActionListener(WorksheetDetailFragment worksheetDetailFragment, int position) {
        this.position = position;
        this.owner = worksheetDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        WorksheetDetailFragment fragment = owner;
        int action = position;
        Bundle bundle;
        Intent intent;
        // Position 0 opens the preview page through AppUtils.createWebViewIntent and 1 opens the
        // assign screen. Any other value, such as the 2 used for the performance button, opens the
        // performance list.
        switch (action) {
            case 0:
                intent = AppUtils.createWebViewIntent(fragment.context, "https://www.portal.example/user/html/testpaper/create?idTest=" + (fragment.worksheet != null ? fragment.worksheet.getId() : fragment.worksheetId) + "&ActionType=ActionTypePreview", ToolbarStyle.TOOLBAR_BACK_WITH_TITLE, "Edit Details", "All Unsaved Changes Will be Lost, Proceed to go Back?", Boolean.TRUE);
                fragment.context.startActivity(intent);
                break;
            case 1:
                bundle = new Bundle();
                // The opened activity receives the id under model_worksheet_id.
                bundle.putString("model_worksheet_id", fragment.worksheet != null ? fragment.worksheet.getId() : fragment.worksheetId);
                AppUtils.openActivityWithBundle(fragment.context, StudyTestPaperAssignActivity.class, bundle);
                break;
            default:
                bundle = new Bundle();
                bundle.putString("model_worksheet_id", fragment.worksheet != null ? fragment.worksheet.getId() : fragment.worksheetId);
                AppUtils.openActivityWithBundle(fragment.context, StudyPerformanceListActivity.class, bundle);
                break;
        }
    }
}
