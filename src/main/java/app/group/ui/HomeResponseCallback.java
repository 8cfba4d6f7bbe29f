/*
 * Retrofit callback for two home requests, chosen by kind. Kind 0 loads the banner list into the
 * banner adapter. Any other kind reads a count from a JSON body and shows it as a badge on the
 * bottom navigation's messages item. A failed call shows its message in a toast for every kind,
 * and an unsuccessful HTTP response passes its error body to AppUtils.showErrorToast.
 */
package app.group.ui;

import app.ui.AppUtils;
import app.ui.list.AdsAdapter;

import com.google.android.material.badge.BadgeDrawable;

import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import android.widget.Toast;

import com.app.iblib.R;
import com.app.iblib.fragment.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;

public final class HomeResponseCallback implements Callback {
    public final int kind;
    public final HomeFragment fragment;

    public HomeResponseCallback(HomeFragment homedashboardfragment, int i) {
        this.kind =i;
        this.fragment = homedashboardfragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        HomeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
            default:case 1:
                Toast.makeText(fragment.context, "Request Failed : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        HomeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // isSuccessful on the raw response is true for HTTP codes 200 to 299; a successful
                // response with a null body changes nothing.
                if (response.raw().isSuccessful()) {
                    Object obj = response.body();
                    if (obj != null) {
                        // The fragment and the adapter share one list reference, and
                        // notifyDataSetChanged redraws every banner.
                        fragment.bannerList = (List) obj;
                        AdsAdapter bannerAdapter = fragment.bannerAdapter;
                        bannerAdapter.items = (List) obj;
                        bannerAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                app.ui.AppUtils.showErrorToast(fragment.context, response.errorBody());
                return;
            default:
                if (response.raw().isSuccessful()) {
                    JsonObject body = (JsonObject) response.body();
                    // A successful response must carry a body; a null body throws
                    // NullPointerException here, before any badge code runs.
                    Objects.requireNonNull(body);
                    if (body.has("count")) {
                        int count = body.get("count").getAsInt();
                        // A count of 0 or less returns without touching the badge, so a badge
                        // shown earlier is not hidden here.
                        if (count > 0) {
                            // getOrCreateBadge reuses the item's existing badge, so repeated
                            // responses update one badge; the navigation view is found in the
                            // hosting activity, which requireActivity needs to be attached.
                            BadgeDrawable badge = ((BottomNavigationView) fragment.requireActivity().findViewById(R.id.bottomNavigationView)).getOrCreateBadge(R.id.nav_messages);
                            badge.setNumber(count);
                            badge.setBackgroundColor(ContextCompat.getColor(
fragment.context, 2131099701));
                            badge.setVisible(true);
                            // The 3 dp offset is converted to pixels for the current screen
                            // density.
                            badge.setVerticalOffset(AppUtils.dpToPx(3));
                            return;
                        }
                        return;
                    }
                }
                AppUtils.showErrorToast(fragment.context, response.errorBody());
                return;
        }
    }
}
