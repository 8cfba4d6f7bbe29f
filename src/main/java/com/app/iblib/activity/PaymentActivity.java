/*
 * Runs a payment screen. onCreate binds the layout views and fills year, school and display-name
 * labels from the stored session user. When the intent carries a paymentId and a cellular, Wi-Fi
 * or Ethernet network is active, it requests the payment methods for that id, module and discount
 * code, and a ResultObserver receives them. The pay button, the terms text and the two check boxes
 * report to PaymentClickListener and PaymentCheckedListener instances. buildPaymentDetails turns a
 * result Bundle into a ModelPaymentDetails, and submitPayment posts it through updatePayment. Back
 * presses are refused while isProcessing is true and otherwise need confirmation in a dialog.
 */
package com.app.iblib.activity;

import androidx.activity.result.contract.ActivityResultContracts;

import app.listeners.PaymentClickListener;
import app.listeners.PaymentCheckedListener;
import app.listeners.PaymentResponseObserver;
import app.listeners.ResultObserver;

import binding.ActivityPaymentBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;

import app.actions.ActionHandler;

import app.player.CallbackAdapter;

import timber.log.Timber;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.JvmClassMappingKt;


import kotlin.reflect.KClass;

import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.repository.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.R;
import com.app.iblib.model.ModelPaymentDetails;
import com.app.iblib.model.ModelPaymentParams;
import com.app.iblib.model.ModelUser;
import com.app.iblib.view_model.VoucherPartnerViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PaymentActivity extends AppCompatActivity {

    // =========================================================================
    // Static Constants
    public static final int NO_FLAG = 0;

    // =========================================================================
    // Instance Fields
    public final PaymentActivity activity = this;

    /**
     * Read from the paymentId extra and stamped onto every ModelPaymentDetails that
     * buildPaymentDetails creates. It is null when the intent has no extras.
     */
    public String paymentId;

    /**
     * Taken from this activity's ViewModelStore under the default key, so it survives
     * configuration changes.
     */
    public VoucherPartnerViewModel viewModel;

    /**
     * Launcher for a started activity's result. It is registered in onCreate with a
     * CallbackAdapter handler that holds this activity.
     */
    public ActivityResultLauncher<Intent> resultLauncher;

    public ActivityPaymentBinding binding;

    /**
     * Read from the paymentModule extra. It is passed both to getPaymentMethods and to
     * updatePayment.
     */
    public String paymentModule;

    public String paymentStatus;

    /**
     * While true, back and Up only show a toast and never open the quit dialog. It starts false.
     */
    public boolean isProcessing = false;

    /**
     * Optional code from the paymentDiscountCode extra. It is passed to getPaymentMethods as it
     * is, possibly null, but copied into payment details only when non-empty.
     */
    public String discountCode;

    public ModelPaymentParams paymentParams;

    /**
     * Lets code that holds a PaymentActivity reach the framework back behaviour, skipping the
     * toast and confirmation that this class's onBackPressed adds.
     */
    public static void callSuperBackPressed(PaymentActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Builds the record for updatePayment. id comes from paymentId, points and amount from the
     * arguments, and the status argument is stored as the method. The Bundle is then scanned for
     * Status, txnRef and txnId keys, matched case-insensitively. For example, a Bundle holding
     * status=success and txnId=T1 gives status SUCCESS, txnId T1 and no txnRef. The details text
     * then lists both entries in the Bundle's own key order.
     */
    public final ModelPaymentDetails buildPaymentDetails(Bundle bundle, int points, String amount, String status) {
        ModelPaymentDetails details = new ModelPaymentDetails();
        details.setId(paymentId);
        details.setPoints(points);
        details.setAmount(amount);
        details.setMethod(status);
        // For a null or empty discount code, the code is left unset.
        if (AppUtils.isNotEmpty(discountCode)) details.setCode(discountCode);

        String res = "";
        for (String key : bundle.keySet()) {
            // Every key, matched or not, is added to the text dump as key : value followed by a
            // blank line. A null value prints as null.
            res += String.format("%s : %s\n\n", key, bundle.get(key));
            if ("Status".equalsIgnoreCase(key)) {
                // String.valueOf turns a missing or non-string value into the text null before
                // upper-casing, so the status becomes NULL rather than throwing.
                details.setStatus(String.valueOf(bundle.getString(key)).toUpperCase());
            } else if ("txnRef".equalsIgnoreCase(key)) {
                details.setTxnRef(bundle.getString(key));
            } else if ("txnId".equalsIgnoreCase(key)) {
                details.setTxnId(bundle.getString(key));
            }
        }

        // The full text dump is kept with the record as well as written to the debug log.
        details.setDetails(res);
        Timber.d("UpiResponseData : %s", res);
        return details;
    }

    /**
     * Sends details to updatePayment for paymentModule. ResultCallback writes the reply into a
     * fresh LiveData that is observed with this activity as owner, so the reply is delivered only
     * while the activity is started. The first argument is only forwarded to
     * PaymentResponseObserver.
     */
    public final void submitPayment(String BuildConfig_FLAVOR, ModelPaymentDetails details) {
        MutableLiveData liveData = new MutableLiveData();
        ApiClient.getPaymentApi().updatePayment(paymentModule, details).enqueue(new ResultCallback(liveData, activity, 15));
        liveData.observe(activity, new PaymentResponseObserver(this, details, BuildConfig_FLAVOR));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1110 with RESULT_OK closes the screen and passes RESULT_OK back to the
        // caller. Any other code or a cancelled result keeps it open.
        if (requestCode == 1110 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // While a payment is processing, back only shows a toast. Otherwise a confirmation dialog
        // opens, and its ActionHandler decides whether to leave.
        if (isProcessing) {
            Toast.makeText(activity, "Please Stay on this screen, Payment is still in process", Toast.LENGTH_SHORT).show();
        } else AppUtils.showInputDialog(activity, "Are you sure you want to quit this payment?", null, new ActionHandler(10, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = getLayoutInflater().inflate(R.layout.activity_payment, null, false);

        final int id = R.id.payButton;
        Button payButton = (Button) c_2.d(id, view);
        // Each lookup in this block stops onCreate with the missing view's resource name in the
        // exception, so a layout that lacks any of these views fails at once rather than at first
        // use.
        if (payButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

        final int id5 = R.id.checkBox1;
        CheckBox checkBox1 = (CheckBox) c_2.d(id5, view);
        if (checkBox1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id5)));

        final int id6 = R.id.checkBox2;
        CheckBox checkBox2 = (CheckBox) c_2.d(id6, view);
        if (checkBox2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id6)));

        final int id7 = R.id.cl1;
        ConstraintLayout constraintLayout = (ConstraintLayout) c_2.d(id7, view);
        if (constraintLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id7)));

        final int id8 = R.id.icon1;
        ImageView icon1 = (ImageView) c_2.d(id8, view);
        if (icon1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id8)));

        final int id9 = R.id.icon2;
        ImageView icon2 = (ImageView) c_2.d(id9, view);
        if (icon2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id9)));

        final int id10 = R.id.l1;
        LinearLayout linearLayout = (LinearLayout) c_2.d(id10, view);
        if (linearLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id10)));

        final int id11 = R.id.ns;
        NestedScrollView nestedScrollView = (NestedScrollView) c_2.d(id11, view);
        if (nestedScrollView == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id11)));

        final int id12 = R.id.r1;
        RadioButton radioButton1 = (RadioButton) c_2.d(id12, view);
        if (radioButton1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id12)));

        final int id13 = R.id.r2;
        RadioButton radioButton2 = (RadioButton) c_2.d(id13, view);
        if (radioButton2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id13)));

        final int id14 = R.id.rg1;
        RadioGroup radioGroup = (RadioGroup) c_2.d(id14, view);
        if (radioGroup == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id14)));

        final int id15 = R.id.te1;
        TextInputEditText textInputEditText = (TextInputEditText) c_2.d(id15, view);
        if (textInputEditText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id15)));

        final int id16 = R.id.text1;
        TextInputLayout textInputLayout = (TextInputLayout) c_2.d(id16, view);
        if (textInputLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id16)));

        final int id27 = 2131363190;
        TextView labelText1 = (TextView) c_2.d(id27, view);
        if (labelText1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id27)));

        final int id28 = 2131363199;
        TextView labelText2 = (TextView) c_2.d(id28, view);
        if (labelText2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id28)));

        final int id17 = R.id.textView1;
        TextView textView1 = (TextView) c_2.d(id17, view);
        if (textView1 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id17)));

        final int id18 = R.id.textView2;
        TextView textView2 = (TextView) c_2.d(id18, view);
        if (textView2 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id18)));

        final int id19 = R.id.textView3;
        TextView textView3 = (TextView) c_2.d(id19, view);
        if (textView3 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id19)));

        final int id20 = R.id.textView4;
        TextView textView4 = (TextView) c_2.d(id20, view);
        if (textView4 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id20)));

        final int id21 = R.id.textView5;
        TextView textView5 = (TextView) c_2.d(id21, view);
        if (textView5 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id21)));

        final int id22 = R.id.textView6;
        TextView textView6 = (TextView) c_2.d(id22, view);
        if (textView6 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id22)));

        final int id23 = R.id.text_box1;
        TextView textView7 = (TextView) c_2.d(id23, view);
        if (textView7 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id23)));

        final int id24 = R.id.text_box2;
        TextView textView8 = (TextView) c_2.d(id24, view);
        if (textView8 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id24)));

        final int id25 = R.id.text_box3;
        TextView textView9 = (TextView) c_2.d(id25, view);
        if (textView9 == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id25)));

        final int id26 = R.id.term_text;
        TextView termText = (TextView) c_2.d(id26, view);
        if (termText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id26)));

        final ConstraintLayout rootView = (ConstraintLayout) view;
        // The cl1, icon1, icon2, l1 and text1 views are checked for presence above but are not
        // passed into the binding.
        binding = new ActivityPaymentBinding(rootView, payButton, checkBox1, checkBox2, nestedScrollView, radioButton1, radioButton2, radioGroup, textInputEditText, labelText1, labelText2, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, termText);
        setContentView(rootView);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        // Obtain the view model from this activity's store under the default key
        final PaymentActivity owner = activity;
        final ViewModelStore store = owner.getViewModelStore();
        final ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        final CreationExtras defaultCreationExtras = owner.getDefaultViewModelCreationExtras();
        final ViewModelProvider provider = new ViewModelProvider(store, factory, defaultCreationExtras);

        KClass<VoucherPartnerViewModel> type = Reflection.getOrCreateKotlinClass(VoucherPartnerViewModel.class);
        final String qualifiedName = type.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the same one ViewModelProvider.get(Class) builds, so an existing instance in
        // the store is returned.
        viewModel = (VoucherPartnerViewModel) provider.get( "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(type));

        // Year, school and display name are filled from the session user before any intent extras
        // are read. The display name comes from AppUtils.fetchUser, not from the raw user name.
        final ModelUser user = SessionManager.createPreferences(owner).getUser();
        ((TextView) binding.yearText).setText(AppUtils.formatClassName(user.getCurrYear()));
        ((TextView) binding.schoolText).setText(user.getSchoolName());
        ((TextView) binding.nameText).setText(AppUtils.fetchUser(user.getUserName(), false).getDisplayName());

        final Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        // A missing or empty extras Bundle leaves paymentId, paymentModule and discountCode null
        // and skips the method lookup. The launcher and view listeners below are still set up.
        if (extras != null && !extras.isEmpty()) {
            paymentId = extras.getString("paymentId");
            paymentModule = extras.getString("paymentModule");
            discountCode = extras.getString("paymentDiscountCode");

            // Without a paymentId no request is made and no message is shown.
            if (AppUtils.isNotEmpty(paymentId)) {
                // Load the payment only over a cellular, Wi-Fi or Ethernet connection
                ConnectivityManager connectivityManager = (ConnectivityManager) owner.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    // With no active network, getActiveNetwork returns null and
                    // getNetworkCapabilities(null) also returns null, which leads to the toast
                    // branch.
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    // A network that has only other transports, such as Bluetooth, is treated as
                    // having no connection.
                    if (networkCapabilities != null
                            && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                        MutableLiveData liveData = new MutableLiveData();
                        // ResponseCallback fills liveData with the outcome of the method lookup.
                        // The ResultObserver bound to this activity receives it only while the
                        // activity is started.
                        ApiClient.getPaymentApi().getPaymentMethods(paymentId, paymentModule, discountCode).enqueue(new ResponseCallback(liveData, owner, 13));
                        liveData.observe(owner, new ResultObserver(15, this));
                    } else {
                        // The user sees the same message whether the active network lacks a usable
                        // transport or the connectivity service is missing.
                        Toast.makeText(owner, "Please Check Internet Connection.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(owner, "Please Check Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // This sits in onCreate because registerForActivityResult must be called before the
        // activity is started.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(22, this));

        ((Button) binding.payButton).setOnClickListener(new PaymentClickListener(this, 0));
        ((CheckBox) binding.checkBox1).setOnCheckedChangeListener(new PaymentCheckedListener(this, 0));
        ((CheckBox) binding.checkBox2).setOnCheckedChangeListener(new PaymentCheckedListener(this, 1));
        ((TextView) binding.termText).setOnClickListener(new PaymentClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuHost) {
        if (menuHost.getItemId() == android.R.id.home) {
            // Up goes through this class's onBackPressed, so it gets the same processing toast or
            // quit confirmation as the system back key.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuHost);
        }
    }

    /**
     * super.onBackPressed can only be called from inside this class, and callSuperBackPressed
     * exposes it to outside code.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
