/*
 * Exposes a singleton whose version code comes from InsetsCompat.getExtensionVersion on each call.
 */
package app.helper;

import app.gif.popup.InsetsCompat;

public final class VersionInfo {
    public static final VersionInfo INSTANCE = new VersionInfo();

    public final int getVersionCode() {
        return InsetsCompat.getExtensionVersion();
    }
}
