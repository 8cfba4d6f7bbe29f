package app.widget;

/**
 * A view animation started by a click (R8 merged the click into app.ui.list.ClickHandler, kind 27).
 * The app itself builds none.
 */
public interface FadeTarget {
    void start();
}
