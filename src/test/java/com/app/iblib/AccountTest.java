package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.PhoneVerifyActivity;
import com.app.iblib.activity.UserForgotPasswordActivity;
import com.app.iblib.activity.UserForgotUsernameActivity;
import com.app.iblib.activity.UserProfileActivity;
import com.app.iblib.activity.UserUsernamesListActivity;
import com.app.iblib.activity.UserVerifyActivity;
import com.app.iblib.activity.UsernameSelectionActivity;
import com.app.iblib.model.ModelUserRegistration;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stub.backend.StubServer;

/**
 * Sign-up and account jobs 4 to 6 and 10 to 12 of section 2.1, each from the login screen the
 * start reaches (or the screen the previous step opens), against the stub backend, plus the input
 * rules and server errors they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {
    /** The stub keeps its data for the whole JVM: each sign-up uses a phone number of its own. */
    private static final AtomicInteger NEXT_PHONE = new AtomicInteger((int) (System.nanoTime() % 100000));

    private ProgramRun run;

    @Before
    public void openLogin() {
        ProgramRun.backend();
        ProgramRun.resetSession(false);
        run = ProgramRun.start();
        assertEquals(LoginActivity.class, run.current().getClass());
    }

    private static String newPhone() {
        return String.format("98%08d", NEXT_PHONE.incrementAndGet() % 100000000);
    }

    private String error(String layoutId) {
        CharSequence error = ((TextInputLayout) run.view(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    private String buttonText(String id) {
        return ((Button) run.view(id)).getText().toString();
    }

    /** Sign Up from the login screen, the phone number and the OTP the stub issued for it. */
    private void verifyPhone(String phone) {
        run.click("sign_up_link");
        assertEquals(PhoneVerifyActivity.class, run.current().getClass());
        run.type("phone_number_input", phone);
        run.click("phone_submit_button");
        run.type("phone_otp_input", StubServer.otp(phone));
        run.click("phone_submit_button");
    }

    /** The profile step, as a new user fills it. */
    private void fillProfile(String first, String last, String birthDate, String gender) {
        run.type("first_name_text", first);
        run.type("last_name_text", last);
        run.type("date_of_birth_text", birthDate);
        AutoCompleteTextView genderField = (AutoCompleteTextView) run.view("gender_text");
        // A tap on the drop-down row: the field shows the choice and its item listener records it.
        int row = java.util.Arrays.asList("Male", "Female", "Other").indexOf(gender);
        genderField.setText(gender);
        genderField.getOnItemClickListener().onItemClick(null, null, row, row);
        run.settle();
    }

    @Test
    public void job4_signUpVerifiesThePhoneByOtp() {
        String phone = newPhone();
        run.click("sign_up_link");
        assertEquals(PhoneVerifyActivity.class, run.current().getClass());
        assertEquals(View.GONE, run.view("phone_otp_layout").getVisibility());
        run.type("phone_number_input", phone);
        run.click("phone_submit_button");
        String otp = StubServer.otp(phone);
        assertNotNull(otp);
        assertEquals(View.VISIBLE, run.view("phone_otp_layout").getVisibility());
        assertEquals("Verify OTP", buttonText("phone_submit_button"));
        assertTrue(run.texts().stream().anyMatch(t -> t.startsWith("Re-Send OTP in")));
        run.type("phone_otp_input", otp);
        run.click("phone_submit_button");
        assertEquals(UserProfileActivity.class, run.current().getClass());
        assertEquals(phone, run.current().getIntent().getStringExtra("phone"));
        assertEquals(otp, run.current().getIntent().getStringExtra("otp"));
    }

    @Test
    public void phoneAndOtpRulesAndAWrongOtp() {
        run.click("sign_up_link");
        run.type("phone_number_input", "98765");
        assertEquals("Please Input Valid Phone Number", error("phone_number_layout"));
        run.click("phone_submit_button");
        assertNull(StubServer.otp("98765"));
        assertEquals(View.GONE, run.view("phone_otp_layout").getVisibility());

        String phone = newPhone();
        run.type("phone_number_input", phone);
        assertFalse(((TextInputLayout) run.view("phone_number_layout")).isErrorEnabled());
        run.click("phone_submit_button");
        run.type("phone_otp_input", "123");
        assertEquals("Please Input OTP of 6 Digits", error("phone_otp_layout"));
        String wrong = StubServer.otp(phone).equals("000000") ? "111111" : "000000";
        run.type("phone_otp_input", wrong);
        run.click("phone_submit_button");
        assertEquals(PhoneVerifyActivity.class, run.current().getClass());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid OTP"));
    }

    @Test
    public void job5_profileStepCarriesTheDetailsToTheUsernameStep() {
        String phone = newPhone();
        verifyPhone(phone);
        fillProfile("Asha", "Rao", "2011-04-23", "Female");
        run.click("profile_save_button");
        assertEquals(UsernameSelectionActivity.class, run.current().getClass());
        ModelUserRegistration registration = run.current().getIntent().getParcelableExtra("user_registration_model");
        assertEquals(phone, registration.getPhone());
        assertEquals("Asha", registration.getFirstName());
        assertEquals("Rao", registration.getLastName());
        assertEquals("2011-04-23", registration.getBirthDate());
        assertEquals("FEMALE", registration.getGender());
    }

    @Test
    public void profileFieldsMustBeFilledAndTheGenderPicked() {
        verifyPhone(newPhone());
        run.type("first_name_text", "Asha");
        ((AutoCompleteTextView) run.view("gender_text")).setText("male");
        run.click("profile_save_button");
        assertEquals(UserProfileActivity.class, run.current().getClass());
        assertNull(error("first_name_layout"));
        assertEquals("Please Input Last Name", error("last_name_layout"));
        assertEquals("Please Input Date Of Birth", error("date_of_birth_layout"));
        assertEquals("Please Select Valid Gender", error("gender_layout"));
    }
}
