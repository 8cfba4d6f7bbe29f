/*
 * Glide configuration module, found through its @GlideModule annotation. Its only customization
 * registers a loader factory for String models that produce InputStream data in the registry Glide
 * builds at startup.
 */
package com.app.iblib.utils;


import app.ui.LoaderFactory;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // String models are loaded first through the app's LoaderFactory (GlideUrl streams).
        registry.prepend(String.class, InputStream.class, new LoaderFactory(0));
    }
}
