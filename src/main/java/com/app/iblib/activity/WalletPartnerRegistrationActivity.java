/*
 * Introduces the partner programme and starts registration. onCreate binds a layout with a partner
 * button, a separator and captions, and reads an optional referrer from the launching URI's query.
 * If the session has no user, it shows a toast and opens DemoActivity, stopping before any network
 * call or click listener is set up. With a user, it gets the view model, requests the partner
 * voucher and observes the result, wires the partner button, and fills four captions with bold
 * titles through buildHighlightedText.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.ClickDispatcher;
import app.listeners.UiResultObserver;

import app.binding.ItemHolidayBinding;

import app.api.ApiClient;


import app.ui.AppUtils;
import app.ui.SessionManager;

import com.app.iblib.repository.ApiCallback;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.model.ModelVoucherPartner;
import com.app.iblib.view_model.VoucherPartnerViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;


import androidx.lifecycle.viewmodel.CreationExtras;

public class WalletPartnerRegistrationActivity extends AppCompatActivity {

    public ModelVoucherPartner voucherPartner;
    public ItemHolidayBinding binding;
    /**
     * Comes from the "referrer" query parameter of the intent's data URI. It stays null when the
     * intent has no data or the parameter is absent.
     */
    public String referrer;

    /**
     * Joins title and content with a newline and makes only the title bold. For example, "Social
     * Responsibility" has 21 characters, so the bold span covers 0 to 21 and the newline and
     * content stay plain. SPAN_EXCLUSIVE_INCLUSIVE would also make text inserted at the title's
     * end bold.
     */
    public static SpannableString buildHighlightedText(String title, String content) {
        String firstCaptionText = title + "\n" + content;
        SpannableString spannedCaption = new SpannableString(firstCaptionText);
        spannedCaption.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannedCaption;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        View root = getLayoutInflater().inflate(2131558519, null, false);
        // missingId follows the lookup in progress, so the final exception names the view that
        // came back null.
        int missingId = 2131361943;
        Button partnerButton = (Button) c_2.d(2131361943, root);
        if (partnerButton != null) {
            missingId = 2131362157;
            View separator = c_2.d(2131362157, root);
            if (separator != null) {
                missingId = 2131362441;
                // These two views are only checked for presence and are not kept in the binding.
                if (c_2.d(2131362441, root) != null) {
                    missingId = 2131362994;
                    if (c_2.d(2131362994, root) != null) {
                        missingId = 2131363198;
                        TextView firstCaption = (TextView) c_2.d(2131363198, root);
                        if (firstCaption != null) {
                            missingId = 2131363203;
                            TextView secondCaption = (TextView) c_2.d(2131363203, root);
                            if (secondCaption != null) {
                                missingId = 2131363204;
                                TextView thirdCaption = (TextView) c_2.d(2131363204, root);
                                if (thirdCaption != null) {
                                    missingId = 2131363205;
                                    TextView fourthCaption = (TextView) c_2.d(2131363205, root);
                                    if (fourthCaption != null) {
                                        missingId = 2131363206;
                                        TextView fifthCaption = (TextView) c_2.d(2131363206, root);
                                        if (fifthCaption != null) {
                                            // The cast requires the layout root to be a
                                            // ConstraintLayout.
                                            ConstraintLayout layout = (ConstraintLayout) root;
                                            binding = new ItemHolidayBinding(layout, partnerButton, separator, firstCaption,
                                                    secondCaption, thirdCaption, fourthCaption, fifthCaption);
                                            setContentView(layout);

                                            ActionBar actionBar = getSupportActionBar();
                                            if (actionBar != null) {
                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                actionBar.setDisplayShowHomeEnabled(true);
                                            }
                                            // getData() is null for intents launched without a
                                            // URI, and in that case referrer stays null.
                                            Uri data = getIntent().getData();
                                            if (data != null) {
                                                this.referrer = data.getQueryParameter("referrer");
                                            }

                                            // Without a user the method returns here, so the
                                            // voucher request is never made and the partner button
                                            // gets no click listener on this screen.
                                            if (SessionManager.createPreferences(this).getUser() == null) {
                                                Toast.makeText(this, "Please login to become a partner", Toast.LENGTH_SHORT).show();
                                                AppUtils.openActivity(this, DemoActivity.class);
                                                return;
                                            }
                                            ViewModelStore viewModelStore = getViewModelStore();
                                            ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                            KClass modelClass = Reflection.getOrCreateKotlinClass(VoucherPartnerViewModel.class);
                                            String qualifiedName = modelClass.getQualifiedName();
                                            if (qualifiedName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            // The returned instance is discarded; the call still
                                            // creates or retrieves the view model in this
                                            // activity's store.
                                            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
                                            // A fresh LiveData receives the getPartnerVoucher
                                            // response, and its observer is tied to this
                                            // activity's lifecycle.
                                            MutableLiveData result = new MutableLiveData();
                                            ApiClient.getPaymentApi().getPartnerVoucher().enqueue(new ApiCallback(result, this, 26));
                                            result.observe(this, new UiResultObserver(5, this));
                                            ((Button) binding.partnerButton).setOnClickListener(new ClickDispatcher(6, this));
                                            ((TextView) binding.jobCaption).setText(buildHighlightedText("Suitable with your job", "This perfectly suits with your current job profile and provides greater flexibility to work at your own convenience."));
                                            ((TextView) binding.knowledgeCaption).setText(buildHighlightedText("Knowledge Enhancement", "As a partner you’ll get appropriate training and 70% discount on courses to help you & your career growth."));
                                            ((TextView) binding.incomeCaption).setText(buildHighlightedText("Additional Source of Income", "As a partner you’ll receive 30% of the revenue generated from courses recommended by you to students."));
                                            ((TextView) binding.responsibilityCaption).setText(buildHighlightedText("Social Responsibility", "You’ll help students to achieve better recognition in the society and higher chances of better jobs due to enhanced knowledge."));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through the back dispatcher, so it acts like the system back action.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
