/*
 * Reacts to the two server replies of user verification, chosen by mode. Mode 0 handles the code
 * request: on success it shows the verification input, locks the request button and relabels
 * submit as continue. Other modes handle the final submit and close the screen on success. Both
 * modes turn off loading first, even when the response is null.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.app.iblib.R;
import com.app.iblib.activity.UserVerifyActivity;
import com.app.iblib.model.ResponseModel;

public final class UserVerifyObserver implements Observer<ResponseModel> {

    public final UserVerifyActivity activity;
    public final int mode;

    public UserVerifyObserver(UserVerifyActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onChanged(ResponseModel response) {
        UserVerifyActivity host = activity;
        switch (mode) {
            case 0 -> {
                // Loading is turned off before the null check, so a null response still clears the
                // spinner but shows no message.
                host.setLoading(false);
                if (response != null) {
                    if (response.getSuccess()) {
                        host.binding.verificationLayout.setVisibility(View.VISIBLE);
                        host.binding.requestButton.setEnabled(false);
                        host.submitButton.setText(R.string.action_continue);
                    }
                    // The server message is shown whether or not the request succeeded.
                    Toast.makeText(host.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            default -> {
                host.setLoading(false);
                if (response != null) {
                    Toast.makeText(host.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                    // A failed verification keeps the screen open so the user can try again.
                    if (response.getSuccess()) host.finish();
                }
            }
        }
    }
}
