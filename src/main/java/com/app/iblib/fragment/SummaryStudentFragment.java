/*
 * Shows one worksheet's name, details and summary above an OK button. The worksheet comes from the
 * public field, set before the view is built, or from the saved state written by
 * onSaveInstanceState. onCreateView restores it if needed, checks every view the layout must
 * contain and fills the binding by hand. onViewCreated then copies the worksheet's fields into the
 * three text views and wires the button.
 */
package com.app.iblib.fragment;

import app.ui.list.ClickHandler;

import app.binding.ItemHolidayBinding;

import app.ui.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.app.iblib.R;
import com.app.iblib.model.ModelWorksheet;
import com.bumptech.glide.c_2;

public class SummaryStudentFragment extends Fragment {
    public ItemHolidayBinding binding;
    public TextView nameView;
    public TextView detailsView;
    public TextView summaryView;
    public Context context;
    /**
     * Set directly by whoever creates the fragment, or restored in onCreateView; if it is null,
     * the texts keep their layout defaults.
     */
    public ModelWorksheet worksheet;

    /**
     * The framework uses this public no-argument constructor to recreate the fragment, and
     * worksheet then comes back only through the saved state.
     */
    public SummaryStudentFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "worksheet" so onCreateView can restore it after the fragment is recreated.
        outState.putParcelable("worksheet", worksheet);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        nameView = (TextView) binding.nameText;
        detailsView = (TextView) binding.detailsText;
        summaryView = (TextView) binding.summaryText;
        ClickHandler clickHandler = new ClickHandler(25, this);
        ((Button) binding.okButton).setOnClickListener(clickHandler);
        if (worksheet != null) {
            nameView.setText(worksheet.getName());
            // Details are parsed as HTML, so markup in them is rendered; the summary is set as
            // plain text.
            detailsView.setText(Html.fromHtml(AppUtils.valueOrDash(worksheet.getDetails())));
            summaryView.setText(AppUtils.valueOrDash(worksheet.getSummary()));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved copy is used only when no worksheet was set, so a value assigned before the
        // view is built takes precedence.
        if (worksheet == null && savedInstanceState != null) {
            worksheet = (ModelWorksheet) savedInstanceState.getParcelable("worksheet");
        }
        View view = inflater.inflate(R.layout.item_list_sample, container, false);
        // id is updated before each lookup so the exception names the first missing view; with the
        // button present but item_study_List absent, it names item_study_List.
        int id = R.id.button_holiday_ok;
        Button btnOk = (Button) c_2.d(R.id.button_holiday_ok, view);
        if (btnOk != null) {
            id = R.id.item_study_List;
            View itemStudyList = c_2.d(R.id.item_study_List, view);
            if (itemStudyList != null) {
                id = R.id.item_study_container;
                View itemStudyContainer = c_2.d(R.id.item_study_container, view);
                if (itemStudyContainer != null) {
                    id = R.id.iv_check_prak;
                    // The three image views are required by this check but are not kept in the
                    // binding.
                    if ((ImageView) c_2.d(R.id.iv_check_prak, view) != null) {
                        id = R.id.iv_check_pdf;
                        if ((ImageView) c_2.d(R.id.iv_check_pdf, view) != null) {
                            id = R.id.iv_check_video;
                            if ((ImageView) c_2.d(R.id.iv_check_video, view) != null) {
                                id = R.id.item_study_practical;
                                TextView txtSummary = (TextView) c_2.d(R.id.item_study_practical, view);
                                if (txtSummary != null) {
                                    id = R.id.item_study_pract_list;
                                    TextView txtDetails = (TextView) c_2.d(R.id.item_study_pract_list, view);
                                    if (txtDetails != null) {
                                        id = R.id.itemtext_study;
                                        TextView txtTopic = (TextView) c_2.d(R.id.itemtext_study, view);
                                        if (txtTopic != null) {
                                            id = R.id.swipe_Container_study;
                                            View swipeContainerStudy = c_2.d(R.id.swipe_Container_study, view);
                                            if (swipeContainerStudy != null) {
                                                ConstraintLayout cl = (ConstraintLayout) view;
                                                // The binding maps item_study_practical to
                                                // summaryText, item_study_pract_list to detailsText
                                                // and itemtext_study to nameText, which is how
                                                // onViewCreated reaches them.
                                                binding = new ItemHolidayBinding();
                                                binding.root = cl;
                                                binding.okButton = (btnOk);
                                                binding.itemStudyList = (itemStudyList);
                                                binding.itemStudyContainer = (itemStudyContainer);
                                                binding.summaryText = (txtSummary);
                                                binding.detailsText = (txtDetails);
                                                binding.nameText = (txtTopic);
                                                binding.swipeContainer = (swipeContainerStudy);
                                                context = requireContext();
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
        throw (new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id))));
    }

    /**
     * The int argument is ignored; this builds the same empty fragment as the no-argument
     * constructor.
     */
    public SummaryStudentFragment(int i) {
    }
}
