/*
 * Lists the two toolbar styles, both with a back control, one with a title and one without.
 */
package app.listeners;

public enum ToolbarStyle {
    TOOLBAR_BACK_WITH_TITLE,
    TOOLBAR_BACK_NO_TITLE,
}
