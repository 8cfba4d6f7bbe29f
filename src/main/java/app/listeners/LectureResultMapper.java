/*
 * Decides, after each paging load-state change, whether a list screen shows its empty message or
 * its list content. The host activity is fixed at construction, and kind picks the class it is
 * cast to: 0 through 5 name six specific activities, and any other kind falls through to the
 * referrals screen. Each branch reads two facts from the CombinedLoadStates passed to invoke, then
 * reads the item count of that screen's adapter. The adapter and binding must therefore already
 * exist on the host when states arrive.
 */
package app.listeners;

import com.app.iblib.activity.CourseLectureSchedulesActivity;
import com.app.iblib.activity.CourseTestSeriesActivity;
import com.app.iblib.activity.PastLiveClassesActivity;
import com.app.iblib.activity.SchoolSalesActivity;
import com.app.iblib.activity.SchoolSalesBalanceActivity;
import com.app.iblib.activity.SchoolSalesSearchActivity;
import com.app.iblib.activity.WalletPartnerReferralsActivity;
import com.app.iblib.utils.LCEERecyclerView;

/**
 * Acts as a paging load-state listener: invoke receives each CombinedLoadStates and switches the
 * host's recycler view between empty and content.
 */
public final class LectureResultMapper implements kotlin.jvm.functions.Function1 {

    // region Fields
    public final int kind;

    /**
     * Screen whose adapter and binding are inspected; its runtime class must match the class that
     * kind selects, or the cast in invoke throws ClassCastException.
     */
    public final androidx.appcompat.app.AppCompatActivity host;
    // endregion

    // region Constructor
    public LectureResultMapper(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // endregion

    // region Overridden Methods
    // Shows the empty message once loading has finished without any items
    @Override
    public final Object invoke(Object state) {
        androidx.appcompat.app.AppCompatActivity host = this.host;

        // Values 0 to 5 each return from their own case; every other value, negative ones
        // included, reaches the referrals branch after the switch.
        switch (kind) {
            case 0:
                CourseLectureSchedulesActivity activity = (CourseLectureSchedulesActivity) host;

                // The state argument must be a CombinedLoadStates; anything else fails this cast.
                final androidx.paging.CombinedLoadStates st = (androidx.paging.CombinedLoadStates) state;

                // The empty message needs all three: the source refresh is NotLoading, append
                // reports the end of pagination, and the adapter holds no items. A refresh still
                // Loading, a refresh in LoadState.Error, or a finished load with 3 items all lead
                // to showContent instead.
                if (st.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading
                        && st.getAppend().getEndOfPaginationReached()
                        && activity.scheduleAdapter.getItemCount() < 1) {
                    activity.binding.recyclerView.showEmpty("Lectures Unavailable");
                } else {
                    // Content is also shown while a load is running, so the empty message never
                    // replaces a list that is still loading.
                    activity.binding.recyclerView.showContent();
                }
                // null is the function result; nothing in this class reads it.
                return null;


            case 1:
                CourseTestSeriesActivity activity1 = (CourseTestSeriesActivity) host;

                final androidx.paging.CombinedLoadStates st1 = (androidx.paging.CombinedLoadStates) state;

                if (st1.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading
                        && st1.getAppend().getEndOfPaginationReached()
                        && activity1.adapter.getItemCount() < 1) {
                    activity1.binding.recyclerView.showEmpty("Test Series Unavailable");
                } else {
                    activity1.binding.recyclerView.showContent();
                }
                return null;


            case 2:
                PastLiveClassesActivity activity2 = (PastLiveClassesActivity) host;

                final androidx.paging.CombinedLoadStates st2 = (androidx.paging.CombinedLoadStates) state;

                if (st2.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading
                        && st2.getAppend().getEndOfPaginationReached()
                        && activity2.adapter.getItemCount() < 1) {
                    activity2.binding.recyclerView.showEmpty("No Records Available");
                } else {
                    activity2.binding.recyclerView.showContent();
                }
                return null;


            case 3:
                SchoolSalesActivity activity3 = (SchoolSalesActivity) host;

                final androidx.paging.CombinedLoadStates st3 = (androidx.paging.CombinedLoadStates) state;

                // Same test as above; here the binding's recyclerView is cast to LCEERecyclerView
                // before showEmpty or showContent is called.
                if (st3.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading
                        && st3.getAppend().getEndOfPaginationReached()
                        && activity3.adapter.getItemCount() < 1) {
                    ((LCEERecyclerView) activity3.binding.recyclerView).showEmpty("No Records Available");
                } else {
                    ((LCEERecyclerView) activity3.binding.recyclerView).showContent();
                }
                return null;


            case 4:
                SchoolSalesBalanceActivity activity4 = (SchoolSalesBalanceActivity) host;

                final androidx.paging.CombinedLoadStates st4 = (androidx.paging.CombinedLoadStates) state;

                if (st4.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading
                        && st4.getAppend().getEndOfPaginationReached()
                        && activity4.salesAdapter.getItemCount() < 1) {
                    activity4.binding.recyclerView.showEmpty("No Records Available");
                } else {
                    activity4.binding.recyclerView.showContent();
                }
                return null;


            case 5:
                SchoolSalesSearchActivity activity5 = (SchoolSalesSearchActivity) host;

                final androidx.paging.CombinedLoadStates st5 = (androidx.paging.CombinedLoadStates) state;

                if (st5.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading
                        && st5.getAppend().getEndOfPaginationReached()
                        && activity5.salesAdapter.getItemCount() < 1) {
                    ((LCEERecyclerView) activity5.binding.recyclerView).showEmpty("No Records Available");
                } else {
                    ((LCEERecyclerView) activity5.binding.recyclerView).showContent();
                }
                return null;
        }

        // Fallback for every kind not matched above, so the host must be a
        // WalletPartnerReferralsActivity.
        WalletPartnerReferralsActivity activity6 = (WalletPartnerReferralsActivity) host;

        final androidx.paging.CombinedLoadStates st6 = (androidx.paging.CombinedLoadStates) state;
        // Same three-part test, checked against referralsAdapter.
        if (st6.getSource().getRefresh() instanceof androidx.paging.LoadState.NotLoading
                && st6.getAppend().getEndOfPaginationReached()
                && activity6.referralsAdapter.getItemCount() < 1) {
            activity6.binding.recyclerView.showEmpty("No Active Referrals");
        } else {
            activity6.binding.recyclerView.showContent();
        }
        return null;
    }
    // endregion
}
