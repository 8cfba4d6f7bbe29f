/*
 * Handles clicks on the login screen, with kind selecting the action. Kind 0 opens password
 * recovery and passes along whatever username has been typed. Kind 1 opens username recovery, and
 * kind 2 opens phone verification. Any other kind runs a login, but only after the screen's own
 * input check passes. The login shows the loading state, sends user and password as a JSON body to
 * registerDevice, and hands the result to a ResultObserver.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.PhoneVerifyActivity;
import com.app.iblib.activity.UserForgotPasswordActivity;
import com.app.iblib.activity.UserForgotUsernameActivity;
import com.google.gson.JsonObject;

import app.ui.AppUtils;

public final class LoginClickListener implements View.OnClickListener
{
	public final int kind;
	public final LoginActivity activity;
	
	public LoginClickListener(LoginActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		LoginActivity host = activity;
		switch (kind)
		{
			case 0:
				Bundle b = new Bundle();
				b.putString("username", host.usernameInput.getText().toString());
				AppUtils.openActivityWithBundle(host.self, UserForgotPasswordActivity.class, b);
				break;
			case 1:
				AppUtils.openActivity(host.self, UserForgotUsernameActivity.class);
				break;
			case 2:
				AppUtils.openActivity(host, PhoneVerifyActivity.class);
				break;
			default:
				if (host.validateInput())
				{
					host.showLoading(true);
					JsonObject body = new JsonObject();
					body.addProperty("user", String.valueOf(host.usernameInput.getText()));
					body.addProperty("password", String.valueOf(host.passwordInput.getText()));
					
					LiveData result = host.viewModel.registerDevice(body);
					ResultObserver observer = new ResultObserver(11, host);
					// Because the screen is the lifecycle owner, LiveData stops delivering the
					// result once that screen is destroyed.
					result.observe(host.self, observer);
				}
				break;
		}
	}
}
