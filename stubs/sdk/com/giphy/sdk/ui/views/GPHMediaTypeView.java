package com.giphy.sdk.ui.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.giphy.sdk.ui.GPHContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for com.giphy.sdk.ui.views.GPHMediaTypeView of the Giphy UI SDK (com.giphy.sdk:ui),
 * which no registry serves: the row of media-type buttons of the Giphy picker. Only the members
 * the app calls are here (app.gif.popup.ActionClickListener kind 0 names it PaymentHolder): a
 * button click sets the selected type and hands it to the listener.
 */
public class GPHMediaTypeView extends LinearLayout {
    public Function1<GPHContentType, Unit> contentTypeListener = type -> Unit.INSTANCE;
    public GPHContentType selectedType = GPHContentType.gif;

    public GPHMediaTypeView(Context context) {
        super(context);
    }

    public void setGphContentType(GPHContentType type) {
        selectedType = type;
    }
}
