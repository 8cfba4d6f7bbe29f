/*
 * Three ways of presenting: push, modal, or transparent modal.
 */
package app.alvevel;

public enum PresentationStyle {
    PUSH,
    MODAL,
    TRANSPARENT_MODAL
}
