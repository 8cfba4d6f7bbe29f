/*
 * Receives a single string value from an asynchronous step.
 */
package app.ui;

public interface StringCallback {
    void onValue(String str);
}
