package app.runnables;

import com.app.iblib.activity.WalletPartnerActivity;

/**
 * UI step run on an activity's thread. Kind 14 shows the stored partner again on a
 * WalletPartnerActivity after a failed update, so the screen drops the unsaved values.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                WalletPartnerActivity activity = (WalletPartnerActivity) target;
                // The refused referrer is one of the unsaved values: dropped, so that showing the
                // stored partner again does not send it once more (and again on each refusal).
                activity.referrer = null;
                activity.referralPending = false;
                activity.bindPartner(activity.voucherPartner);
                break;
        }
    }
}
