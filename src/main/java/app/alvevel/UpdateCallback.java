/*
 * Callback interface with a single no-argument onUpdate method.
 */
package app.alvevel;

public interface UpdateCallback {
    void onUpdate();
}
