/*
 * Paints the divider drawable, loaded once in the constructor, across the list's inner width,
 * placed from each child's bottom edge and bottom margin.
 */
package app.ui;

import androidx.core.content.ContextCompat;


import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;

import java.time.ZoneId;

/**
 * Draws a divider below every child except the last one.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public DividerDecoration(final Context context) {
        // reading the zone makes sure AppUtils is initialised
        final ZoneId zoneId = AppUtils.indiaZone;
        divider = ContextCompat.getDrawable(context, R.drawable.mono2_divider_line);
    }

    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView parent) {

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Stops at childCount - 1, so the last attached child gets no divider; with zero or one
        // child nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            // Each child must carry RecyclerView.LayoutParams, or the cast throws.
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();

            final int top = child.getBottom() + params.bottomMargin;
            // For example, a child bottom of 200, a bottom margin of 8 and a 2-pixel drawable give
            // bounds from 208 to 210.
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
