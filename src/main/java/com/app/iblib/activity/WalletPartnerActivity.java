/*
 * Shows a voucher partner's referral code, incentive amounts and bonus split, and lets the user
 * change the share of course bonus passed on to clients. onCreate builds the view binding from the
 * inflated layout, gets the view model, reads the partner model and an optional referrer from the
 * intent extras, then calls bindPartner to fill the screen. bindPartner and updateBonusToClient
 * share the referralPending and referrer fields. When the partner has no recorded referrer but one
 * was passed in, bindPartner sets the flag and posts the current client bonus, so that request
 * also carries the referrer. showBonusDialog is the editing path: its done button hands the slider
 * and dialog to a listener bound to this activity.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.formatters.BonusLabelFormatter;

import app.listeners.DialogClickListener;
import app.listeners.DismissClickListener;
import app.listeners.TextViewHolder;
import app.listeners.UiResultObserver;
import app.listeners.WalletBonusClickListener;

import app.api.ApiClient;


import com.app.iblib.repository.ApiCallback;

import app.ui.AppUtils;
import app.ui.SessionManager;

import app.binding.WalletPartnerBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.R;
import com.app.iblib.model.ModelVoucherPartner;
import com.app.iblib.view_model.VoucherPartnerViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.slider.Slider;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

public class WalletPartnerActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public VoucherPartnerViewModel viewModel;
    public ModelVoucherPartner voucherPartner;
    public WalletPartnerBinding binding;
    /**
     * Set by bindPartner when a referrer from the intent still has to be sent, and cleared once
     * the partner model shows a recorded referrer; updateBonusToClient reads it to decide whether
     * the referrer goes into the request body.
     */
    public boolean referralPending = false;
    /**
     * Holds the "referrer" intent extra; it stays null when the intent has no extras or the bundle
     * is empty.
     */
    public String referrer = null;

    /**
     * Builds the dialog from a custom layout, with the slider and message both starting at bonus;
     * for example, 10 gives a slider at 10 and the text "10% of your course sale bonus will be
     * passed to your clients." The int is widened to the float that Slider.setValue takes.
     */
    public final void showBonusDialog(Context context, int bonus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customLayout = getLayoutInflater().inflate(R.layout.dialog_bonus_settings, null);
        Button done = customLayout.findViewById(R.id.ok);
        TextView textMessage = customLayout.findViewById(R.id.message);
        Button cancel = customLayout.findViewById(R.id.cancel);
        Slider slider = customLayout.findViewById(R.id.bonus);
        slider.setValue(bonus);
        builder.setView(customLayout);
        AlertDialog alertDialog = builder.create();
        textMessage.setText(String.format("%d%% of your course sale bonus will be passed to your clients.", bonus));
        slider.setLabelFormatter(new BonusLabelFormatter(29));
        // keeps the message in step with the slider value
        TextViewHolder valueListener = new TextViewHolder(textMessage);
        slider.addOnChangeListener(valueListener);
        // Done gets this activity, the slider and the dialog, while cancel gets only the dialog.
        done.setOnClickListener(new DialogClickListener(this, slider, alertDialog, 2));
        cancel.setOnClickListener(new DismissClickListener(alertDialog, 0));
        alertDialog.show();
    }

    /**
     * Returns at once on null, which is the case when the intent carried no
     * "model_voucher_partner" extra. In that case the layout keeps its own texts.
     */
    public final void bindPartner(ModelVoucherPartner partner) {
        if (partner == null) return;

        // With a non-empty code the button label becomes "Update Details" and the code is shown.
        // Without one, the layout's label is kept and the code line shows dots instead.
        if (AppUtils.isNotEmpty(partner.getCode())) {
            ((Button) binding.updateButton).setText("Update Details");
        }
        ((TextView) binding.referralCodeText).setText("Your Referral Code\n" + (AppUtils.isNotEmpty(partner.getCode()) ? partner.getCode() : "......"));
        ((TextView) binding.appAmountText).setText(String.format("₹%d", partner.getAppAmount()));
        ((TextView) binding.appAmountInfoText).setText(String.format("Receive Rs %d bonus incentive for every new user registration.", partner.getAppAmount()));
        ((TextView) binding.courseBonusText).setText(String.format("%d%%", partner.getCourseBonus()));
        ((TextView) binding.courseBonusInfoText).setText(String.format("Receive cash bonus of %d%% of the course price which you sell.", partner.getCourseBonus()));
        ((TextView) binding.clientBonusText).setText(String.format("%d%%", partner.getBonusToClient()));
        ((TextView) binding.clientBonusInfoText).setText(String.format("%d%% of your course sale bonus will be passed to your clients.", partner.getBonusToClient()));

        // A recorded referrer shows the referrer share and clears referralPending, so a later
        // updateBonusToClient call no longer adds the referrer to the body.
        if (AppUtils.isNotEmpty(partner.getReferrer())) {
            ((TextView) binding.referrerBonusText).setText(String.format("%d%%", partner.getBonusToReferrer()));
            ((TextView) binding.referrerBonusInfoText).setText(String.format("You were referred by %s and he will receive %d%% of your bonus.", partner.getReferrer(), partner.getBonusToReferrer()));
            ((LinearLayout) binding.referrerLayout).setVisibility(LinearLayout.VISIBLE);
            if (referralPending) referralPending = false;
        } else {
            // a referrer was passed in but is not recorded yet: send it with the current bonus
            if (AppUtils.isNotEmpty(referrer)) {
                // The flag has to be set before the call, because updateBonusToClient reads it
                // when choosing whether to add the referrer field.
                referralPending = true;
                updateBonusToClient(partner.getBonusToClient());
            }
            ((LinearLayout) binding.referrerLayout).setVisibility(LinearLayout.GONE);
        }
    }

    /**
     * Sends a JSON body with the session user's name, bonusToClient and, only while a referral is
     * pending, the referrer. For example, bonus 15 with no pending referral sends just "name" and
     * "bonusToClient": 15. The response is delivered into a fresh LiveData that is observed for
     * this activity's lifecycle.
     */
    public final void updateBonusToClient(int bonus) {
        // Needs the session to hold a user, because the name is read from getUser() without a
        // check.
        String username = SessionManager.createPreferences(this).getUser().getUserName();
        String referrerName = referralPending ? this.referrer : null;
        JsonObject body = new JsonObject();
        body.addProperty("name", username);
        Integer bonusValue = bonus;
        JsonPrimitive bonusElement = new JsonPrimitive(bonusValue);
        body.add("bonusToClient", bonusElement);
        if (AppUtils.isNotEmpty(referrerName)) {
            body.addProperty("referrer", referrerName);
        }
        // Each call creates its own LiveData and observer, so repeated updates each observe a
        // separate result.
        MutableLiveData result = new MutableLiveData();
        ApiClient.getPaymentApi().updatePartnerVoucher(body).enqueue(new ApiCallback(result, this, 28));
        result.observe(this, new UiResultObserver(3, this));
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // missingId is updated before each lookup so that, if that lookup returns null, the
        // exception at the end names the view that was being looked for.
        View root = getLayoutInflater().inflate(2131558517, null, false);
        int missingId = 2131361943;
        Button updateButton = (Button) c_2.d(2131361943, root);
        if (updateButton != null) {
            missingId = 2131362489;
            ImageView backImage = (ImageView) c_2.d(2131362489, root);
            if (backImage != null) {
                missingId = 2131362609;
                // This view is only checked for presence and is not passed to the binding.
                if (c_2.d(2131362609, root) != null) {
                    missingId = 2131362639;
                    LinearLayout referrerLayout = (LinearLayout) c_2.d(2131362639, root);
                    if (referrerLayout != null) {
                        missingId = 2131363269;
                        TextView appAmountText = (TextView) c_2.d(2131363269, root);
                        if (appAmountText != null) {
                            missingId = 2131363270;
                            TextView appAmountInfoText = (TextView) c_2.d(2131363270, root);
                            if (appAmountInfoText != null) {
                                missingId = 2131363271;
                                TextView clientBonusText = (TextView) c_2.d(2131363271, root);
                                if (clientBonusText != null) {
                                    missingId = 2131363272;
                                    TextView clientBonusInfoText = (TextView) c_2.d(2131363272, root);
                                    if (clientBonusInfoText != null) {
                                        missingId = 2131363277;
                                        TextView courseBonusText = (TextView) c_2.d(2131363277, root);
                                        if (courseBonusText != null) {
                                            missingId = 2131363278;
                                            TextView courseBonusInfoText = (TextView) c_2.d(2131363278, root);
                                            if (courseBonusInfoText != null) {
                                                missingId = 2131363368;
                                                TextView referralCodeText = (TextView) c_2.d(2131363368, root);
                                                if (referralCodeText != null) {
                                                    missingId = 2131363369;
                                                    TextView referrerBonusText = (TextView) c_2.d(2131363369, root);
                                                    if (referrerBonusText != null) {
                                                        missingId = 2131363370;
                                                        TextView referrerBonusInfoText = (TextView) c_2.d(2131363370, root);
                                                        if (referrerBonusInfoText != null) {
                                                            // The cast requires the inflated layout's root to be
                                                            // a ConstraintLayout.
                                                            ConstraintLayout layout = (ConstraintLayout) root;
                                                            // Reached only after all thirteen lookups return
                                                            // non-null; the binding keeps the root and twelve of
                                                            // those views.
                                                            binding = new WalletPartnerBinding(layout, updateButton, backImage, referrerLayout,
                                                                    appAmountText, appAmountInfoText, clientBonusText, clientBonusInfoText,
                                                                    courseBonusText, courseBonusInfoText, referralCodeText,
                                                                    referrerBonusText, referrerBonusInfoText);
                                                            setContentView(layout);
                                                            ViewModelStore viewModelStore = getViewModelStore();
                                                            ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                                            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                                            // The provider is built from this activity's store
                                                            // and default factory, so the view model lives in
                                                            // this activity's ViewModelStore and survives
                                                            // configuration changes.
                                                            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                                            KClass modelClass = Reflection.getOrCreateKotlinClass(VoucherPartnerViewModel.class);
                                                            String qualifiedName = modelClass.getQualifiedName();
                                                            if (qualifiedName == null) {
                                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                            }
                                                            // The key is the prefix plus the qualified class
                                                            // name, which is the same key that the
                                                            // single-argument ViewModelProvider.get uses.
                                                            viewModel = (VoucherPartnerViewModel) provider.get(
                                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                    .concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                                                            ActionBar actionBar = getSupportActionBar();
                                                            if (actionBar != null) {
                                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                                actionBar.setDisplayShowHomeEnabled(true);
                                                            }
                                                            Bundle arguments = getIntent().getExtras();

                                                            // An empty bundle is treated like a missing one,
                                                            // leaving voucherPartner and referrer null, so
                                                            // bindPartner then changes nothing.
                                                            if (arguments != null && !arguments.isEmpty()) {
                                                                this.voucherPartner = arguments.getParcelable("model_voucher_partner");
                                                                this.referrer = arguments.getString("referrer");
                                                            }
                                                            bindPartner(this.voucherPartner);

                                                            ((ImageView) binding.backImage).setOnClickListener(new WalletBonusClickListener(this, 0));

                                                            ((Button) binding.updateButton).setOnClickListener(new WalletBonusClickListener(this, 1));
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id held in missingId
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through the back dispatcher, so it behaves like the system back
        // action.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
