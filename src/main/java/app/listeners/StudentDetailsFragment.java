/*
 * Shows the details of one student. onCreateView inflates the layout and checks each required
 * view, throwing if any is absent. onViewCreated then fills those views from student and from the
 * contact returned by AppUtils.fetchUser. A status button takes its text and tint from the static
 * SchoolUserDetailsActivity.userStatus, and two cards get NavigationClickListener instances of
 * kinds 0 and 1.
 */
package app.listeners;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.activity.SchoolUserDetailsActivity;
import com.app.iblib.model.ModelSchoolUserDetails;
import com.google.android.material.card.MaterialCardView;

import app.binding.StudentDetailsBinding;
import androidx.core.content.ContextCompat;
import app.model.ContactInfo;
import app.ui.AppUtils;

/**
 * Shows one ModelSchoolUserDetails in the views held by binding. binding is assigned in onCreateView, so
 * it runs before onViewCreated, and student must be set before that for any field to be filled.
 */
public final class StudentDetailsFragment extends androidx.fragment.app.Fragment {

    /**
     * Set from requireContext at the start of onViewCreated and used for the tint color lookups.
     * It stays null until then.
     */
    public Context context;
    public StudentDetailsBinding binding;
    public ModelSchoolUserDetails student;


    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        context = requireContext();
        // With no student, no text is set and the status button keeps the visibility the layout
        // gives it, but the two card listeners at the end are still attached.
        if (student != null) {
            ContactInfo contactInfo = AppUtils.fetchUser(student.getLoginName(), false);
            // A null contact skips only the name, type and user-name fields. The student's own
            // fields below are filled either way.
            if (contactInfo != null) {
                ((TextView) binding.skewRotationMatrix).setText(contactInfo.getDisplayName());
                ((TextView) binding.endOpacity).setText(contactInfo.userType);
                ((TextView) binding.anchorPoint).setText(contactInfo.userName);
            }
            ((TextView) binding.scale).setText("Student ID : ".concat(AppUtils.valueOrDash(student.getIdStudent())));
            ((TextView) binding.skewAngle).setText(student.getBirthDate());
            ((TextView) binding.startOpacity).setText(student.getEmailAddress());
            ((TextView) binding.position).setText(student.getPhoneNumber());
            ((TextView) binding.matrixValues).setText(student.getGender());
            ((TextView) binding.opacity).setText(student.getCurr());
            ((TextView) binding.skew).setText(student.getCurrYear());
            ((TextView) binding.rotation).setText(AppUtils.valueOrDash(student.getYearGroup()));
            // The status comes from a static on another activity, not from student, so it holds
            // whatever was last stored there. When isNotEmpty rejects it, the button is hidden.
            if (AppUtils.isNotEmpty(SchoolUserDetailsActivity.userStatus)) {
                ((Button) binding.matrix).setText(SchoolUserDetailsActivity.userStatus);
                ((Button) binding.matrix).setVisibility(View.VISIBLE);
                // The switch compares with equals, case included, so only these three exact
                // strings get their own tint color resource. Any other status gets the default
                // tint.
                switch (SchoolUserDetailsActivity.userStatus) {
                    case "NOT_ACTIVE":
                        ((Button) binding.matrix).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099692)));
                        break;
                    case "LOCKED":
                        ((Button) binding.matrix).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099701)));
                        break;
                    case "DISABLED":
                        ((Button) binding.matrix).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099727)));
                        break;
                    default:
                        ((Button) binding.matrix).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131099854)));
                        break;
                }
            } else {
                ((Button) binding.matrix).setVisibility(View.GONE);
            }
        }
        ((MaterialCardView) binding.skewMatrix).setOnClickListener(new NavigationClickListener(this, 0));
        ((MaterialCardView) binding.rotationMatrix).setOnClickListener(new NavigationClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager attaches the returned view
        // itself. The root must be a ConstraintLayout, as it is cast to one at the end.
        View view = layoutInflater.inflate(2131558590, viewGroup, false);

        // id always holds the resource id of the view being checked next. When a check fails, the
        // message below therefore names that view.
        int id = 2131361987;
        // Each result is checked for null in turn, and only a non-null result lets the next call
        // run, so the first null ends the chain.
        Button statusButton = (Button) com.bumptech.glide.c_2.d(2131361987, view);
        if (statusButton != null) {
            id = 2131362016;
            MaterialCardView firstCard = (MaterialCardView) com.bumptech.glide.c_2.d(2131362016, view);
            if (firstCard != null) {
                id = 2131362017;
                MaterialCardView secondCard = (MaterialCardView) com.bumptech.glide.c_2.d(2131362017, view);
                if (secondCard != null) {
                    id = 2131362330;
                    // The Flow and LinearLayout results are only checked, not kept, since the
                    // binding has no slot for them. Their absence still ends in the exception
                    // below.
                    if ((Flow) com.bumptech.glide.c_2.d(2131362330, view) != null) {
                        id = 2131362608;
                        if ((LinearLayout) com.bumptech.glide.c_2.d(2131362608, view) != null) {
                            id = 2131363463;
                            TextView firstText = (TextView) com.bumptech.glide.c_2.d(2131363463, view);
                            if (firstText != null) {
                                id = 2131363464;
                                TextView secondText = (TextView) com.bumptech.glide.c_2.d(2131363464, view);
                                if (secondText != null) {
                                    id = 2131363465;
                                    TextView thirdText = (TextView) com.bumptech.glide.c_2.d(2131363465, view);
                                    if (thirdText != null) {
                                        id = 2131363466;
                                        TextView fourthText = (TextView) com.bumptech.glide.c_2.d(2131363466, view);
                                        if (fourthText != null) {
                                            id = 2131363467;
                                            TextView fifthText = (TextView) com.bumptech.glide.c_2.d(2131363467, view);
                                            if (fifthText != null) {
                                                id = 2131363468;
                                                TextView sixthText = (TextView) com.bumptech.glide.c_2.d(2131363468, view);
                                                if (sixthText != null) {
                                                    id = 2131363469;
                                                    TextView seventhText = (TextView) com.bumptech.glide.c_2.d(2131363469, view);
                                                    if (seventhText != null) {
                                                        id = 2131363470;
                                                        TextView eighthText = (TextView) com.bumptech.glide.c_2.d(2131363470, view);
                                                        if (eighthText != null) {
                                                            id = 2131363474;
                                                            TextView ninthText = (TextView) com.bumptech.glide.c_2.d(2131363474, view);
                                                            if (ninthText != null) {
                                                                id = 2131363476;
                                                                TextView tenthText = (TextView) com.bumptech.glide.c_2.d(2131363476, view);
                                                                if (tenthText != null) {
                                                                    id = 2131363477;
                                                                    TextView eleventhText = (TextView) com.bumptech.glide.c_2.d(2131363477, view);
                                                                    if (eleventhText != null) {
                                                                        // The cast assumes the inflated root is a
                                                                        // ConstraintLayout. Another root type would throw
                                                                        // ClassCastException here rather than the
                                                                        // NullPointerException below.
                                                                        ConstraintLayout rootView = (ConstraintLayout) view;
                                                                        // The argument order must match the
                                                                        // StudentDetailsBinding constructor, because onViewCreated reads
                                                                        // each view back by field name.
                                                                        binding = new StudentDetailsBinding(rootView, statusButton, firstCard, secondCard, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText);
                                                                        // The only normal return sits inside the innermost
                                                                        // check, so reaching the code below means at least
                                                                        // one required view was null.
                                                                        return rootView;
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
        // getResourceName turns the saved id into its full resource name for the message.
        String rName = view.getResources().getResourceName(id);
        // A missing view ends creation with this exception, so binding is never assigned with a
        // null view in it.
        throw new NullPointerException("Missing required view with ID: ".concat(rName));
    }
}
