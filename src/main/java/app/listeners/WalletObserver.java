/*
 * Fills the wallet screen from two data streams, chosen by mode. Mode 0 takes a ModelVoucherPoints
 * and fills the points and details text and the redeem button. Any other mode takes the voucher
 * list and either shows it through the adapter or shows an empty state. Null values are ignored
 * for points and count as empty for the voucher list.
 */
package app.listeners;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.WalletActivity;
import com.app.iblib.model.ModelVoucherPoints;
import com.app.iblib.utils.LCEERecyclerView;

import app.ui.AppUtils;

import java.util.List;

public final class WalletObserver implements Observer<Object> {

    public final WalletActivity activity;
    public final int mode;

    public WalletObserver(WalletActivity host, int mode) {
        this.mode = mode;
        this.activity = host;
    }

    @Override
    public void onChanged(Object wallet) {
        WalletActivity host = activity;
        switch (mode) {
            case 0 -> {
                ModelVoucherPoints points = (ModelVoucherPoints) wallet;
                if (points != null) {
                    // Kept on the host, and invalidateOptionsMenu below makes Android rebuild the
                    // options menu after the update.
                    host.points = points;
                    ((TextView) host.binding.pointsText).setText(AppUtils.valueOrDash(points.getPoints()));
                    ((TextView) host.binding.detailsText).setText(Html.fromHtml(AppUtils.valueOrDash(points.getDetails())));
                    ((Button) host.binding.redeemButton).setVisibility(points.getIsPartner() ? View.VISIBLE : View.GONE);
                    ((Button) host.binding.redeemButton).setAlpha(points.getCanRedeem() ? 1f : .5f);
                    host.invalidateOptionsMenu();
                }
            }
            default -> {
                // Cast as a raw List, so the type of its elements isn't checked here.
                List list = (List) wallet;
                if (list != null) {
                    // A null or empty list shows the same empty message, and host.items and the
                    // adapter keep their previous contents.
                    if (!list.isEmpty()) {
                        host.items = list;
                        var adapter = host.adapter;
                        adapter.items = list;
                        // The adapter now holds the same list object as host.items.
                        adapter.notifyDataSetChanged();
                        ((LCEERecyclerView) host.binding.voucherList).showContent();
                    } else
                        ((LCEERecyclerView) host.binding.voucherList).showEmpty("No Vouchers Available");
                } else
                    ((LCEERecyclerView) host.binding.voucherList).showEmpty("No Vouchers Available");
            }
        }
    }
}
