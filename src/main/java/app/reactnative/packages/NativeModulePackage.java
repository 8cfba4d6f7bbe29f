/*
 * Acts as a React Native package in which one int picks what is exposed. One switch returns native
 * modules bound to the application context, and a parallel switch returns view managers. Both
 * switches use the same numbering, so a single moduleKind value gives a matching pair; for
 * example, 3 gives the WebRTC module together with the video view manager. The field is final, so
 * a package never changes kind after construction.
 */
package app.reactnative.packages;

import kotlin.collections.CollectionsKt;

import runtime.Checks;

import com.facebook.react.ReactPackage;

import com.calendarevents.RNCalendarEvents;
import com.corbt.keepawake.KCKeepAwake;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.kevinresol.react_native_default_preference.RNDefaultPreferenceModule;
import com.learnium.RNDeviceInfo.RNDeviceModule;
import com.oblador.performance.PerformanceModule;
import com.ocetnik.timer.BackgroundTimerModule;
import com.oney.WebRTCModule.RTCVideoViewManager;
import com.oney.WebRTCModule.WebRTCModule;
import com.reactnativecommunity.netinfo.NetInfoModule;
import com.reactnativecommunity.slider.ReactSliderManager;
import com.reactnativepagerview.PagerViewViewManager;
import com.rnimmersivemode.RNImmersiveModeModule;
import com.zmxv.RNSound.RNSoundModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.linusu.RNGetRandomValuesModule;
import org.wonday.orientation.OrientationModule;

// Supplies the native modules and view managers of one bundled library, chosen by moduleKind.
public final class NativeModulePackage implements ReactPackage {
    /**
     * Selects the case in both factory methods. Values outside 0 to 12 fall to the default
     * branches, which give the keep-awake module and an empty view-manager list.
     */
    public final int moduleKind;

    public NativeModulePackage(int moduleKind) {
        this.moduleKind = moduleKind;
    }

    /**
     * Every case builds new module instances bound to context, except two. Case 0 returns the
     * shared empty list of CollectionsKt.emptyList(), and case 12 returns no modules.
     */
    @Override
    public List createNativeModules(ReactApplicationContext context) {
        // Some cases return a growable ArrayList, while others return a fixed-size Arrays.asList
        // view or an immutable singleton or empty list, so callers must not assume the result can
        // be modified.
        ArrayList<NativeModule> kcKeepAwakeList;
        List coreModules;
        switch (moduleKind) {
            case 0:
                // In this method only kind 0 rejects a null context, using a parameter-named
                // check; the other cases pass the context straight into module constructors.
                Checks.checkNotNullParameter(context, "reactContext");
                coreModules = CollectionsKt.emptyList();

                return coreModules;
            case 1:
                coreModules = Collections.singletonList(new RNImmersiveModeModule(context));

                return coreModules;

            case 2:
                coreModules = Arrays.asList(new NativeModule[]{new RNGetRandomValuesModule(context)});

                return coreModules;
            case 3:
                coreModules = Arrays.asList(new NativeModule[]{new WebRTCModule(context)});

                return coreModules;
            case 4:
                kcKeepAwakeList = new ArrayList<NativeModule>();
                kcKeepAwakeList.add(new RNSoundModule(context));

                return kcKeepAwakeList;
            case 5:
                coreModules = Arrays.asList(new NativeModule[]{new RNDefaultPreferenceModule(context)});

                return coreModules;
            case 6:
                kcKeepAwakeList = new ArrayList<NativeModule>();
                kcKeepAwakeList.add(new RNDeviceModule(context));

                return kcKeepAwakeList;
            case 7:
                kcKeepAwakeList = new ArrayList<NativeModule>();
                kcKeepAwakeList.add(new PerformanceModule(context));

                return kcKeepAwakeList;
            case 8:
                coreModules = Arrays.asList(new NativeModule[]{new OrientationModule(context)});

                return coreModules;
            case 9:
                kcKeepAwakeList = new ArrayList<NativeModule>();
                kcKeepAwakeList.add(new BackgroundTimerModule(context));

                return kcKeepAwakeList;
            case 10:
                kcKeepAwakeList = new ArrayList<NativeModule>();
                kcKeepAwakeList.add(new RNCalendarEvents(context));

                return kcKeepAwakeList;
            case 11:
                coreModules = Arrays.asList(new NativeModule[]{new NetInfoModule(context)});

                return coreModules;
            case 12:
                coreModules = Collections.emptyList();

                return coreModules;
            // The default covers every kind not listed, including negative values and anything
            // above 12.
            default:
                kcKeepAwakeList = new ArrayList<NativeModule>();
                kcKeepAwakeList.add(new KCKeepAwake(context));

                return kcKeepAwakeList;
        }
    }

    /**
     * Uses the same numbering as createNativeModules. Most kinds give no view managers, while
     * kinds 0, 3 and 12 each create one new manager per call, which makes 0 and 12 view-only
     * packages.
     */
    @Override
    public List createViewManagers(ReactApplicationContext context) {
        switch (moduleKind) {
            case 0:
                Checks.checkNotNullParameter(context, "reactContext");
                // Kind 0 supplies no native modules, so this pager view manager is everything it
                // contributes.
                return CollectionsKt.listOf(new PagerViewViewManager());
            case 1:
                return Collections.emptyList();
            case 2:
                return Collections.emptyList();
            case 3:
                return Arrays.asList(new ViewManager[]{new RTCVideoViewManager()});

            case 4:
                return Collections.emptyList();
            case 5:
                return Collections.emptyList();
            case 6:
                return Collections.emptyList();
            case 7:
                return Collections.emptyList();
            case 8:
                // An empty array gives an empty fixed-size list, the same in content as the other
                // empty cases.
                return Arrays.asList(new ViewManager[0]);
            case 9:
                return Collections.emptyList();
            case 10:
                return Collections.emptyList();
            case 11:
                return Collections.emptyList();
            case 12:
                return Arrays.asList(new ViewManager[]{new ReactSliderManager()});

            default:
                // Unlike the other empty cases, this returns a new mutable list.
                return new ArrayList();
        }
    }
}
