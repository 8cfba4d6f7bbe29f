package app.compat;

/**
 * One of the upload components of Play services measurement (Firebase Analytics' engine, which R8
 * merged into the app and which keeps its internals obfuscated in the library itself):
 * its settings. app.compat.SessionBinding only hands it on, so it has no members here.
 */
public class SettingsState {
}
