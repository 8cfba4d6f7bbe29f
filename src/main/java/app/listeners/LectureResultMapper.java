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
 * Switches six screens between the empty message and content. kind 0 to 5 pick the screen, and any
 * other value falls through to the referrals screen.
 */
public final class LectureResultMapper implements Xb.b_2 {

    // region Fields
    public final int kind;

    public final h.l_2 host;
    // endregion

    // region Constructor
    public LectureResultMapper(h.l_2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // endregion

    // region Overridden Methods
    // Shows the empty message once loading has finished without any items
    @Override
    public final Object b(Object state) {
        h.l_2 host = this.host;

        switch (kind) {
            case 0:
                CourseLectureSchedulesActivity activity = (CourseLectureSchedulesActivity) host;

                final E1.z_2 st = (E1.z_2) state;

                // The empty message needs all three: d.a of type T_2, c.a true, and no adapter
                // items. Any other combination shows content.
                if (st.d.a instanceof E1.T_2
                        && st.c.a
                        && activity.scheduleAdapter.c() < 1) {
                    activity.binding.recyclerView.showEmpty("Lectures Unavailable");
                } else {
                    activity.binding.recyclerView.showContent();
                }
                // The result is always null; only the view change matters.
                return null;


            case 1:
                CourseTestSeriesActivity activity1 = (CourseTestSeriesActivity) host;

                final E1.z_2 st1 = (E1.z_2) state;

                if (st1.d.a instanceof E1.T_2
                        && st1.c.a
                        && activity1.adapter.c() < 1) {
                    activity1.binding.recyclerView.showEmpty("Test Series Unavailable");
                } else {
                    activity1.binding.recyclerView.showContent();
                }
                return null;


            case 2:
                PastLiveClassesActivity activity2 = (PastLiveClassesActivity) host;

                final E1.z_2 st2 = (E1.z_2) state;

                if (st2.d.a instanceof E1.T_2
                        && st2.c.a
                        && activity2.adapter.c() < 1) {
                    activity2.binding.recyclerView.showEmpty("No Records Available");
                } else {
                    activity2.binding.recyclerView.showContent();
                }
                return null;


            case 3:
                SchoolSalesActivity activity3 = (SchoolSalesActivity) host;

                final E1.z_2 st3 = (E1.z_2) state;

                // Unlike cases 0 to 2, the recycler view is cast to LCEERecyclerView here. The
                // condition must stay the same as in the other cases.
                if (st3.d.a instanceof E1.T_2
                        && st3.c.a
                        && activity3.adapter.c() < 1) {
                    ((LCEERecyclerView) activity3.binding.recyclerView).showEmpty("No Records Available");
                } else {
                    ((LCEERecyclerView) activity3.binding.recyclerView).showContent();
                }
                return null;


            case 4:
                SchoolSalesBalanceActivity activity4 = (SchoolSalesBalanceActivity) host;

                final E1.z_2 st4 = (E1.z_2) state;

                if (st4.d.a instanceof E1.T_2
                        && st4.c.a
                        && activity4.salesAdapter.c() < 1) {
                    activity4.binding.recyclerView.showEmpty("No Records Available");
                } else {
                    activity4.binding.recyclerView.showContent();
                }
                return null;


            case 5:
                SchoolSalesSearchActivity activity5 = (SchoolSalesSearchActivity) host;

                final E1.z_2 st5 = (E1.z_2) state;

                if (st5.d.a instanceof E1.T_2
                        && st5.c.a
                        && activity5.salesAdapter.c() < 1) {
                    ((LCEERecyclerView) activity5.binding.recyclerView).showEmpty("No Records Available");
                } else {
                    ((LCEERecyclerView) activity5.binding.recyclerView).showContent();
                }
                return null;
        }

        // Reached for kind 6 and any unlisted kind, so a wrong kind with another host fails on
        // this cast.
        WalletPartnerReferralsActivity activity6 = (WalletPartnerReferralsActivity) host;

        final E1.z_2 st6 = (E1.z_2) state;
        if (st6.d.a instanceof E1.T_2
                && st6.c.a
                && activity6.referralsAdapter.c() < 1) {
            activity6.binding.recyclerView.showEmpty("No Active Referrals");
        } else {
            activity6.binding.recyclerView.showContent();
        }
        return null;
    }
    // endregion
}
