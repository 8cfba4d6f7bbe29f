package com.bumptech.glide;

import android.content.res.Resources;
import android.util.TypedValue;

/** The dp-to-px helper that R8 merged under this name; hands on to TypedValue on the display's metrics. */
public final class d_2 {

    private d_2() {
    }

    public static int j(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
