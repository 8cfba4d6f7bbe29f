/*
 * Click listener that picks its action from kind and casts target to the type that kind expects,
 * so a mismatched pair fails with ClassCastException. onClick sends kinds 3 and 4 to the time-slot
 * handler and kind 5 to onLaterClick. The rest enter onOtherClick, which handles 0 to 2 and passes
 * the others on through onLaterClick to onPlayerClick, whose default branch takes every kind not
 * matched earlier. Kinds 3 and 4 share the TimeSlotDialog's selectedTime, timeSlots and
 * ContentAdapter2.
 */
package app.alvevel;

import Hb.P_2;
import Hb.y_2;

import V8.p0_2;

import android.view.View;

import app.group.ui.HomeCallbacks;
import app.host.Host;
import app.player.FullscreenPlayerView;
import app.prefetch.TimeSlotListener;
import app.presenter.Presenter;
import app.status.StatusListener;
import app.status.StatusViewHolder;
import app.ui.AppUtils;
import app.ui.ItemViewHolder;
import app.ui.TimeSlotDialog;
import app.ui.list.ContentAdapter2;

import com.app.iblib.activity.NotificationActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 3 and 4 are the time-slot dialog's hour/minute rows and its close button; the
        // other kinds go to their own methods, which still wait on names of other screens and on
        // library roles R8 merged in.
        if (this.kind == 3 || this.kind == 4) {
            onTimeSlotClick(view);
            return;
        }
        // Kind 5 is the notification popup's "View All" header.
        if (this.kind == 5) {
            onLaterClick(view);
            return;
        }
        onOtherClick(view);
    }

    private void onOtherClick(View view) {
        switch (this.kind) {
            case 0:
                y_2.a((y_2) this.target);
                return;
            case 1:
                P_2.l((P_2) this.target);
                return;
            case 2:
                ((StatusListener) ((StatusViewHolder) this.target).owner.listener).onStatusClick();
                return;
            default:
                onLaterClick(view);
        }
    }

    private void onTimeSlotClick(View view) {
        switch (this.kind) {
            case 3:
                ItemViewHolder holder = (ItemViewHolder) this.target;
                ContentAdapter2 adapter = holder.adapter;
                // highlightSelected tells which list was tapped. When it is false the rows are
                // full times, so the tapped string goes straight to the dialog callback and the
                // dialog closes.
                boolean z = adapter.highlightSelected;
                TimeSlotListener listener = (TimeSlotListener) adapter.listener;
                if (!z) {
                    String selectedItem = (String) ((ArrayList) adapter.items).get(holder.getAdapterPosition());
                    TimeSlotDialog timeSlotDialog = (TimeSlotDialog) listener.dialog;
                    timeSlotDialog.callback.onTimeSelected(selectedItem);
                    timeSlotDialog.dismiss();
                    return;
                }
                // Keeps only the hour part, then lists every five minutes of that hour.
                String i2 = ((String) ((ArrayList) adapter.items).get(holder.getAdapterPosition())).substring(0, 2);
                TimeSlotDialog timeSlotDialog2 = (TimeSlotDialog) listener.dialog;
                timeSlotDialog2.selectedTime = i2;
                timeSlotDialog2.closeButton.setVisibility(0);
                ArrayList arrayList3 = new ArrayList();
                // With selectedTime "09" the loop runs for 0, 5, … 55 and yields 12 rows, "09:00"
                // through "09:55". Locale.ENGLISH keeps the digits ASCII whatever the device
                // locale.
                for (int i4 = 0; i4 < 60; i4 += 5)
                {
                    arrayList3.add( String.format(Locale.ENGLISH, "%s:%02d", timeSlotDialog2.selectedTime, i4));
                }
                timeSlotDialog2.timeSlots = arrayList3;
                ContentAdapter2 adapter2 = timeSlotDialog2.timeSlotAdapter;
                adapter2.items = arrayList3;
                adapter2.selection = timeSlotDialog2.selectedDate;
                // Clearing highlightSelected makes the next tap in this adapter take the first
                // branch and return the full time string. The adapter's selection is set to the
                // dialog's selectedDate.
                adapter2.highlightSelected = false;
                adapter2.notifyDataSetChanged();
                return;
            case 4:
                // Kind 4 resets selectedTime, which the hour branch of kind 3 sets, and rebuilds
                // the list through populateTimeSlots before changing the close button's
                // visibility.
                TimeSlotDialog timeSlotDialog3 = (TimeSlotDialog) this.target;
                timeSlotDialog3.selectedTime = "";
                timeSlotDialog3.populateTimeSlots();
                timeSlotDialog3.closeButton.setVisibility(8);
                return;
            default:
                return;
        }
    }

    private void onLaterClick(View view) {
        switch (this.kind) {
            case 5:
                // popupWindow is a static field on AppUtils, so whichever popup it holds at that
                // moment is dismissed after the activity is opened.
                AppUtils.openActivity(((HomeCallbacks) this.target).fragment.context, NotificationActivity.class);
                AppUtils.popupWindow.dismiss();
                return;
            default:
                onPlayerClick(view);
        }
    }

    /** The video player's and date picker's kinds (library roles R8 merged in). */
    private void onPlayerClick(View view) {
        switch (this.kind) {
            case 6:
                FullscreenPlayerView playerView = (FullscreenPlayerView) this.target;
                playerView.setFullscreen(!playerView.fullscreen);
                return;
            case 7:
                Presenter presenter = (Presenter) this.target;
                presenter.handleClick();
                return;
            case 8:
                com.google.android.material.datepicker.o_2 picker = (com.google.android.material.datepicker.o_2) this.target;
                // j1 is enabled only when g0().g is non-null. W0 then flips, and any value other
                // than 1 becomes 1 (0 → 1, 1 → 0, 2 → 1), before m0(h1) and k0() run.
                picker.j1.setEnabled(picker.g0().g != null);
                picker.h1.toggle();
                picker.W0 = picker.W0 != 1 ? 1 : 0;
                picker.m0(picker.h1);
                picker.k0();
                return;
            case 9:
                Host host = (Host) this.target;
                ((Xb.a_2) host.callback).d();
                return;
            case 10:
                z1.o_2.a((z1.o_2) this.target);
                return;
            case 11:
                z1.o_2 controlView = ((z1.f_2) this.target).g;
                w0.M player = controlView.H0;
                if (player != null && ((p0_2) player).O0(29)) {
                    M0.h_2 parameters = ((D0.E_2) controlView.H0).w1();
                    w0.M player2 = controlView.H0;
                    M0.g_2 builder = new M0.g_2(parameters);
                    builder.a(1);
                    builder.e(1);
                    M0.h_2 newParameters = new M0.h_2(builder);
                    ((D0.E_2) player2).I1(newParameters);
                    String trackFormatString = controlView.getResources().getString(2132017434);
                    ((String[]) controlView.D.f)[1] = trackFormatString;
                    controlView.I.dismiss();
                }
                return;
            case 12:
                z1.k_2 holder2 = (z1.k_2) this.target;
                int position = holder2.b();
                z1.o_2 dialog = holder2.V;
                View itemView = dialog.a0;
                // Position 0 passes E and position 1 passes G to e(), both with a0. Any other
                // position only dismisses I.
                if (position == 0) {
                    dialog.e(dialog.E, itemView);
                    return;
                } else if (position == 1) {
                    dialog.e(dialog.G, itemView);
                    return;
                } else {
                    dialog.I.dismiss();
                    return;
                }
            case 13:
                z1.o_2 controlView3 = ((z1.f_2) this.target).g;
                w0.M player3 = controlView3.H0;
                if (player3 != null && ((p0_2) player3).O0(29)) {
                    M0.h_2 table = ((D0.E_2) controlView3.H0).w1();
                    w0.M player4 = controlView3.H0;
                    M0.g_2 builder2 = new M0.g_2(table);
                    builder2.a(3);
                    builder2.p = -3;
                    M0.h_2 table2 = new M0.h_2(builder2);
                    ((D0.E_2) player4).I1(table2);
                    controlView3.I.dismiss();
                }
                return;
            default:
                // Every kind outside 0 to 13 lands here. g() always runs; then q starts for one
                // view id and r for the other, and any other view id runs only g().
                z1.t_2 toggleView = (z1.t_2) this.target;
                toggleView.g();
                if (view.getId() == 2131362262) {
                    toggleView.q.start();
                } else if (view.getId() == 2131362261) {
                    toggleView.r.start();
                }
                return;
        }
    }
}
