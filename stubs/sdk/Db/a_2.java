package Db;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in, under the name R8 gave it, for the module-info providers of two npm-only React Native
 * packages: kind 1 react-native-screens' (RNSModule), kind 2 react-native-webview's (RNCWebView).
 * Each names its one module, which is no TurboModule under the old architecture.
 */
public final class a_2 implements ReactModuleInfoProvider {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        String name = kind == 1 ? "RNSModule" : "RNCWebView";
        Map<String, ReactModuleInfo> infos = new HashMap<>();
        infos.put(name, new ReactModuleInfo(name, name, false, false, false, false));
        return infos;
    }
}
