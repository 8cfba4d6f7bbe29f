/*
 * Callback receiving one selected string.
 */
package app.ui.list;

public interface StringSelectionListener {
    void onStringSelected(String selected);
}
