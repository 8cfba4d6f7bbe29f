/*
 * Shows one worksheet's name, expiry, summary, details and certificate, and wires its edit, assign
 * and performance actions plus a View menu item. The worksheet and its id come from the
 * two-argument constructor or, after recreation, from the saved-state bundle read in onCreateView.
 * onCreateView also confirms that the layout holds each view the binding needs, builds the binding
 * and captures context. onViewCreated, WorksheetActionListener and WorksheetMenuListener all read
 * that context. onViewCreated fills the texts only when the worksheet model is present; with just
 * an id, the actions still work from worksheetId.
 */
package app.group.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.app.iblib.model.ModelUser;
import com.app.iblib.model.ModelWorksheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;

import app.binding.WorksheetDetailBinding;
import app.include.CertificateCardBinding;
import app.ui.AppUtils;
import app.ui.ImageRequestManager;
import app.ui.SessionManager;

import java.util.concurrent.ThreadLocalRandom;

public class WorksheetDetailFragment extends Fragment {
    public WorksheetDetailBinding binding;
    public Context context;
    public ModelWorksheet worksheet;
    public String worksheetId;
    public TextView nameText, titleText, summaryText, detailsText;
    /**
     * Random in 0 to 99998 and fresh for each instance. WorksheetMenuListener uses it both as the
     * id of the item it adds and to recognise that item when selected, so the two always agree
     * within one instance.
     */
    public final int requestCode = ThreadLocalRandom.current().nextInt(99999);

    /**
     * The framework uses this constructor on recreation; worksheet and worksheetId then stay null
     * until onCreateView restores them.
     */
    public WorksheetDetailFragment() {

    }

