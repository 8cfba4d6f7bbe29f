/*
 * Robolectric tests that drive the app's sign-up and account screens through ProgramRun: they type
 * into views found by id name, click, and check texts, field errors, toasts, intent extras and
 * saved preferences. The backend is StubServer, and the tests read the OTPs it issued back from it
 * instead of receiving them. Each test starts on the login screen with a cleared session. The
 * helpers chain the sign-up steps (verifyPhone, then fillProfile, then username and password), so
 * later steps start where earlier ones finish. Replies come asynchronously, so await keeps
 * settling the app until a condition holds. Because StubServer keeps its data for the whole JVM,
 * every new account takes a fresh phone number.
 */
package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.app.iblib.activity.CurriculumSelectionActivity;
import com.app.iblib.activity.EmailUpdateActivity;
import com.app.iblib.activity.LoginActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.PhoneVerifyActivity;
import com.app.iblib.activity.RegisterReferralActivity;
import com.app.iblib.activity.UserForgotPasswordActivity;
import com.app.iblib.activity.UserForgotUsernameActivity;
import com.app.iblib.activity.UserProfileActivity;
import com.app.iblib.activity.UserUsernamesListActivity;
import com.app.iblib.activity.UserVerifyActivity;
import com.app.iblib.activity.UsernameSelectionActivity;
import com.app.iblib.activity.YeargroupSelectionActivity;
import com.app.iblib.model.ModelUserRegistration;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stub.backend.StubServer;

