package app.group.ui;

import app.listeners.SpinnerSelectionListener;

import android.content.Context;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelContactInfo;
import com.app.iblib.view_model.ContactGroupCallback;
import com.app.iblib.view_model.ContactViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.api.ApiClient;
import app.binding.SchoolTransportDetailsBinding;
import kotlin.jvm.internal.Reflection;
import app.ui.AppUtils;
import kotlin.jvm.JvmClassMappingKt;

import java.util.ArrayList;

import kotlin.reflect.KClass;

/**
 * Shows one contact and lets the user connect, accept, decline or remove, depending on the
 * contact's status. The views are wired in N, so binding must already exist from z.
 */
public class ContactConnectFragment extends Fragment {

    /**
     * bindContactInfo finds the entry to select with indexOf on a new SpannedString built from the
     * contact type. These texts must therefore match the capitalised form of the type: "GUARDIAN"
     * is lowercased to "guardian" before capitalising.
     */
    public final static SpannedString RELATION_FRIEND = new SpannedString("Friend");
    public final static SpannedString RELATION_ACQUAINTANCE = new SpannedString("Acquaintance");
    public final static SpannedString RELATION_GUARDIAN = new SpannedString("Guardian");
    public final static SpannedString RELATION_TEACHER = new SpannedString("Teacher");

    public TextView nameText, loginTypeText, cityText, yearGroupText, curriculumText, schoolText;
    public Spinner relationSpinner;
    public Button acceptButton, declineButton, removeButton;
    public FloatingActionButton addButton;
    /**
     * Index 0 holds the "Connect As" prompt, so the relation entries occupy indices 1 to 4.
     */
    public final ArrayList<Object> relationOptions = new ArrayList<>();
    public boolean firstSelection = true;
    public Context context;
    public ModelContactInfo contactInfo;
    public ContactViewModel viewModel;

    public ContactConnectFragment() {
    }

    /**
     * A null contact is ignored, which leaves contactInfo null so that J skips binding.
     */
    public ContactConnectFragment(ModelContactInfo contactInfo) {
        if (contactInfo != null) {
            this.contactInfo = contactInfo;
        }
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("contactInfo", contactInfo);
    }

    /**
     * A fresh LiveData is assigned before the request is enqueued. The observer below is attached
     * to this instance, not to one from an earlier call.
     */
    public final void loadContact(ModelContact contact) {
        viewModel.contact = new MutableLiveData<>();
        ApiClient.getUserApi().saveContactInfo(contact).enqueue(new ContactGroupCallback(viewModel, context, 0));
        // Observer code 1 handles the save result; code 0 in N handles viewModel.contactInfo.
        viewModel.contact.observe(getViewLifecycleOwner(), new ContactInfoObserver(this, 1));
    }

