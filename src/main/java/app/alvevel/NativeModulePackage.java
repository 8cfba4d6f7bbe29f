/*
 * React Native package whose variant selects the library it exposes: 0 for rnscreens with
 * ScreensModule, 1 for safe-area-context, 2 for AsyncStorage, and any other value for WebView.
 * createViewManagers, getModule and getReactModuleInfoProvider each switch on the same variant, so
 * one instance reports one library's views, module and module info. getViewManagers defers to
 * TurboReactPackage except for variant 2.
 */
package app.alvevel;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;
import com.reactnativecommunity.webview.RNCWebViewManager;
import com.reactnativecommunity.webview.RNCWebViewModule;
import com.swmansion.rnscreens.ModalScreenViewManager;
import com.swmansion.rnscreens.ScreenContainerViewManager;
import com.swmansion.rnscreens.ScreenStackHeaderConfigViewManager;
import com.swmansion.rnscreens.ScreenStackHeaderSubviewManager;
import com.swmansion.rnscreens.ScreenStackViewManager;
import com.swmansion.rnscreens.ScreenViewManager;
import com.swmansion.rnscreens.ScreensModule;
import com.swmansion.rnscreens.SearchBarManager;
import com.th3rdwave.safeareacontext.SafeAreaContextModule;
import com.th3rdwave.safeareacontext.SafeAreaProviderManager;
import com.th3rdwave.safeareacontext.SafeAreaViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NativeModulePackage extends TurboReactPackage {

    public final int variant;

    public NativeModulePackage(int i) {
        this.variant = i;
    }

    @Override
    public final List createViewManagers(ReactApplicationContext context) {
        // Variant 0 returns seven rnscreens managers, variant 1 two safe-area managers and variant
        // 2 an empty list. The default returns a mutable ArrayList holding only RNCWebViewManager.
        switch (variant) {
            case 0:
                return CollectionsKt.listOf(new ViewManager[]{new ScreenContainerViewManager(), new ScreenViewManager(), new ModalScreenViewManager(), new ScreenStackViewManager(), new ScreenStackHeaderConfigViewManager(), new ScreenStackHeaderSubviewManager(), new SearchBarManager()});
            case 1:
                return CollectionsKt.listOf(new ViewManager[]{new SafeAreaProviderManager(), new SafeAreaViewManager()});
            case 2:
                return Collections.emptyList();
            default:
                ArrayList arrayList = new ArrayList();
                arrayList.add(new RNCWebViewManager());
                return arrayList;
        }
    }

    @Override
    public List getViewManagers(ReactApplicationContext reactContext) {
        switch (variant) {
            case 0:
                return super.getViewManagers(reactContext);
            case 1:
                return super.getViewManagers(reactContext);
            case 2:
                // Variant 2 returns null instead of deferring to the superclass; the other
                // variants keep TurboReactPackage's own lookup.
                return null;
            default:
                return super.getViewManagers(reactContext);
        }
    }

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // Each variant answers exactly one module name, matched case-sensitively with equals. Any
        // other name returns null, and a null name throws NullPointerException.
        switch (variant) {
            case 0:
                if (str.equals("RNSModule")) {
                    return new ScreensModule(reactApplicationContext);
                }
                return null;
            case 1:
                if (str.equals("RNCSafeAreaContext")) {
                    return new SafeAreaContextModule(reactApplicationContext);
                }
                return null;
            case 2:
                if (str.equals("RNCAsyncStorage")) {
                    return new AsyncStorageModule(reactApplicationContext);
                }
                return null;
            default:
                if (str.equals("RNCWebView")) {
                    return new RNCWebViewModule(reactApplicationContext);
                }
                return null;
        }
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        switch (variant) {
            case 0:
                // Variant 0 and the default both return Db.a_2 and differ only in the int they
                // pass.
                return new Db.a_2(1);
            case 1:
                // Variant 1 builds the map by hand from the @ReactModule annotation on
                // SafeAreaContextModule, keyed by its name. Without the annotation the map stays
                // empty.
                HashMap hashMap = new HashMap();
                ReactModule annotation = SafeAreaContextModule.class.getAnnotation(ReactModule.class);
                if (annotation != null) {
                    String name = annotation.name();
                    String name2 = annotation.name();
                    String name3 = SafeAreaContextModule.class.getName();
                    boolean needsEagerInit = annotation.needsEagerInit();
                    annotation.hasConstants();
                    boolean isCxxModule = annotation.isCxxModule();
                    hashMap.put(name, new ReactModuleInfo(name2, name3, true, needsEagerInit, isCxxModule, false));
                }
                return new Jb.e_2(hashMap, 0);
            case 2:
                try {
                    // Variant 2 loads a provider class named after AsyncStoragePackage by
                    // reflection. A missing class falls back to sb.c_2(0), while a failure to
                    // instantiate it is rethrown as a RuntimeException.
                    Object newInstance = Class.forName("com.reactnativecommunity.asyncstorage.AsyncStoragePackage$$ReactModuleInfoProvider").newInstance();
                    return (ReactModuleInfoProvider) newInstance;
                } catch (ClassNotFoundException e) {
                    return new sb.c_2(0);
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException("No ReactModuleInfoProvider for com.reactnativecommunity.asyncstorage.AsyncStoragePackage$$ReactModuleInfoProvider", e);
                }
            default:
                return new Db.a_2(2);
        }
    }
}
