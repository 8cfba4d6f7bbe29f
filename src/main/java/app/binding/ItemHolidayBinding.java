package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding shared by many layouts: message and topic cards, performance and status cards and the
 * moderator details, timetable details, username, phone verification, local contacts, wallet
 * partner registration, school post and student summary screens. Each constructor takes the views
 * of one layout; callers that build it empty assign the fields of their layout themselves. Fields
 * of the other layouts stay null. Callers cast the fields to the view class they expect.
 */
public final class ItemHolidayBinding implements ViewBinding {
    public View root;
    public View imageView;
    public View indicator;
    public View labelText;
    public View mainView;
    public View primaryText;
    public View secondaryText;
    public View tertiaryText;
    public View dateView;
    public View iconView;
    public View nameView;
    public View percentView;
    public View progressBar;
    public View rankView;
    public View scoreView;
    public View heading;
    public View caption;
    public View label;
    public View note;
    public View divider;
    public View demoList;
    public View details;
    public View experience;
    public View expertise;
    public View fullName;
    public View qualification;
    public View deleteIcon;
    public View holidayDates;
    public View holidayTitle;
    public View timetableDay;
    public View timetableSubject;
    public View timetableTeacher;
    public View timetableYear;
    public View actionButton;
    public View primaryInput;
    public View progressView;
    public View secondaryInput;
    public View otpInput;
    public View otpLayout;
    public View phoneInput;
    public View phoneLayout;
    public View signInText;
    public View submitButton;
    public View contactsList;
    public View firstRow;
    public View secondRow;
    public View thirdRow;
    public View fourthRow;
    public View incomeCaption;
    public View jobCaption;
    public View knowledgeCaption;
    public View partnerButton;
    public View responsibilityCaption;
    public View addFileLayout;
    public View detailsInput;
    public View docsList;
    public View firstLabel;
    public View localFilesList;
    public View maxSizeText;
    public View saveButton;
    public View secondLabel;
    public View detailsText;
    public View itemStudyContainer;
    public View itemStudyList;
    public View nameText;
    public View okButton;
    public View summaryText;
    public View swipeContainer;
    public View usernameEdit;
    public View passwordEdit;
    public View confirmEdit;
    public View usernameLayout;
    public View passwordLayout;
    public View confirmLayout;
    public View usernameInputLayout;
    public View confirmInputLayout;
    public View resendText;
    public View confirmPasswordLayout;
    public View usernameInput;
    public View contentLayout;

    /** Fields are assigned by the caller. */
    public ItemHolidayBinding() {
    }

    /** Status card; the three plain views are not kept. */
    public ItemHolidayBinding(MaterialCardView root, View firstView, View secondView, TextView heading,
            TextView caption, TextView label, TextView note, View thirdView) {
        this.root = root;
        this.heading = heading;
        this.caption = caption;
        this.label = label;
        this.note = note;
    }

    /** Username selection screen; the third input and the input layouts are not kept. */
    public ItemHolidayBinding(View root, Button actionButton, ProgressBar progressView,
            TextInputEditText primaryInput, TextInputEditText secondaryInput,
            TextInputEditText thirdInput, TextInputLayout firstLayout, TextInputLayout secondLayout,
            TextInputLayout thirdLayout) {
        this.root = root;
        this.actionButton = actionButton;
        this.progressView = progressView;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        // The views come in id order: confirmation, password, username.
        this.confirmEdit = primaryInput;
        this.passwordEdit = secondaryInput;
        this.usernameEdit = thirdInput;
        this.confirmLayout = firstLayout;
        this.passwordLayout = secondLayout;
        this.usernameLayout = thirdLayout;
        this.usernameInputLayout = thirdLayout;
        this.confirmInputLayout = firstLayout;
        // Names the sign-up observers use for the same views.
        this.submitButton = actionButton;
        this.confirmPasswordLayout = firstLayout;
        this.usernameInput = thirdInput;
    }

    /** Phone verification screen; the info text is not kept. */
    public ItemHolidayBinding(View root, Button submitButton, ProgressBar progressBar,
            TextInputEditText otpInput, TextInputEditText phoneInput, TextInputLayout otpLayout,
            TextInputLayout phoneLayout, TextView signInText, TextView infoText) {
        this.root = root;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.otpInput = otpInput;
        this.phoneInput = phoneInput;
        this.otpLayout = otpLayout;
        this.phoneLayout = phoneLayout;
        this.signInText = signInText;
        this.resendText = infoText;
    }

    /** Local contacts screen; the image and the two texts are not kept. */
    public ItemHolidayBinding(ConstraintLayout root, ImageView imageView, LinearLayout firstRow,
            LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow,
            RecyclerView contactsList, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.contactsList = contactsList;
    }

    /** Wallet partner registration screen; the separator and the fifth caption are not kept. */
    public ItemHolidayBinding(ConstraintLayout root, Button partnerButton, View separator,
            TextView incomeCaption, TextView jobCaption, TextView knowledgeCaption,
            TextView responsibilityCaption, TextView fifthCaption) {
        this.root = root;
        this.partnerButton = partnerButton;
        // The form the partner screen shows once it knows the user is not a partner yet.
        this.contentLayout = root;
        this.incomeCaption = incomeCaption;
        this.jobCaption = jobCaption;
        this.knowledgeCaption = knowledgeCaption;
        this.responsibilityCaption = responsibilityCaption;
    }

    public static ItemHolidayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_topic_card, parent, false);
        int id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.indicator;
            LinearProgressIndicator indicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, id);
            if (indicator != null) {
                id = R.id.label_text;
                TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
                if (labelText != null) {
                    id = R.id.main_view;
                    TextView mainView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (mainView != null) {
                        id = R.id.secondary_text;
                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (secondaryText != null) {
                            id = R.id.tertiary_text;
                            TextView tertiaryText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tertiaryText != null) {
                                ItemHolidayBinding binding = new ItemHolidayBinding();
                                binding.root = view;
                                binding.imageView = imageView;
                                binding.indicator = indicator;
                                binding.labelText = labelText;
                                binding.mainView = mainView;
                                binding.secondaryText = secondaryText;
                                binding.tertiaryText = tertiaryText;
                                // The same card as a performance row (PerformanceViewHolder): the
                                // rank over the icon, the date and the score, and the subtitle.
                                binding.nameView = mainView;
                                binding.rankView = labelText;
                                binding.iconView = imageView;
                                binding.progressBar = indicator;
                                binding.percentView = secondaryText;
                                binding.dateView = tertiaryText;
                                binding.scoreView = ViewBindings.findChildViewById(view, R.id.topic_card_subtitle);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
