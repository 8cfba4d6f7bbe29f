/*
 * Supplies one WebViewFragment page per subject to a ViewPager2, each pointing at the portal's
 * performance page with query parameters built from the login name, the curriculum year and the
 * subject. The caller sets the three public fields, and subjects must be assigned before the pager
 * asks for its count or its pages. The "Overall" page carries only the login and year parameters;
 * every other page also carries its subject.
 */
package app.listeners;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiClient;
import app.group.ui.WebViewFragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class PerformancePagerAdapter extends FragmentStateAdapter {
    public String curriculumYear;

    public String loginName;
    public ArrayList subjects;

    public PerformancePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        // Throws NullPointerException until subjects has been assigned.
        return this.subjects.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        String subject = (String) this.subjects.get(i);
        WebViewFragment webViewFragment = new WebViewFragment(0);
        String baseUrl = ApiClient.MESSAGE_URL;
        Uri.Builder builder = Uri.parse("https://www.portal.example/user/performance.html").buildUpon();
        if (subject.equals("Overall")) {
            String overallLogin = this.loginName;
            // Null or empty values are left out rather than sent as blank parameters.
            if (overallLogin != null && !overallLogin.isEmpty()) {
                builder.appendQueryParameter("LoginName", this.loginName);
            }
            String overallYear = this.curriculumYear;
            if (overallYear != null && !overallYear.isEmpty()) {
                builder.appendQueryParameter("CurriculumYear", this.curriculumYear);
            }
        } else {
            String subjectLogin = this.loginName;
            if (subjectLogin != null && !subjectLogin.isEmpty()) {
                builder.appendQueryParameter("LoginName", this.loginName);
            }
            String subjectYear = this.curriculumYear;
            if (subjectYear != null && !subjectYear.isEmpty()) {
                builder.appendQueryParameter("CurriculumYear", this.curriculumYear);
            }
            // Example: loginName "a", an empty curriculumYear and subject "Maths" give the query
            // LoginName=a&Subject=Maths.
            if (!subject.isEmpty()) {
                builder.appendQueryParameter("Subject", subject);
            }
        }
        // The fragment receives the finished URL through its url field.
        webViewFragment.url = builder.build().toString();
        return webViewFragment;
    }
}
