package sb;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in, under the name R8 gave it, for async-storage's hand-made module-info provider (npm-only;
 * kind 0), used when its generated provider is missing: the entry comes from the module's
 * ReactModule annotation.
 */
public final class c_2 implements ReactModuleInfoProvider {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        Map<String, ReactModuleInfo> infos = new HashMap<>();
        ReactModule module = AsyncStorageModule.class.getAnnotation(ReactModule.class);
        infos.put(module.name(), new ReactModuleInfo(module.name(), AsyncStorageModule.class.getName(),
                module.canOverrideExistingModule(), module.needsEagerInit(), module.isCxxModule(),
                TurboModule.class.isAssignableFrom(AsyncStorageModule.class)));
        return infos;
    }
}
