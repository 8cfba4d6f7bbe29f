/*
 * Routes text-change callbacks from several input fields to the screen that owns them. An integer
 * type picks both the branch and the cast applied to the stored KeyEvent.Callback target. After
 * each edit, types 0, 1, 3, 6, 7, 8 and 9 re-run the owning screen's input validation, types 4 and
 * 5 re-run its search, and type 10 clears error messages on two input layouts. For type 2, the
 * message box, the list is scrolled when typing starts in an empty field and the send button
 * follows whether text is present. Other type values reach defaults that do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import com.app.iblib.activity.EmailUpdateActivity;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MessageChatActivity;
import com.app.iblib.activity.RegisterReferralActivity;
import com.app.iblib.activity.SchoolSalesSearchActivity;
import com.app.iblib.activity.SearchActivity;
import com.app.iblib.activity.UserForgotPasswordActivity;
import com.app.iblib.activity.UserForgotUsernameActivity;
import com.app.iblib.activity.UserProfileActivity;
import com.app.iblib.activity.UserVerifyActivity;
import com.app.iblib.activity.UsernameSelectionActivity;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One TextWatcher shared by many screens and views. The type decides how the target is cast, so it
 * must match the target's class or a ClassCastException is thrown. Type 2 acts only before and
 * during changes.
 */
public final class ChatSearchTextWatcher implements TextWatcher {
    // Selects which screen or view this watcher serves
    public final int type;
    /**
     * Screen that receives the callbacks, typed as KeyEvent.Callback so one field can hold any of
     * the activities the switches cast it to. It must be non-null for every type whose branch
     * calls into it.
     */
    public final KeyEvent.Callback target;

    /**
     * Stores target and type as given; nothing checks that they agree until a callback fires and
     * the cast runs.
     */
    public ChatSearchTextWatcher(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    /**
     * Runs once per edit, after the Editable is updated. The editable argument is never read,
     * because each branch asks the owning screen to read its own fields. Each case returns right
     * after its work, so no case falls through to the next.
     */
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        KeyEvent.Callback callback = this.target;
        switch (this.type) {
            case 0:
                // Type 0 re-checks the email field on every change, so its validation state
                // follows each keystroke.
                int emailFlag = EmailUpdateActivity.DEFAULT_MODE;
                ((EmailUpdateActivity) callback).validateEmail();
                return;
            case 1:
                // Type 1 re-runs the login form's validation after each change.
                int loginFlag = LoginActivity.DEFAULT_VALUE;
                ((LoginActivity) callback).validateInput();
                return;
            case 3:
                // Type 3 re-checks the referral code after each edit.
                int referralFlag = RegisterReferralActivity.DEFAULT_VALUE;
                ((RegisterReferralActivity) callback).validateReferralCode();
                return;
            case 4:
                // Types 4 and 5 both pass true to performSearch, so every edit starts a new
                // search, on the school sales screen for 4 and the general search screen for 5.
                int salesSearchFlag = SchoolSalesSearchActivity.emptyFlag;
                ((SchoolSalesSearchActivity) callback).performSearch(true);
                return;
            case 5:
                int searchFlag = SearchActivity.defaultId;
                ((SearchActivity) callback).performSearch(true);
                return;
            case 6:
                // Types 6 to 9 make the same validateInputs call on four different screens; only
                // the cast decides which class runs it.
                int forgotPasswordFlag = UserForgotPasswordActivity.NO_FLAGS;
                ((UserForgotPasswordActivity) callback).validateInputs();
                return;
            case 7:
                int forgotUsernameFlag = UserForgotUsernameActivity.NO_FLAGS;
                ((UserForgotUsernameActivity) callback).validateInputs();
                return;
            case 8:
                int profileFlag = UserProfileActivity.NO_FLAGS;
                ((UserProfileActivity) callback).validateInputs();
                return;
            case 9:
                int verifyFlag = UserVerifyActivity.DEFAULT_VALUE;
                ((UserVerifyActivity) callback).validateInputs();
                return;
            case 10:
                // Type 10: any edit clears the errors shown on the username and confirmation
                // layouts, so an old message does not stay while the user corrects the input.
                UsernameSelectionActivity usernameSelectionActivity = (UsernameSelectionActivity) callback;
                TextInputLayout usernameLayout = (TextInputLayout) usernameSelectionActivity.binding.usernameInputLayout;
                // The two layouts are checked independently; clearing the first does not stop the
                // second from being cleared. A layout whose error display is off is left alone.
                if (usernameLayout.isErrorEnabled()) {
                    usernameLayout.setError(null);
                }
                TextInputLayout confirmLayout = (TextInputLayout) usernameSelectionActivity.binding.confirmInputLayout;
                if (confirmLayout.isErrorEnabled()) {
                    confirmLayout.setError(null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private final void afterTextChangedMessageChat(Editable editable) {
    }

    /**
     * Fires before the edit is applied, so charSequence still holds the old text. For type 2, a
     * length of zero means typing has just started in an empty message box, and the list is
     * scrolled to position 0. For example, typing the first letter scrolls, but the second letter
     * does not, because the old text then has length 1.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.type) {
            case 2:
                if (charSequence.toString().length() == 0) {
                    ((MessageChatActivity) this.target).messageList.scrollToPosition(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Fires with the text as it is after the change.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        KeyEvent.Callback callback = this.target;
        switch (this.type) {
            case 2:
                // Deleting the last character sends false and typing the first sends true, so the
                // send button state always follows whether the box holds any text.
                boolean hasText = charSequence.toString().length() != 0;
                int chatFlag = MessageChatActivity.NONE;
                ((MessageChatActivity) callback).showSendButton(hasText);
                return;
            // These types have no work here.
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return;
            default:
                return;
        }
    }

    private final void afterTextChangedSearchView(Editable editable) {
    }

    private final void beforeTextChangedEmailUpdate(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedEmailUpdate(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedLogin(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedLogin(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedRegisterReferral(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedRegisterReferral(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedSchoolSalesSearch(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedSchoolSalesSearch(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedSearch(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedSearch(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedForgotPassword(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedForgotPassword(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedForgotUsername(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedForgotUsername(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedUserProfile(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedUserProfile(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedUserVerify(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedUserVerify(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedUsernameSelection(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedUsernameSelection(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedInputLayout(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangedInputLayout(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeTextChangedSearchView(int start, int count, int after, CharSequence charSequence) {
    }
}
