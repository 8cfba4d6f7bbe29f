package backend;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the transport runtime's backend factories (datatransport, which R8 merged into the app;
 * the library keeps its own class for this package-private). Each backend library declares its
 * factory in the manifest as meta-data of TransportBackendDiscovery, named "backend:" and the
 * factory's class, with the backend names it serves as the value. Written from its caller,
 * app.bridge.core.BackendRegistry.
 */
public class BackendFactoryLoader {
  private static final String BACKEND_KEY_PREFIX = "backend:";

  public final Context context;
  private Map<String, String> factoryClasses;

  public BackendFactoryLoader(Context context) {
    this.context = context;
  }

  /** The factory of the backend of this name; null when none is declared or it can't be made. */
  public BackendFactory loadFactory(String name) {
    if (factoryClasses == null) {
      factoryClasses = discover();
    }
    String className = factoryClasses.get(name);
    if (className == null) {
      return null;
    }
    try {
      return Class.forName(className).asSubclass(BackendFactory.class).getDeclaredConstructor()
          .newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      Log.w("BackendRegistry", "Could not instantiate " + className, e);
      return null;
    }
  }

  private Map<String, String> discover() {
    Bundle metadata = null;
    try {
      PackageManager manager = context.getPackageManager();
      ComponentName discovery = new ComponentName(context, TransportBackendDiscovery.class);
      ServiceInfo info = manager.getServiceInfo(discovery, PackageManager.GET_META_DATA);
      metadata = info.metaData;
    } catch (PackageManager.NameNotFoundException e) {
      Log.w("BackendRegistry", "Application info not found.");
    }
    if (metadata == null) {
      return Collections.emptyMap();
    }
    Map<String, String> classes = new HashMap<>();
    for (String key : metadata.keySet()) {
      Object value = metadata.get(key);
      if (value instanceof String && key.startsWith(BACKEND_KEY_PREFIX)) {
        for (String backend : ((String) value).split(",", -1)) {
          backend = backend.trim();
          if (!backend.isEmpty()) {
            classes.put(backend, key.substring(BACKEND_KEY_PREFIX.length()));
          }
        }
      }
    }
    return classes;
  }
}
