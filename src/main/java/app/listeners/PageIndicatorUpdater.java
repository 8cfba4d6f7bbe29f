/*
 * Shows the PDF viewer's page indicator as "current of total" and makes it visible; it is posted
 * to the UI thread. Both modes do the same thing. The counter array is shared with
 * PdfScrollListener, so the text uses counter[0] as it stands when run executes, not when the
 * runnable was created.
 */
package app.listeners;

import android.view.View;

import com.app.iblib.activity.PdfViewerActivity;

public final class PageIndicatorUpdater implements Runnable {
    public final int[] counter;
    public final int mode;
    public final PdfScrollListener owner;
    public final int total;

    public PageIndicatorUpdater(PdfScrollListener owner, int[] counter, int total, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.counter = counter;
        this.total = total;
    }

    @Override
    public final void run() {
        PdfScrollListener pdfScrollListener = this.owner;
        switch (this.mode) {
            case 0:
                PdfViewerActivity pdfViewerActivity = pdfScrollListener.activity;
                // counter[0] is a zero-based position, so one is added: position 0 with a total of
                // 12 shows "1 of 12".
                pdfViewerActivity.titleView.setText(String.format("%d of %d", Integer.valueOf(this.counter[0] + 1), Integer.valueOf(this.total)));
                pdfViewerActivity.titleView.setVisibility(View.VISIBLE);
                break;
            default:
                PdfViewerActivity pdfViewerActivity2 = pdfScrollListener.activity;
                pdfViewerActivity2.titleView.setText(String.format("%d of %d", Integer.valueOf(this.counter[0] + 1), Integer.valueOf(this.total)));
                pdfViewerActivity2.titleView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
