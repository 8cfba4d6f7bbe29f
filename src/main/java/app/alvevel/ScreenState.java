/*
 * Three states, from inactive through transitioning or below top to on top.
 */
package app.alvevel;

public enum ScreenState {
    INACTIVE,
    TRANSITIONING_OR_BELOW_TOP,
    ON_TOP
}