    /**
     * Binds only when a contact was passed to the constructor or saved state holds one; otherwise
     * the views keep their layout contents.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (contactInfo != null) {
            bindContactInfo();
        }
    }


    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        context = requireContext();
        nameText = (TextView) binding.nameText;
        loginTypeText = binding.loginTypeText;
        relationSpinner = (Spinner) binding.relationSpinner;
        yearGroupText = binding.yearGroupText;
        curriculumText = binding.curriculumText;
        schoolText = (TextView) binding.schoolText;
        cityText = binding.cityText;
        removeButton = (Button) binding.removeButton;
        acceptButton = (Button) binding.acceptButton;
        declineButton = (Button) binding.declineButton;
        addButton = (FloatingActionButton) binding.addButton;

        // The prompt is a plain entry at index 0, not a hint, so a selection listener can receive
        // it like any relation.
        relationOptions.add(HtmlCompat.fromHtml("<b>Connect As</b>", HtmlCompat.FROM_HTML_MODE_COMPACT));
        relationOptions.add(RELATION_FRIEND);
        relationOptions.add(RELATION_ACQUAINTANCE);
        relationOptions.add(RELATION_GUARDIAN);
        relationOptions.add(RELATION_TEACHER);
        ArrayAdapter<Object> relationAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, relationOptions);

        relationSpinner.setAdapter(relationAdapter);
        relationSpinner.setSelected(false);
        relationSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(2, this));
        addButton.setOnClickListener(new ContactClickListener(this, 0));
        removeButton.setOnClickListener(new ContactClickListener(this, 1));
        acceptButton.setOnClickListener(new ContactClickListener(this, 2));
        declineButton.setOnClickListener(new ContactClickListener(this, 3));
        viewModel.contactInfo.observe(getViewLifecycleOwner(), new ContactInfoObserver(this, 0));
    }

    /**
     * A null login type, year group, curriculum or school leaves that view's text unchanged; only
     * a null city falls back to "-". For login type, "SCHOOL_ADMIN" becomes "school admin" before
     * it is capitalised and put in parentheses.
     */
    public final void bindContactInfo() {
        nameText.setText(contactInfo.getFirstName() + " " + contactInfo.getLastName());
        if (contactInfo.getLoginType() != null)
            loginTypeText.setText("(" + AppUtils.capitalize(contactInfo.getLoginType().replace("_", " ").toLowerCase()) + ")");
        if (contactInfo.getYearGroup() != null)
            yearGroupText.setText(AppUtils.formatClassName(contactInfo.getYearGroup()));
        if (contactInfo.getCurriculum() != null)
            curriculumText.setText(contactInfo.getCurriculum());
        if (contactInfo.getSchool() != null)
            schoolText.setText(contactInfo.getSchool());

        cityText.setText(contactInfo.getCity() != null ? AppUtils.capitalize(contactInfo.getCity().toLowerCase()) : "-");

        // Status is compared case-insensitively. DISABLED and a null status both show only the
        // remove button. Any other status except REQUESTED shows the spinner with accept and
        // decline.
        if (contactInfo.getContactStatus() != null) {
            if (contactInfo.getContactStatus().equalsIgnoreCase("DISABLED")) {
                relationSpinner.setVisibility(View.GONE);
                declineButton.setVisibility(View.GONE);
                acceptButton.setVisibility(View.GONE);
                removeButton.setText(2132017875);
                removeButton.setVisibility(View.VISIBLE);
            } else if (contactInfo.getContactStatus().equalsIgnoreCase("REQUESTED")) {
                relationSpinner.setVisibility(View.GONE);
                removeButton.setVisibility(View.GONE);
                declineButton.setText(2132017770);
                acceptButton.setText(2132017212);
            } else {
                removeButton.setVisibility(View.GONE);
                relationSpinner.setVisibility(View.VISIBLE);
                declineButton.setVisibility(View.VISIBLE);
                acceptButton.setVisibility(View.VISIBLE);
            }
        } else {
            relationSpinner.setVisibility(View.GONE);
            declineButton.setVisibility(View.GONE);
            acceptButton.setVisibility(View.GONE);
            removeButton.setVisibility(View.VISIBLE);
        }

        // When no option matches the contact type, indexOf returns -1. Passing false selects
        // without animating.
        if (contactInfo != null && contactInfo.getContactType() != null) {
            relationSpinner.setSelection(relationOptions.indexOf(new SpannedString(AppUtils.capitalize(contactInfo.getContactType().toLowerCase()))), false);
        }
    }


