package app.compat;

/**
 * A service of Play services measurement (Firebase Analytics' engine, which R8 merged into the app
 * and which keeps its internals obfuscated in the library itself), as app.compat.DeviceServices
 * names it. Nothing in the app implements or reaches DeviceServices, so it has no members here.
 */
public interface StorageHandle {
}
