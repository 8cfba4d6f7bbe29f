/*
 * Observes two LiveData streams of the forgot-username screen, selected by type. Type 0 receives
 * the list of matching usernames, passes a copy to UserUsernamesListActivity under
 * "list_usernames" and closes the screen. Any other type receives the server's ModelDataResponse:
 * it stops the progress indicator and may switch the form to its OTP step. It then shows the
 * response data as a toast.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.ui.AppUtils;
import com.app.iblib.activity.UserForgotUsernameActivity;
import com.app.iblib.activity.UserUsernamesListActivity;
import com.app.iblib.model.ModelDataResponse;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class ForgotUsernameResponseObserver implements androidx.lifecycle.Observer {
    public final int type;
    public final UserForgotUsernameActivity activity;

    public ForgotUsernameResponseObserver(UserForgotUsernameActivity userForgotUsernameActivity, int type) {
        this.type = type;
        this.activity = userForgotUsernameActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UserForgotUsernameActivity userForgotUsernameActivity = this.activity;
        switch (this.type) {
            case 0:
                List list = (List) obj;
                int listFlag = UserForgotUsernameActivity.NO_FLAGS;
                // A null list skips the navigation, but the screen is still finished.
                if (list != null) {
                    userForgotUsernameActivity.getClass();
                    // The items are copied into an ArrayList because putParcelableArrayListExtra
                    // takes an ArrayList of Parcelable items.
                    ArrayList arrayList = new ArrayList(list.size());
                    arrayList.addAll(list);
                    Intent intent = new Intent(userForgotUsernameActivity, UserUsernamesListActivity.class);
                    intent.putParcelableArrayListExtra("list_usernames", arrayList);
                    userForgotUsernameActivity.startActivity(intent);
                }
                userForgotUsernameActivity.finish();
                return;
            default:
                ModelDataResponse modelDataResponse = (ModelDataResponse) obj;
                int responseFlag = UserForgotUsernameActivity.NO_FLAGS;
                // Progress is stopped first, even when the response is null.
                userForgotUsernameActivity.showProgress(false);
                if (modelDataResponse != null) {
                    // When the response text matches AppUtils.digitsPattern, the form moves to its
                    // OTP step. The value is kept in pendingPhone, the OTP layout becomes VISIBLE
                    // (0), the contact layout is disabled and the submit button gets another
                    // string resource as its label.
                    if (modelDataResponse.getResponse().matches(AppUtils.digitsPattern)) {
                        userForgotUsernameActivity.pendingPhone = modelDataResponse.getResponse();
                        ((TextInputLayout) userForgotUsernameActivity.binding.otpInputLayout).setVisibility(0);
                        ((TextInputLayout) userForgotUsernameActivity.binding.contactInputLayout).setEnabled(false);
                        userForgotUsernameActivity.submitButton.setText(2132017831);
                    }
                    // The data part is toasted for every non-null response, whether or not it
                    // matched the pattern.
                    Toast.makeText(userForgotUsernameActivity, String.valueOf(modelDataResponse.getData()), 0).show();
                    return;
                }
                return;
        }
    }
}
