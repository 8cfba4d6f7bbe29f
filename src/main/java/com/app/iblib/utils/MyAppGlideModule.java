package com.app.iblib.utils;

import G8.a_2;

import app.ui.LoaderFactory;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;

public final class MyAppGlideModule extends a_2 {
    @Override // G8.a_2
    public final void s(Context context, b_2 glide, h_2 registry) {
        // Passes String.class and a LoaderFactory to registry.j.
        registry.j(String.class, new LoaderFactory(0));
    }
}
