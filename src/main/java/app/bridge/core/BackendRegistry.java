package app.bridge.core;

import backend.BackendFactoryLoader;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
  public final BackendFactoryLoader backendFactory;
  public final HashMap backendCache;
  public final ParcelCreator backendConfig;

  public BackendRegistry(Context context, ParcelCreator creator) {
    BackendFactoryLoader loader = new BackendFactoryLoader(context);
    this.backendCache = new HashMap();
    this.backendFactory = loader;
    this.backendConfig = creator;
  }

  /**
   * Synchronized, so concurrent callers share one backend per name.
   */
  public final synchronized Backend getOrCreateBackend(String name) {
    if (this.backendCache.containsKey(name)) {
      return (Backend) this.backendCache.get(name);
    }
    CctBackendFactory factory = this.backendFactory.loadFactory(name);
    // A missing factory is not cached, so later calls try loading it again.
    if (factory == null) {
      return null;
    }
    ParcelCreator creator = this.backendConfig;
    BackendCreationContext creationContext = new BackendCreationContext(creator.context, creator.wallClock, creator.uptimeClock, name);
    Backend backend = factory.create(creationContext);
    this.backendCache.put(name, backend);
    return backend;
  }
}
