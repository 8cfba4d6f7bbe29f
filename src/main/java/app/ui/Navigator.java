/*
 * Opens the screen for the given Activity class; the flag's effect is decided by the
 * implementation.
 */
package app.ui;

public interface Navigator {
    void navigate(Class<?> cls, boolean z);
}
