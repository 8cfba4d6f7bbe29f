/*
 * Receives a single yes-or-no result from an asynchronous step.
 */
package app.ui;

public interface BooleanCallback {
    void onResult(boolean z);
}
