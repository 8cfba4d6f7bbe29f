package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup by id that the view bindings call under R8's name; hands on to ViewBindings. */
public final class c_2 {

    private c_2() {
    }

    public static <T extends View> T d(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
