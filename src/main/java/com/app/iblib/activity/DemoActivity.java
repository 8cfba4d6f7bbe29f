/*
 * Builds a screen with an image pager, a tab row, a button and a Sign In text, then drives
 * repeated work from a Timer. The pager shows three drawable ids through a DemoPagerAdapter, and a
 * TabLayoutMediator links the tabs to it. A Timer runs a UiDispatchTask, built from a Handler and
 * a ScrollRunnable holding this activity, every five seconds from creation until onDestroy cancels
 * the timer.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.reactnative.packages.ScrollRunnable;

import app.listeners.DemoClickListener;
import app.listeners.SignInClickableSpan;
import app.listeners.DemoPagerAdapter;
import app.listeners.UiDispatchTask;

import app.ui.AppUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Timer;

import app.binding.DemoBinding;
import com.google.android.material.tabs.TabLayoutMediator;

public class DemoActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;
    public DemoBinding binding;
    public Timer autoScrollTimer;
    /**
     * Starts at 0; it is public, so objects holding this activity can read and change it.
     */
    public int currentPage = 0;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558448, null, false);
        // i always holds the id being checked, so the final throw names the first missing view;
        // six views are checked, and the two layouts only need to exist.
        int i = 2131361952;
        Button button = (Button) c_2.d(2131361952, inflate);
        if (button != null) {
            i = 2131362079;
            if (((ConstraintLayout) c_2.d(2131362079, inflate)) != null) {
                i = 2131362624;
                if (((LinearLayout) c_2.d(2131362624, inflate)) != null) {
                    i = 2131363080;
                    TabLayout tabLayout = (TabLayout) c_2.d(2131363080, inflate);
                    if (tabLayout != null) {
                        i = 2131363252;
                        TextView textView = (TextView) c_2.d(2131363252, inflate);
                        if (textView != null) {
                            i = 2131363553;
                            ViewPager2 viewPager2 = (ViewPager2) c_2.d(2131363553, inflate);
                            if (viewPager2 != null) {
                                this.binding = new DemoBinding((ConstraintLayout) inflate, button, tabLayout, textView, viewPager2);
                                setContentView((ConstraintLayout) inflate);
                                // The same value is passed as flags and as mask, so only those
                                // window bits are set and the rest stay as they were.
                                getWindow().setFlags(1024, 1024);
                                // Only the Sign In part of the text gets the span, while the whole
                                // text view and the button each get a DemoClickListener, told
                                // apart by the 0 and 1 passed with them.
                                AppUtils.setClickableText(this, (TextView) this.binding.signInText, "Sign In", new SignInClickableSpan(0));
                                ((TextView) this.binding.signInText).setOnClickListener(new DemoClickListener(this, 0));
                                ((Button) this.binding.button).setOnClickListener(new DemoClickListener(this, 1));
                                ArrayList bannerImageIds = getBannerImageIds();
                                DemoPagerAdapter demoPagerAdapter = new DemoPagerAdapter(bannerImageIds);
                                ((ViewPager2) this.binding.pager).setAdapter(demoPagerAdapter);
                                DemoBinding itemStatusBinding = this.binding;
                                // attach() makes the tabs follow the adapter's items, one tab per
                                // image, with CallbackAdapter configuring each tab.
                                new TabLayoutMediator((TabLayout) itemStatusBinding.tabLayout, (ViewPager2) itemStatusBinding.pager, new CallbackAdapter(17, this)).attach();
                                // The no-argument Handler binds to the calling thread's looper,
                                // here the main thread, so work posted through it runs there and
                                // not on the Timer's own thread.
                                Handler handler = new Handler();
                                ScrollRunnable scrollRunnable = new ScrollRunnable(8, this);
                                UiDispatchTask uiDispatchTask = new UiDispatchTask(handler, 0, scrollRunnable);
                                // The timer is created only if absent; the task is then scheduled
                                // with no initial delay, so its first run happens at once.
                                if (this.autoScrollTimer == null) {
                                    this.autoScrollTimer = new Timer();
                                }
                                // Repeat the posted task every 5 seconds
                                this.autoScrollTimer.scheduleAtFixedRate(uiDispatchTask, 0L, 5000L);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops further runs and ends the timer's thread; without it the task would
        // keep firing after the activity is gone.
        this.autoScrollTimer.cancel();
    }

    /**
     * Returns a new list on each call, holding the three drawable ids in page order.
     */
    public static ArrayList getBannerImageIds() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(2131231261));
        arrayList.add(Integer.valueOf(2131231346));
        arrayList.add(Integer.valueOf(2131231354));
        return arrayList;
    }
}