    /**
     * Null until z has run.
     */
    public SchoolTransportDetailsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        if (contactInfo == null && savedInstanceState != null) {
            contactInfo = (ModelContactInfo) savedInstanceState.getParcelable("contactInfo");
        }
        View view = inflater.inflate(2131558584, container, false);
        // each required view is looked up in turn; the first missing id is reported
        int missingId = 2131361963;
        Button button = (Button) c_2.d(2131361963, view);
        if (button != null) {
            missingId = 2131361964;
            Button button1 = (Button) c_2.d(2131361964, view);
            if (button1 != null) {
                missingId = 2131361965;
                Button button2 = (Button) c_2.d(2131361965, view);
                if (button2 != null) {
                    missingId = 2131362069;
                    // This layout only has to exist; it is not kept in the binding.
                    if ((ConstraintLayout) c_2.d(2131362069, view) != null) {
                        missingId = 2131362133;
                        View childView = c_2.d(2131362133, view);
                        if (childView != null) {
                            missingId = 2131362320;
                            FloatingActionButton fab = (FloatingActionButton) c_2.d(2131362320, view);
                            if (fab != null) {
                                missingId = 2131363046;
                                Spinner spinner = (Spinner) c_2.d(2131363046, view);
                                if (spinner != null) {
                                    missingId = 2131363196;
                                    TextView textView1 = (TextView) c_2.d(2131363196, view);
                                    if (textView1 != null) {
                                        missingId = 2131363323;
                                        TextView textView2 = (TextView) c_2.d(2131363323, view);
                                        if (textView2 != null) {
                                            missingId = 2131363324;
                                            TextView textView3 = (TextView) c_2.d(2131363324, view);
                                            if (textView3 != null) {
                                                missingId = 2131363325;
                                                TextView textView4 = (TextView) c_2.d(2131363325, view);
                                                if (textView4 != null) {
                                                    missingId = 2131363326;
                                                    TextView textView5 = (TextView) c_2.d(2131363326, view);
                                                    if (textView5 != null) {
                                                        missingId = 2131363327;
                                                        TextView textView6 = (TextView) c_2.d(2131363327, view);
                                                        if (textView6 != null) {
                                                            missingId = 2131363328;
                                                            TextView textView7 = (TextView) c_2.d(2131363328, view);
                                                            if (textView7 != null) {
                                                                missingId = 2131363329;
                                                                TextView textView8 = (TextView) c_2.d(2131363329, view);
                                                                if (textView8 != null) {
                                                                    missingId = 2131363330;
                                                                    TextView textView9 = (TextView) c_2.d(2131363330, view);
                                                                    if (textView9 != null) {
                                                                        missingId = 2131363331;
                                                                        TextView textView10 = (TextView) c_2.d(2131363331, view);
                                                                        if (textView10 != null) {
                                                                            missingId = 2131363332;
                                                                            TextView textView11 = (TextView) c_2.d(2131363332, view);
                                                                            if (textView11 != null) {
                                                                                binding = new SchoolTransportDetailsBinding((ConstraintLayout) view, button,
                                                                                        button1, button2, childView, fab,
                                                                                        spinner, textView1, textView2, textView3, textView4,
                                                                                        textView5, textView6, textView7, textView8, textView9,
                                                                                        textView10, textView11);
                                                                                // The store is this fragment's own, so the
                                                                                // ContactViewModel lasts as long as the fragment and
                                                                                // is not shared with other fragments.
                                                                                ViewModelStore viewModelStore = getViewModelStore();
                                                                                ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                                                                CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                                                                ViewModelProvider resolver = new ViewModelProvider(viewModelStore,
                                                                                        defaultViewModelProviderFactory,
                                                                                        defaultViewModelCreationExtras);
                                                                                KClass modelClass = Reflection.getOrCreateKotlinClass(ContactViewModel.class);
                                                                                String qualifiedName = modelClass.getQualifiedName();
                                                                                // Local and anonymous classes have no qualified
                                                                                // name, so no store key can be built for them.
                                                                                if (qualifiedName == null) {
                                                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                }
                                                                                // The key is the default-key prefix plus the class
                                                                                // name. Later lookups in the same store with this
                                                                                // key return the same instance.
                                                                                viewModel = (ContactViewModel) resolver.get(
                                                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                        .concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
                                                                                return (ConstraintLayout) binding.root;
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
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
