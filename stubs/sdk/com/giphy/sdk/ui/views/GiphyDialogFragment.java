package com.giphy.sdk.ui.views;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for com.giphy.sdk.ui.views.GiphyDialogFragment of the Giphy UI SDK (com.giphy.sdk:ui),
 * which no registry serves: the Giphy picker sheet. The app only dismisses it
 * (app.gif.popup.ActionClickListener kind 2 names it SheetDialog).
 */
public class GiphyDialogFragment extends DialogFragment {
}