    /**
     * When modelWorksheet is null, the actions use id instead, and onViewCreated leaves the text
     * views unfilled.
     */
    public WorksheetDetailFragment(ModelWorksheet modelWorksheet, String id) {
        this.worksheet = modelWorksheet;
        this.worksheetId = id;

    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // ModelWorksheet is stored as a Parcelable; both keys are read back in onCreateView.
        outState.putParcelable("worksheet", worksheet);
        outState.putString("worksheetId", worksheetId);
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        nameText = (TextView) binding.nameText;
        // The view bound as expiryText is kept as titleText and shows the formatted expiry line.
        titleText = (TextView) binding.expiryText;
        detailsText = (TextView) binding.detailsText;
        summaryText = (TextView) binding.summaryText;
        ImageView editDetails = (ImageView) binding.editIcon;
        Button assignTest = (Button) binding.assignButton;
        Button performance = (Button) binding.performanceButton;

        // The positions 0, 1 and 2 select the edit, assign and performance branches of
        // WorksheetActionListener.
        editDetails.setOnClickListener(new WorksheetActionListener(this, 0));
        assignTest.setOnClickListener(new WorksheetActionListener(this, 1));
        performance.setOnClickListener(new WorksheetActionListener(this, 2));
        if (worksheet != null) {
            nameText.setText(worksheet.getName());
            // Details are parsed as HTML, so markup in the text is rendered as styling rather than
            // shown literally.
            detailsText.setText(Html.fromHtml(AppUtils.valueOrDash(worksheet.getDetails())));
            summaryText.setText(AppUtils.valueOrDash(worksheet.getSummary()));
            String expiryDate = AppUtils.formatMeetingDate(worksheet.getExpiryTime());
            String expiryCat = expiryDate + " (Expiry Date)";
            SpannableString ss = new SpannableString(expiryCat);
            // Both spans cover only the suffix. With a 10-character date, expiryCat is 24
            // characters, so the spans run from 10 to 24, greying the suffix and drawing it at
            // three quarters size. EXCLUSIVE_INCLUSIVE would also extend them over text appended
            // at the end.
            ss.setSpan(new ForegroundColorSpan(Color.GRAY), expiryDate.length(), expiryCat.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(.75f), expiryDate.length(), expiryCat.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            titleText.setText(ss);
            ModelUser modelUser = SessionManager.createPreferences(context).getUser();
            // The edit icon is shown only when the creator exactly equals the name of the user
            // from SessionManager's preferences. getCreator must be non-null here, since equals is
            // called on it.
            if (worksheet.getCreator().equals(modelUser.getUserName())) {
                editDetails.setVisibility(View.VISIBLE);
            } else {
                editDetails.setVisibility(View.GONE);
            }
            ((TextView) ((CertificateCardBinding) binding.certificateCard).statusText).setText(2132017312);
            ((TextView) ((CertificateCardBinding) binding.certificateCard).detailText).setVisibility(View.GONE);
            ((ImageView) ((CertificateCardBinding) binding.certificateCard).statusIcon).setVisibility(View.GONE);
            ((ImageRequestManager) Glide.with(context)).loadString("https://www.portal.example/" + worksheet.getCertImage()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into((ImageView) ((CertificateCardBinding) binding.certificateCard).image);
        }
        // Tying the provider to the view lifecycle owner removes it when the view is destroyed, so
        // recreating the view does not add a second View item.
        requireActivity()
                .addMenuProvider(new WorksheetMenuListener(this), getViewLifecycleOwner());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Restores only when no worksheet was passed in. worksheetId is restored in the same
        // branch, so an id-only instance also gets its id back.
        if (worksheet == null && savedInstanceState != null) {
            worksheet = (ModelWorksheet) savedInstanceState.getParcelable("worksheet");
            worksheetId = savedInstanceState.getString("worksheetId");
        }
        // attachToRoot is false; the fragment manager attaches the returned view.
        View view = inflater.inflate(2131558593, container, false);
        // each required view is looked up in turn; the first missing id is reported
        int missingId = 2131361953;
        // Every lookup is nested inside the previous success, so the first null drops out of the
        // whole chain to the throw. At that point missingId already names the view that failed.
        Button button = (Button) c_2.d(2131361953, view);
        if (button != null) {
            missingId = 2131361967;
            Button button1 = (Button) c_2.d(2131361967, view);
            if (button1 != null) {
                missingId = 2131362138;
                View childView1 = c_2.d(2131362138, view);
                if (childView1 != null) {
                    missingId = 2131362139;
                    View childView2 = c_2.d(2131362139, view);
                    if (childView2 != null) {
                        missingId = 2131362140;
                        View childView3 = c_2.d(2131362140, view);
                        if (childView3 != null) {
                            missingId = 2131362144;
                            View childView4 = c_2.d(2131362144, view);
                            if (childView4 != null) {
                                missingId = 2131362425;
                                // These five image views are only checked for presence; their
                                // results are not kept in the binding.
                                if ((ImageView) c_2.d(2131362425, view) != null) {
                                    missingId = 2131362426;
                                    if ((ImageView) c_2.d(2131362426, view) != null) {
                                        missingId = 2131362427;
                                        if ((ImageView) c_2.d(2131362427, view) != null) {
                                            missingId = 2131362428;
                                            if ((ImageView) c_2.d(2131362428, view) != null) {
                                                missingId = 2131362429;
                                                if ((ImageView) c_2.d(2131362429, view) != null) {
                                                    missingId = 2131362502;
                                                    ImageView imageView = (ImageView) c_2.d(2131362502, view);
                                                    if (imageView != null) {
                                                        missingId = 2131362566;
                                                        View cardView = c_2.d(2131362566, view);
                                                        if (cardView != null) {
                                                            // The certificate card gets its own binding, built
                                                            // from the found view, which onViewCreated reaches
                                                            // through certificateCard.
                                                            CertificateCardBinding certificateCard = CertificateCardBinding.bind(cardView);
                                                            missingId = 2131363413;
                                                            TextView textView1 = (TextView) c_2.d(2131363413, view);
                                                            if (textView1 != null) {
                                                                missingId = 2131363414;
                                                                TextView textView2 = (TextView) c_2.d(2131363414, view);
                                                                if (textView2 != null) {
                                                                    missingId = 2131363416;
                                                                    TextView textView3 = (TextView) c_2.d(2131363416, view);
                                                                    if (textView3 != null) {
                                                                        missingId = 2131363419;
                                                                        TextView textView4 = (TextView) c_2.d(2131363419, view);
                                                                        if (textView4 != null) {
                                                                            missingId = 2131363551;
                                                                            View childView5 = c_2.d(2131363551, view);
                                                                            if (childView5 != null) {
                                                                                // Arguments are positional, so their order must
                                                                                // match the WorksheetDetailBinding constructor. The
                                                                                // root is cast to ConstraintLayout, so the layout's
                                                                                // root must be one.
                                                                                binding = new WorksheetDetailBinding((ConstraintLayout) view, button,
                                                                                        button1, childView1, childView2, childView3, childView4,
                                                                                        imageView, certificateCard, textView1, textView2, textView3, textView4,
                                                                                        childView5);
                                                                                // context is captured only after every view check
                                                                                // passes; onViewCreated and both listeners depend on
                                                                                // it being set.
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
