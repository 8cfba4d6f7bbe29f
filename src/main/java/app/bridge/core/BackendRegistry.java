/*
 * Builds transport backends by name on first request and caches them for later calls.
 * getOrCreateBackend asks the factory loader for a factory, then builds a CreationContext from the
 * stored ParcelCreator's context, wall clock and uptime clock plus the name. The method is
 * synchronized, so concurrent callers share one cache and a name is created at most once.
 */
package app.bridge.core;

import backend.BackendFactoryLoader;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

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

  public final synchronized TransportBackend getOrCreateBackend(String name) {
    if (this.backendCache.containsKey(name)) {
      return (TransportBackend) this.backendCache.get(name);
    }
    BackendFactory factory = this.backendFactory.loadFactory(name);
    // A name with no factory returns null and caches nothing, so a later call for that name runs
    // the lookup again.
    if (factory == null) {
      return null;
    }
    ParcelCreator creator = this.backendConfig;
    CreationContext creationContext = CreationContext.create(creator.context, creator.wallClock, creator.uptimeClock, name);
    TransportBackend backend = factory.create(creationContext);
    this.backendCache.put(name, backend);
    return backend;
  }
}
