/*
 * On click, opens the activity's bonus dialog with the voucher partner's client bonus; both
 * branches of the switch make the same call, so kind changes nothing.
 */
package app.listeners;

import android.view.View;

import com.app.iblib.activity.WalletPartnerActivity;

public final class WalletBonusClickListener implements android.view.View.OnClickListener
{

    public final int kind;
    public final WalletPartnerActivity activity;

    public WalletBonusClickListener(WalletPartnerActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        WalletPartnerActivity activity = this.activity;
        switch(kind)
        {
            case 0:
                // voucherPartner must be set before the click, since its bonus is read at that
                // moment.
                activity.showBonusDialog(activity, activity.voucherPartner.getBonusToClient());
                break;
            default:
                activity.showBonusDialog(activity, activity.voucherPartner.getBonusToClient());
        }
    }
}
