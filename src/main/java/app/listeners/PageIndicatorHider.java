package app.listeners;

import android.view.View;

/**
 * Hides the PDF viewer's page indicator once scrolling has stopped for a while (the PDF role of
 * the merged app.dispatch2.DispatchTask kind 1, whose run method does not compile).
 */
public final class PageIndicatorHider implements Runnable {
    public final PdfScrollListener owner;

    public PageIndicatorHider(PdfScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.titleView.setVisibility(View.GONE);
    }
}
