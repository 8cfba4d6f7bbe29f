package app.compat;

/**
 * The log of Play services measurement (Firebase Analytics' engine, which R8 merged into the app
 * and which keeps its internals obfuscated in the library itself), under the name
 * app.compat.DeviceServices uses. Nothing in the app reaches DeviceServices; the compiled code
 * only names this type, so it has no members here.
 */
public class NetworkClient {
}
