package app.bridge.core;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * What the transport runtime (datatransport, which R8 merged into the app) makes each backend's
 * creation context from: the application context and the wall and uptime clocks. The library keeps
 * its own class for this package-private; written from its caller, BackendRegistry.
 */
public class ParcelCreator {
  public final Context context;
  public final Clock wallClock;
  public final Clock uptimeClock;

  public ParcelCreator(Context context, Clock wallClock, Clock uptimeClock) {
    this.context = context;
    this.wallClock = wallClock;
    this.uptimeClock = uptimeClock;
  }
}
