/*
 * Shows a PDF opened from an ACTION_VIEW intent. onCreate requires a title view and a pinch-zoom
 * RecyclerView, makes the action bar transparent with a white back arrow and goes full screen. It
 * then opens the intent's URI read-only through a PdfRenderer and hands that renderer to a
 * ContentAdapter. A PdfScrollListener receives the layout manager, a shared one-element position
 * holder and the page count. onDestroy closes the adapter's page before the renderer.
 */
package com.app.iblib.activity;

import app.listeners.PdfScrollListener;

import app.ui.list.ContentAdapter;

import timber.log.Timber;

import androidx.core.content.ContextCompat;


import app.ui.AppUtils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.iblib.R;
import com.app.iblib.utils.MyPinchZoomRecyclerView;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.time.ZoneId;

public class PdfViewerActivity extends AppCompatActivity {

    public MyPinchZoomRecyclerView recyclerView;
    public TextView titleView;
    public PdfRenderer pdfRenderer;
    public ContentAdapter pageAdapter;

    /**
     * Self reference used wherever onCreate needs a Context.
     */
    public final PdfViewerActivity activity = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558472, null, false);
        int missingId = 2131362826;
        TextView title = (TextView) c_2.d(2131362826, view);
        if (title != null) {
            missingId = 2131362922;
            MyPinchZoomRecyclerView pdfView = (MyPinchZoomRecyclerView) c_2.d(2131362922, view);
            if (pdfView != null) {
                setContentView((ConstraintLayout) view);

                recyclerView = pdfView;
                titleView = title;

                ActionBar actionBar = getSupportActionBar();

                if (actionBar != null) {
                    actionBar.setTitle("");
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);

                    // All four channels at zero give a fully transparent bar, so the page content
                    // shows behind it.
                    actionBar.setBackgroundDrawable(new ColorDrawable(Color.argb(00, 00, 00, 00)));

                    // Reads AppUtils so that its static state is initialised
                    ZoneId zoneId = AppUtils.indiaZone;
                    Drawable arrow =
                            ContextCompat.getDrawable(activity, R.drawable.ic_back_arrow);
                    // The tint is applied to the drawable from getDrawable before that drawable
                    // replaces the default up indicator.
                    arrow.setTint(ContextCompat.getColor(activity, R.color.white));
                    actionBar.setHomeAsUpIndicator(arrow);
                }

                // Passing FLAG_FULLSCREEN as both value and mask sets that flag and leaves the
                // other window flags as they are.
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );

                String action = getIntent().getAction();

                // Only ACTION_VIEW loads a document. For any other action onCreate simply returns,
                // and the list is left without an adapter.
                if (Intent.ACTION_VIEW.equals(action)) {
                    if (getIntent().getData() != null) {
                        Uri uri = getIntent().getData();
                        // The descriptor is opened read-only. Any failure is only logged, so the
                        // adapter below is built with whatever pdfRenderer then holds.
                        try {
                            ParcelFileDescriptor parcelFileDescriptor =
                                    activity.getContentResolver().openFileDescriptor(uri, "r");
                            pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                        } catch (Exception e) {
                            Timber.d(e, "Exception opening Pdf Renderer");
                        }

                        pageAdapter =
                                new ContentAdapter(pdfRenderer);

                        recyclerView.setAdapter(pageAdapter);

                        // The page count is read once here and passed by value, so the listener
                        // keeps the count as it was at creation.
                        int itemCount = pageAdapter.getItemCount();

                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();

                        // A one-element array gives the listener and this method a shared, mutable
                        // position. It starts at the first visible item, which before the first
                        // layout pass can be RecyclerView.NO_POSITION (-1). It stays 0 when there
                        // is no LinearLayoutManager.
                        final int[] curPos = {0};
                        if (layoutManager != null) {
                            curPos[0] = layoutManager.findFirstVisibleItemPosition();
                        }

                        recyclerView.addOnScrollListener(
                                new PdfScrollListener(
                                        this,
                                        layoutManager,
                                        curPos,
                                        itemCount
                                )
                        );
                        return;
                    }
                    // An ACTION_VIEW intent without data has nothing to open, so the activity goes
                    // back instead.
                    getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // PdfRenderer will not close while one of its pages is open, so the adapter's page is
        // closed first. Any failure, including a null adapter or renderer when onCreate returned
        // early, is caught and logged.
        try {
            ((PdfRenderer.Page) pageAdapter.host).close();
            pdfRenderer.close();
        } catch (Exception e) {
            Timber.d(e, "Exception closing Pdf Renderer");
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        // Up goes through the back dispatcher, so it acts like the system back action, including
        // any registered callbacks.
        if (itemId == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