/**
 * Sign-up and account jobs 4 to 12 of section 2.1, each from the login screen the start reaches
 * (the sign-up steps through the steps before them), against the stub backend, plus the input
 * rules and server errors they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {
    /** The stub keeps its data for the whole JVM: each sign-up uses a phone number of its own. */
    private static final AtomicInteger NEXT_PHONE = new AtomicInteger((int) (System.nanoTime() % 100000));

    /**
     * Replaced by openAs in one test; every helper acts on whichever run this field holds at that
     * moment.
     */
    private ProgramRun run;

    @Before
    public void openLogin() {
        // The backend is prepared before the app starts, so that the first screen's calls have a
        // server to reach.
        ProgramRun.backend();
        // The session is reset before start; the assertion below checks that the start landed on
        // the login screen.
        ProgramRun.resetSession(false);
        run = ProgramRun.start();
        assertEquals(LoginActivity.class, run.current().getClass());
    }

    private static String newPhone() {
        // For a counter value of 123456 this gives "9800123456". The modulo keeps the counter part
        // to at most eight digits, zero-padded, so every number has ten characters.
        return String.format("98%08d", NEXT_PHONE.incrementAndGet() % 100000000);
    }

    private String error(String layoutId) {
        CharSequence error = ((TextInputLayout) run.view(layoutId)).getError();
        // Null means the layout shows no error, which lets a test state "no error" with
        // assertNull.
        return error == null ? null : error.toString();
    }

    private String buttonText(String id) {
        return ((Button) run.view(id)).getText().toString();
    }

    /**
     * Lets the app run until the condition holds (a reply of the backend can take longer than the
     * quiet spell ProgramRun.settle waits for, the first one of a JVM above all).
     */
    private void await(java.util.function.BooleanSupplier condition) {
        // At most 50 settle passes, stopping as soon as the condition holds; the assertion after
        // the loop fails the test if it never did.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            run.settle();
        }
        assertTrue("the app did not get there", condition.getAsBoolean());
    }

    private boolean showing(String idName) {
        // Visibility of the view itself only, not of its parents.
        return run.view(idName).getVisibility() == View.VISIBLE;
    }

    private boolean on(Class<?> screen) {
        // isInstance accepts subclasses, unlike the exact-class comparisons made with assertEquals
        // in the tests.
        return screen.isInstance(run.current());
    }

    private static boolean toasted(String text) {
        // Only the latest toast is checked, so a later toast hides an earlier one that had the
        // text.
        return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text);
    }

    /** Sign Up from the login screen, the phone number and the OTP the stub issued for it. */
    private void verifyPhone(String phone) {
        run.click("sign_up_link");
        // Only the first screen is checked here; verifyPhone is also used when the phone screen is
        // not under test.
        assertEquals(PhoneVerifyActivity.class, run.current().getClass());
        run.type("phone_number_input", phone);
        run.click("phone_submit_button");
        // The OTP field appears only after the server has answered the number, so typing waits for
        // it.
        await(() -> run.view("phone_otp_layout").getVisibility() == View.VISIBLE);
        // The code StubServer issued for this phone, read back from it.
        run.type("phone_otp_input", StubServer.otp(phone));
        run.click("phone_submit_button");
        await(() -> run.current() instanceof UserProfileActivity);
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
        // row is the choice's index in the list (Female gives 1) and is passed as both position
        // and id; the adapter view and row view are null.
        genderField.getOnItemClickListener().onItemClick(null, null, row, row);
        // Lets the listener's work finish before the caller goes on.
        run.settle();
    }

    /** Jobs 4 to 6 as a new user goes through them; ends on the referral step, logged in. */
    private String signUp() {
        String phone = newPhone();
        // Drops the first four digits of the phone, so "9800123456" gives "user123456"; the name
        // is as fresh as the phone.
        String username = "user" + phone.substring(4);
        verifyPhone(phone);
        fillProfile("Asha", "Rao", "2011-04-23", "Female");
        // The profile step moves on without waiting, so the username step can be typed into
        // straight away.
        run.click("profile_save_button");
        run.type("username_name_input", username);
        run.click("username_submit_button");
        // The password fields show only once the server has accepted the username.
        await(() -> showing("username_password_layout"));
        run.type("username_password_input", "pass1234");
        run.type("username_confirm_input", "pass1234");
        run.click("username_submit_button");
        // Signing up ends on the referral screen, with the user already logged in.
        await(() -> on(RegisterReferralActivity.class));
        return username;
    }

    /** Logs in on the login screen as a user would (leaving the screen it opens unopened). */
    private Intent login(String username, String password) {
        run.type("login_username", username);
        run.type("login_password", password);
        // Unlike openAfterLogin, this returns the Intent the login starts instead of following it.
        return clickFor("login_button");
    }

    /**
     * Clicks and returns the screen the app starts then, without opening it (the main screen
     * belongs to another area's jobs), or null when none starts.
     */
    private Intent clickFor(String idName) {
        // Calls performClick directly rather than run.click; ProgramRun.awaitStarted reports the
        // Intent the app then started, or null.
        run.view(idName).performClick();
        return ProgramRun.awaitStarted(() -> false);
    }

    /** Logs in and follows the app to the screen the login's answer opens. */
    private void openAfterLogin(String username, String password) {
        run.type("login_username", username);
        run.type("login_password", password);
        // run.click follows the app, so callers can await the screen that the login's answer
        // opens.
        run.click("login_button");
    }

    private static String screenOf(Intent intent) {
        // The activity class name of the started Intent, which tests compare with
        // MainActivity.class.getName().
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A tap on the list row showing this text (rows listen on the row, not on its text). */
    private void tapRow(String text) {
        View view = find(run.current().getWindow().getDecorView(), text);
        assertNotNull("no row " + text, view);
        // Walks up from the matched text view to the first ancestor that has a click listener,
        // since the row itself listens for clicks, not its text.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // Clicks the row itself, then settles so that the screen the row opens is current.
        view.performClick();
        run.settle();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches too. The search is depth-first
        // in child order and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String savedToken() {
        // Reads the token from the preferences the app writes. Tests use an empty token to mean
        // nobody is logged in.
        return SessionManager.createPreferences(RuntimeEnvironment.getApplication()).getToken();
    }

    /** A student account of this test's own, so that the seeded ones keep their state. */
    private static String account(String prefix, String password, String phone, String status) {
        // For prefix "fp" and phone "9800123456" this gives "fp0123456". Different prefixes keep
        // accounts apart when they share one phone, as in the forgot-username test.
        String name = prefix + phone.substring(5);
        // The status passed here (ACTIVE, LOCKED, NEW_DEVICE or UNVERIFIED) decides which screen
        // the login answer leads to in the tests below.
        StubServer.current().store.addStudent(name, password, phone, status);
        return name;
    }

    @Test
    public void job4_signUpVerifiesThePhoneByOtp() {
        String phone = newPhone();
        run.click("sign_up_link");
        assertEquals(PhoneVerifyActivity.class, run.current().getClass());
        // The OTP field stays hidden until a number has been sent.
        assertEquals(View.GONE, run.view("phone_otp_layout").getVisibility());
        run.type("phone_number_input", phone);
        run.click("phone_submit_button");
        await(() -> run.view("phone_otp_layout").getVisibility() == View.VISIBLE);
        String otp = StubServer.otp(phone);
        assertNotNull(otp);
        assertEquals(View.VISIBLE, run.view("phone_otp_layout").getVisibility());
        assertEquals("Verify OTP", buttonText("phone_submit_button"));
        // After sending, the button changes to verifying and a resend countdown appears.
        assertTrue(run.texts().stream().anyMatch(t -> t.startsWith("Re-Send OTP in")));
        run.type("phone_otp_input", otp);
        run.click("phone_submit_button");
        await(() -> on(UserProfileActivity.class));
        // The profile screen receives the verified phone and OTP as intent extras.
        assertEquals(phone, run.current().getIntent().getStringExtra("phone"));
        assertEquals(otp, run.current().getIntent().getStringExtra("otp"));
    }

    @Test
    public void phoneAndOtpRulesAndAWrongOtp() {
        run.click("sign_up_link");
        run.type("phone_number_input", "98765");
        // The error shows while typing, before any click.
        assertEquals("Please Input Valid Phone Number", error("phone_number_layout"));
        run.click("phone_submit_button");
        // No code was issued for the invalid number, which shows the submit never reached
        // StubServer.
        assertNull(StubServer.otp("98765"));
        assertEquals(View.GONE, run.view("phone_otp_layout").getVisibility());

        String phone = newPhone();
        run.type("phone_number_input", phone);
        // A valid number clears the error altogether, not only its text.
        assertFalse(((TextInputLayout) run.view("phone_number_layout")).isErrorEnabled());
        run.click("phone_submit_button");
        await(() -> run.view("phone_otp_layout").getVisibility() == View.VISIBLE);
        run.type("phone_otp_input", "123");
        assertEquals("Please Input OTP of 6 Digits", error("phone_otp_layout"));
        // Picks a code that surely differs from the one that was issued.
        String wrong = StubServer.otp(phone).equals("000000") ? "111111" : "000000";
        run.type("phone_otp_input", wrong);
        run.click("phone_submit_button");
        await(() -> toasted("Invalid OTP"));
        assertEquals(PhoneVerifyActivity.class, run.current().getClass());
    }

    @Test
    public void otpCanBeSentAgainOnceTheMinuteIsOver() {
        String phone = newPhone();
        run.click("sign_up_link");
        run.type("phone_number_input", phone);
        run.click("phone_submit_button");
        await(() -> showing("phone_otp_layout"));
        String first = StubServer.otp(phone);
        TextView resend = (TextView) run.view("resend_otp_text");
        assertTrue(resend.getText().toString().startsWith("Re-Send OTP in"));
        // Advancing the main looper by 61 seconds takes the countdown past its minute.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("Re-Send OTP", resend.getText().toString());
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) resend.getText())
                .getSpans(0, resend.length(), android.text.style.ClickableSpan.class);
        // Once the countdown ends, the label carries exactly one clickable span, and that span
        // requests the resend.
        assertEquals(1, links.length);
        links[0].onClick(resend);
        // Waits until a new code has been issued and the countdown has started again.
        await(() -> !first.equals(StubServer.otp(phone)) && resend.getText().toString().startsWith("Re-Send OTP in"));
        // The first code no longer works once a new one has been sent.
        run.type("phone_otp_input", first);
        run.click("phone_submit_button");
        await(() -> toasted("Invalid OTP"));
        run.type("phone_otp_input", StubServer.otp(phone));
        run.click("phone_submit_button");
        await(() -> on(UserProfileActivity.class));
    }

    @Test
    public void job5_profileStepCarriesTheDetailsToTheUsernameStep() {
        String phone = newPhone();
        verifyPhone(phone);
        // The gender field takes no typing (an exposed drop-down menu), so its list is always the whole one.
        assertNull(((AutoCompleteTextView) run.view("gender_text")).getKeyListener());
        fillProfile("Asha", "Rao", "2011-04-23", "Female");
        run.click("profile_save_button");
        assertEquals(UsernameSelectionActivity.class, run.current().getClass());
        ModelUserRegistration registration = run.current().getIntent().getParcelableExtra("user_registration_model");
        assertEquals(phone, registration.getPhone());
        assertEquals("Asha", registration.getFirstName());
        assertEquals("Rao", registration.getLastName());
        assertEquals("2011-04-23", registration.getBirthDate());
        // The registration model stores the gender in capitals.
        assertEquals("FEMALE", registration.getGender());
    }

    @Test
    public void profileFieldsMustBeFilledAndTheGenderPicked() {
        verifyPhone(newPhone());
        run.type("first_name_text", "Asha");
        ((AutoCompleteTextView) run.view("gender_text")).setText("male");
        run.click("profile_save_button");
        assertEquals(UserProfileActivity.class, run.current().getClass());
        // The filled field shows no error, while every empty or unpicked field is reported in a
        // single click.
        assertNull(error("first_name_layout"));
        assertEquals("Please Input Last Name", error("last_name_layout"));
        assertEquals("Please Input Date Of Birth", error("date_of_birth_layout"));
        assertEquals("Please Select Valid Gender", error("gender_layout"));
    }

    @Test
    public void job6_usernameAndPasswordCreateTheAccountAndLogIn() {
        String phone = newPhone();
        String username = "asha" + phone.substring(4);
        verifyPhone(phone);
        fillProfile("Asha", "Rao", "2011-04-23", "Female");
        run.click("profile_save_button");
        // Until the username is accepted, only the username field and its submit button are shown.
        assertEquals(View.GONE, run.view("username_password_layout").getVisibility());
        assertEquals("Submit Username", buttonText("username_submit_button"));
        run.type("username_name_input", username);
        run.click("username_submit_button");
        await(() -> showing("username_password_layout"));
        assertEquals(View.VISIBLE, run.view("username_confirm_layout").getVisibility());
        // The accepted username can no longer be edited once the password fields appear.
        assertFalse(run.view("username_name_input").isEnabled());
        assertEquals("Sign Up", buttonText("username_submit_button"));
        run.type("username_password_input", "pass1234");
        run.type("username_confirm_input", "pass1234");
        run.click("username_submit_button");
        await(() -> on(RegisterReferralActivity.class));
        assertTrue(run.current().getIntent().getBooleanExtra("is_registration", false));
        // A saved token shows that sign-up also logged the user in.
        assertFalse(savedToken().isEmpty());
        assertEquals(username, SessionManager.createPreferences(RuntimeEnvironment.getApplication()).getUser().getUserName());
    }

    @Test
    public void takenUsernameAndPasswordRules() {
        verifyPhone(newPhone());
        fillProfile("Ravi", "Kumar", "2010-02-02", "Male");
        run.click("profile_save_button");
        run.type("username_name_input", "student1");
        run.click("username_submit_button");
        // student1 is already taken in StubServer's data, as the awaited error shows.
        await(() -> "Username Not Available".equals(error("username_name_layout")));
        assertEquals(View.GONE, run.view("username_password_layout").getVisibility());
        run.type("username_name_input", "ravi" + newPhone().substring(4));
        run.click("username_submit_button");
        await(() -> showing("username_password_layout"));
        // Both password rules fail together: the password is too short and the confirmation
        // differs.
        run.type("username_password_input", "abc");
        run.type("username_confirm_input", "abd");
        run.click("username_submit_button");
        assertEquals(UsernameSelectionActivity.class, run.current().getClass());
        assertEquals("Please Input Password Of Min. 4 Digits", error("username_password_layout"));
        assertEquals("Password & Confirm Password Does Not Match", error("username_confirm_layout"));
        // No token was saved, so no account was created and nobody is logged in.
        assertTrue(savedToken().isEmpty());
    }

    @Test
    public void job7_referralCodeIsRedeemedThenTheEmailStep() {
        signUp();
        // The button reads Skip while the code is empty and Submit once something is typed.
        assertEquals("Skip", buttonText("referral_submit_button"));
        run.type("referral_code_input", "SIA10");
        assertEquals("Submit", buttonText("referral_submit_button"));
        run.click("referral_submit_button");
        await(() -> on(EmailUpdateActivity.class));
    }

    @Test
    public void wrongReferralCodeStaysAndAnEmptyOneSkips() {
        signUp();
        run.type("referral_code_input", "NOPE99");
        run.click("referral_submit_button");
        await(() -> toasted("Invalid Referral Code"));
        assertEquals(RegisterReferralActivity.class, run.current().getClass());
        // Clearing the code shows a field error, yet the button goes back to Skip.
        run.type("referral_code_input", "");
        assertEquals("Please Input Valid Referral Code", error("referral_code_layout"));
        assertEquals("Skip", buttonText("referral_submit_button"));
        run.click("referral_submit_button");
        // Checked right after the click with no await, so an empty code moves on without waiting
        // for a reply.
        assertEquals(EmailUpdateActivity.class, run.current().getClass());
    }

    @Test
    public void job8_emailIsSavedThenTheCurriculumStep() {
        signUp();
        // With the code left empty, this click skips the referral step.
        run.click("referral_submit_button");
        assertEquals(EmailUpdateActivity.class, run.current().getClass());
        run.type("email_input", "asha");
        // An address without the expected form is flagged while typing, and the button still reads
        // Skip.
        assertEquals("Please Input Valid Email Address", error("email_layout"));
        assertEquals("Skip", buttonText("email_submit_button"));
        run.type("email_input", "asha.rao@mail.example");
        assertEquals("Submit", buttonText("email_submit_button"));
        run.click("email_submit_button");
        await(() -> on(CurriculumSelectionActivity.class));
        assertTrue(run.current().getIntent().getBooleanExtra("is_registration", false));
    }

    @Test
    public void job9_curriculumThenYearChangeTheCourseAndOpenMain() {
        signUp();
        run.click("referral_submit_button");
        // With the email left empty, this click skips the email step.
        run.click("email_submit_button");
        await(() -> run.texts().contains("Indian Boards"));
        assertTrue(run.texts().contains("International Boards"));
        run.click("International Boards");
        tapRow("IB");
        await(() -> on(YeargroupSelectionActivity.class));
        assertEquals("IB", run.current().getIntent().getStringExtra("curriculum"));
        // The add button stays hidden until a year row is picked.
        assertEquals(View.GONE, run.view("fab_add_timetable").getVisibility());
        tapRow("Grade 7");
        assertEquals(View.VISIBLE, run.view("fab_add_timetable").getVisibility());
        // clickFor stops before the main screen opens; the chosen course is already in the saved
        // user.
        assertEquals(MainActivity.class.getName(), screenOf(clickFor("fab_add_timetable")));
        assertEquals("IB", SessionManager.createPreferences(RuntimeEnvironment.getApplication()).getUser().getCurr());
        assertEquals("Grade 7", SessionManager.createPreferences(RuntimeEnvironment.getApplication()).getUser().getCurrYear());
    }

    @Test
    public void courseChangedLaterFromTheDrawersCurriculumEntry() {
        String name = account("cc", "pass1234", newPhone(), "ACTIVE");
        // openAs logs in and opens the curriculum screen directly, so the screen runs without the
        // registration flag.
        run = ProgramRun.openAs(name, "pass1234", CurriculumSelectionActivity.class);
        assertFalse(run.current().getIntent().getBooleanExtra("is_registration", false));
        await(() -> run.texts().contains("Indian Boards"));
        run.click("Indian Boards");
        tapRow("CBSE");
        await(() -> on(YeargroupSelectionActivity.class));
        tapRow("Grade 7");
        assertEquals(MainActivity.class.getName(), screenOf(clickFor("fab_add_timetable")));
        assertEquals("CBSE", SessionManager.createPreferences(RuntimeEnvironment.getApplication()).getUser().getCurr());
        assertEquals("Grade 7", SessionManager.createPreferences(RuntimeEnvironment.getApplication()).getUser().getCurrYear());
    }

    @Test
    public void job10_forgotPasswordSetsANewOneWithTheOtp() {
        String name = account("fp", "old12345", newPhone(), "ACTIVE");
        run.type("login_username", name);
        run.click("forgot_password_link");
        assertEquals(UserForgotPasswordActivity.class, run.current().getClass());
        // The username typed on the login screen is carried into the forgot-password screen.
        assertEquals(name, ((TextView) run.view("forgot_password_username_input")).getText().toString());
        assertEquals(View.GONE, run.view("new_password_layout").getVisibility());
        run.click("forgot_password_submit_button");
        await(() -> showing("forgot_password_otp_layout"));
        // The new-password fields show together with the OTP field once the code has been
        // requested.
        assertEquals(View.VISIBLE, run.view("new_password_layout").getVisibility());
        assertEquals("Submit", buttonText("forgot_password_submit_button"));
        run.type("forgot_password_otp_input", StubServer.otp(name));
        run.type("new_password_text", "new12345");
        run.type("confirm_password_text", "new12345");
        run.click("forgot_password_submit_button");
        await(() -> on(LoginActivity.class));
        assertTrue(toasted("Password Changed Successfully"));
        // The new password logs in and leads to the main screen.
        assertEquals(MainActivity.class.getName(), screenOf(login(name, "new12345")));
    }

    @Test
    public void lockedAccountIsUnlockedThroughTheSameSteps() {
        String name = account("lk", "locked123", newPhone(), "LOCKED");
        // Logging in to a LOCKED account opens the forgot-password screen, titled Unlock Account.
        openAfterLogin(name, "locked123");
        await(() -> on(UserForgotPasswordActivity.class));
        assertEquals("Unlock Account", String.valueOf(((UserForgotPasswordActivity) run.current()).getSupportActionBar().getTitle()));
        run.click("forgot_password_submit_button");
        await(() -> showing("forgot_password_otp_layout"));
        run.type("forgot_password_otp_input", "12a");
        run.type("new_password_text", "abc");
        run.type("confirm_password_text", "abd");
        run.click("forgot_password_submit_button");
        // All three rules are reported together, checked without await.
        assertEquals("Please Input Valid OTP", error("forgot_password_otp_layout"));
        assertEquals("Please Input Password Min. 4 Char(s)", error("new_password_layout"));
        assertEquals("Confirm Password Not Matching", error("confirm_password_layout"));
        String wrong = StubServer.otp(name).equals("000000") ? "111111" : "000000";
        run.type("forgot_password_otp_input", wrong);
        run.type("new_password_text", "open1234");
        run.type("confirm_password_text", "open1234");
        run.click("forgot_password_submit_button");
        await(() -> toasted("Invalid OTP"));
        assertEquals(UserForgotPasswordActivity.class, run.current().getClass());
        // Only the OTP is typed again; the password fields keep the values typed above.
        run.type("forgot_password_otp_input", StubServer.otp(name));
        run.click("forgot_password_submit_button");
        await(() -> on(LoginActivity.class));
        assertEquals(MainActivity.class.getName(), screenOf(login(name, "open1234")));
    }

    @Test
    public void job11_forgotUsernameListsThePhonesAccountsAndLogsInWithOne() {
        String phone = newPhone();
        String first = account("fa", "pass1234", phone, "ACTIVE");
        // Both accounts share one phone, so the username list shows both of them.
        String second = account("fb", "pass1234", phone, "ACTIVE");
        run.click("forgot_username_link");
        assertEquals(UserForgotUsernameActivity.class, run.current().getClass());
        run.type("forgot_username_mobile_input", phone);
        run.click("forgot_username_submit_button");
        await(() -> showing("forgot_username_otp_layout"));
        run.type("forgot_username_otp_input", StubServer.otp(phone));
        run.click("forgot_username_submit_button");
        await(() -> on(UserUsernamesListActivity.class));
        assertTrue(run.texts().contains(first));
        assertTrue(run.texts().contains(second));
        tapRow(second);
        assertEquals(LoginActivity.class, run.current().getClass());
        // Tapping a username goes back to the login screen with that name filled in.
        assertEquals(second, ((TextView) run.view("login_username")).getText().toString());
        run.type("login_password", "pass1234");
        assertEquals(MainActivity.class.getName(), screenOf(clickFor("login_button")));
    }

    @Test
    public void forgotUsernameNeedsAMobileNumberAndTheRightOtp() {
        String phone = newPhone();
        account("fc", "pass1234", phone, "ACTIVE");
        run.click("forgot_username_link");
        run.type("forgot_username_mobile_input", "12345");
        run.click("forgot_username_submit_button");
        assertEquals("Please Input Valid Mobile Number", error("forgot_username_mobile_layout"));
        assertEquals(View.GONE, run.view("forgot_username_otp_layout").getVisibility());
        run.type("forgot_username_mobile_input", phone);
        run.click("forgot_username_submit_button");
        await(() -> showing("forgot_username_otp_layout"));
        String wrong = StubServer.otp(phone).equals("000000") ? "111111" : "000000";
        run.type("forgot_username_otp_input", wrong);
        run.click("forgot_username_submit_button");
        assertEquals(UserForgotUsernameActivity.class, run.current().getClass());
        // Here a wrong code is reported on the OTP field rather than as a toast, and it is checked
        // right after the click with no await.
        assertEquals("Incorrect OTP, Please check & re-enter", error("forgot_username_otp_layout"));
    }

    @Test
    public void job12_newDeviceIsVerifiedWithTheOtpTheLoginSent() {
        String phone = newPhone();
        // For a NEW_DEVICE account, the login itself leads to the verify screen with the OTP field
        // already shown.
        String name = account("nd", "device123", phone, "NEW_DEVICE");
        openAfterLogin(name, "device123");
        await(() -> on(UserVerifyActivity.class));
        assertEquals(View.VISIBLE, run.view("verify_otp_layout").getVisibility());
        assertEquals("Verify Account", buttonText("verify_submit_button"));
        run.type("verify_mobile_input", phone);
        // Here the code is read back by account name, not by phone.
        run.type("verify_otp_input", StubServer.otp(name));
        run.click("verify_submit_button");
        await(() -> on(LoginActivity.class));
        assertTrue(toasted("Account Verified Successfully"));
        assertEquals(MainActivity.class.getName(), screenOf(login(name, "device123")));
    }

    @Test
    public void unverifiedAccountRegistersTheDeviceByOtpToItsMobile() {
        String phone = newPhone();
        // For an UNVERIFIED account, the verify screen first asks only for the mobile number.
        String name = account("uv", "verify123", phone, "UNVERIFIED");
        openAfterLogin(name, "verify123");
        await(() -> on(UserVerifyActivity.class));
        assertEquals(View.GONE, run.view("verify_otp_layout").getVisibility());
        assertEquals("Register Device", buttonText("verify_submit_button"));
        run.type("verify_mobile_input", "12345");
        run.click("verify_submit_button");
        assertEquals("Please Input Valid Mobile Number", error("verify_mobile_layout"));
        // A number that passes the format check but is not the account's own.
        run.type("verify_mobile_input", "9999999999");
        run.click("verify_submit_button");
        await(() -> toasted("Mobile Number Does Not Match The Account"));
        assertEquals(View.GONE, run.view("verify_otp_layout").getVisibility());
        run.type("verify_mobile_input", phone);
        run.click("verify_submit_button");
        await(() -> showing("verify_otp_layout"));
        // Once the code has been sent, the mobile field is disabled and the button reads Continue.
        assertFalse(run.view("verify_mobile_layout").isEnabled());
        assertEquals("Continue", buttonText("verify_submit_button"));
        run.type("verify_otp_input", StubServer.otp(name));
        run.click("verify_submit_button");
        await(() -> on(LoginActivity.class));
        assertEquals(MainActivity.class.getName(), screenOf(login(name, "verify123")));
    }
}
