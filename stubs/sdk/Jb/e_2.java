package Jb;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.Map;

/**
 * Stand-in, under the name R8 gave it, for react-native-safe-area-context's module-info provider
 * (npm-only; kind 0): it hands back the map its package built.
 */
public final class e_2 implements ReactModuleInfoProvider {
    private final Map<String, ReactModuleInfo> infos;
    public final int kind;

    public e_2(Map<String, ReactModuleInfo> infos, int kind) {
        this.infos = infos;
        this.kind = kind;
    }

    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        return infos;
    }
}
